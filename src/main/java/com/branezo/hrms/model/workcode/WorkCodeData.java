/*
 * Gson model for the data object of a work-code response, pairing the totalProperty count with the
 * rootProperty array of RootPropertyModel entries.
 */
package com.branezo.hrms.model.workcode;

import com.google.gson.annotations.SerializedName;
import com.branezo.hrms.constants.JSONTags;

import java.util.ArrayList;

public class WorkCodeData implements JSONTags
{

    @SerializedName("totalProperty")
    private int total_property;


    /**
     * Stays null when the response has no rootProperty key.
     */
    @SerializedName("rootProperty")
    private ArrayList<RootPropertyModel> arrayList;

    public int getTotalProperty() {
        return total_property;
    }

    public void setTotalProperty(int total_property) {
        this.total_property = total_property;
    }

    public ArrayList<RootPropertyModel> getArrayList() {
        return arrayList;
    }

    public void setArrayList(ArrayList<RootPropertyModel> arrayList) {
        this.arrayList = arrayList;
    }


}

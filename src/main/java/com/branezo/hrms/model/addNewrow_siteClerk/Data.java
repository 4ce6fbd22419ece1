/*
 * Gson model for a response block that carries a total count and a list of RootPropertyEmpList
 * rows, read from the JSON keys "totalProperty" and "rootProperty".
 */
package com.branezo.hrms.model.addNewrow_siteClerk;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Data {

    @SerializedName("totalProperty")
    @Expose
    private Integer totalProperty;
    @SerializedName("rootProperty")
    @Expose
    private ArrayList<RootPropertyEmpList> rootProperty = null;

    public Integer getTotalProperty() {
        return totalProperty;
    }

    public void setTotalProperty(Integer totalProperty) {
        this.totalProperty = totalProperty;
    }

    public ArrayList<RootPropertyEmpList> getRootProperty() {
        return rootProperty;
    }

    public void setRootProperty(ArrayList<RootPropertyEmpList> rootProperty) {
        this.rootProperty = rootProperty;
    }

}

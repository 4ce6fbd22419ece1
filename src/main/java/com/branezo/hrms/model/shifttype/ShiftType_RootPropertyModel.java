package com.branezo.hrms.model.shifttype;

import com.google.gson.annotations.SerializedName;
import com.branezo.hrms.constants.JSONTags;

/**
 * One shift type of the list: its id and the text shown.
 */
public class ShiftType_RootPropertyModel implements JSONTags {

    @SerializedName("id")
    private int id;

    @SerializedName("displayValue")
    private String displayValue;

    public int getId() {
        return id;
    }

    public String getDisplayValue() {
        return displayValue;
    }
}

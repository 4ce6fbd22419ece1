package com.branezo.hrms.model.sitecode;

import com.google.gson.annotations.SerializedName;
import com.branezo.hrms.constants.JSONTags;

/**
 * One site code of the list: its id and the text shown.
 */
public class SiteCode_RootPropertyModel implements JSONTags {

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

package com.branezo.hrms.model.addNewrow_siteClerk;

import com.google.gson.annotations.SerializedName;

/**
 * One suggested employee: its id and the member number shown.
 */
public class RootPropertyEmpList {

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

package com.branezo.hrms.model.addNewrow_siteClerk;

import com.google.gson.annotations.SerializedName;

/**
 * Response wrapper for the member-number suggestions; "data" is one page of them.
 */
public class EmployeeList {

    /**
     * Gson fills success and message, but only data has a getter.
     */
    @SerializedName("success")
    private String success;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }
}

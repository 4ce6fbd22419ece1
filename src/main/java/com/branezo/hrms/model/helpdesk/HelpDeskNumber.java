package com.branezo.hrms.model.helpdesk;

import com.google.gson.annotations.SerializedName;
import com.branezo.hrms.constants.JSONTags;

import java.util.ArrayList;

/**
 * Response wrapper whose "data" is a list of plain strings; "message" maps to workcode_message.
 */
public class HelpDeskNumber implements JSONTags {

    @SerializedName("success")
    private String success_message;

    @SerializedName("message")
    private String workcode_message;

    /**
     * Null when the response has no "data" key, since Gson leaves absent fields unset.
     */
    @SerializedName("data")
    private ArrayList<String> data;

    public String getSuccess_message() {
        return success_message;
    }

    public void setSuccess_message(String success_message) {
        this.success_message = success_message;
    }

    public String getWorkcode_message() {
        return workcode_message;
    }

    public void setWorkcode_message(String workcode_message) {
        this.workcode_message = workcode_message;
    }

    public ArrayList<String> getData() {
        return data;
    }

    public void setData(ArrayList<String> data) {
        this.data = data;
    }
}

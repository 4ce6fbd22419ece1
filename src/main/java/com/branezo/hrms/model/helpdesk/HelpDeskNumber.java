/*
 * Gson fills this object from a response that has success, message and data keys, and callers read
 * each part through its getter. Every field is a String or a list of strings, so a key missing
 * from the JSON leaves its field null. This includes data, which callers must check for null
 * before they iterate over it.
 */
package com.branezo.hrms.model.helpdesk;

import com.google.gson.annotations.SerializedName;
import com.branezo.hrms.constants.JSONTags;

import java.util.ArrayList;

/**
 * Response wrapper whose "data" is a list of plain strings; "message" maps to helpdesk_message.
 */
public class HelpDeskNumber implements JSONTags {

    @SerializedName("success")
    private String success_message;

    @SerializedName("message")
    private String helpdesk_message;

    @SerializedName("data")
    private ArrayList<String> data;

    public String getSuccess_message() {
        return success_message;
    }

    public void setSuccess_message(String success_message) {
        this.success_message = success_message;
    }

    public String getHelpdesk_message() {
        return helpdesk_message;
    }

    public void setHelpdesk_message(String helpdesk_message) {
        this.helpdesk_message = helpdesk_message;
    }

    public ArrayList<String> getData() {
        return data;
    }

    public void setData(ArrayList<String> data) {
        this.data = data;
    }
}

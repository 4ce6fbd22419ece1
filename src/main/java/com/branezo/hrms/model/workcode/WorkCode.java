/*
 * Gson model for a work-code response: the JSON keys message, data and success map to three
 * fields, with data nested as a WorkCodeData holding the count and the list of entries.
 */
package com.branezo.hrms.model.workcode;

import com.google.gson.annotations.SerializedName;
import com.branezo.hrms.constants.JSONTags;

public class WorkCode implements JSONTags
{
    @SerializedName("message")
    private String workcode_message;

    @SerializedName("data")
    private WorkCodeData data;

    @SerializedName("success")
    private String success_message;

    /**
     * Returns the value of the success key; the message key is read through getWorkcodeMessage.
     */
    public String getMessage() {
        return success_message;
    }

    public void setMessage(String success_message) {
        this.success_message = success_message;
    }
    public String getWorkcodeMessage() {
        return workcode_message;
    }

    public void setWorkcodeMessage(String workcode_message) {
        this.workcode_message = workcode_message;
    }
    public WorkCodeData getUserdata() {
        return data;
    }

    public void setUserdata(WorkCodeData data) {
        this.data = data;
    }


}

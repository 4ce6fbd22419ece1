/*
 * Gson model for a site-code response: the JSON keys message, data and success map to three
 * fields, with data nested as a SiteCodeData holding the count and the list of entries.
 */
package com.branezo.hrms.model.sitecode;

import com.google.gson.annotations.SerializedName;
import com.branezo.hrms.constants.JSONTags;

public class SiteCode implements JSONTags
{
    @SerializedName("message")
    private String sitecode_message;

    @SerializedName("data")
    private SiteCodeData data;

    @SerializedName("success")
    private String success_message;



    /**
     * Returns the value of the JSON success key, not message; the message key is read through
     * getSitecodeMessage.
     */
    public String getMessage() {
        return success_message;
    }

    public void setMessage(String success_message) {
        this.success_message = success_message;
    }
    public String getSitecodeMessage() {
        return sitecode_message;
    }

    public void setSitecodeMessage(String sitecode_message) {
        this.sitecode_message = sitecode_message;
    }
    public SiteCodeData getUserdata() {
        return data;
    }

    public void setUserdata(SiteCodeData data) {
        this.data = data;
    }

}

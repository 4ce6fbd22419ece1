package com.branezo.hrms.model.myprofile;

import com.google.gson.annotations.SerializedName;
import com.branezo.hrms.constants.JSONTags;

/**
 * Response wrapper for the employee record; "data" holds its medical data and photo.
 */
public class PersonalData implements JSONTags {

    @SerializedName("success")
    private String success_message;

    @SerializedName("data")
    private PersonalDetails personalData;

    /**
     * Null when the reply has no "data". The success field is only set by Gson.
     */
    public PersonalDetails getPersonalData() {
        return personalData;
    }
}

package com.branezo.hrms.model.myprofile;

import com.google.gson.annotations.SerializedName;
import com.branezo.hrms.constants.JSONTags;

/**
 * Response wrapper for the job details; "data" holds the membership type and work category.
 */
public class ProfileData implements JSONTags {

    @SerializedName("success")
    private String success_message;

    @SerializedName("data")
    private DataProfile profile_data;

    /**
     * Null when the reply has no "data". Success is filled but not exposed.
     */
    public DataProfile getProfile_data() {
        return profile_data;
    }
}

package com.branezo.hrms.model.myprofile;

import com.google.gson.annotations.SerializedName;
import com.branezo.hrms.constants.JSONTags;

/**
 * The "medicalData" object of the employee record.
 */
public class MedicalData implements JSONTags {

    @SerializedName("bloodGroup")
    private String bloodGroup;

    /**
     * Null when the record has no bloodGroup.
     */
    public String getBloodGroup() {
        return bloodGroup;
    }
}

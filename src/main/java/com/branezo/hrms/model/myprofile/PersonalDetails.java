/*
 * Gson parses the medicalData and photo keys into nested MedicalData and PhotoDetails objects,
 * which are exposed through get/set pairs. Either object is null when its key is absent, so
 * callers must check it before reading its fields.
 */
package com.branezo.hrms.model.myprofile;

import com.google.gson.annotations.SerializedName;
import com.branezo.hrms.constants.JSONTags;

public class PersonalDetails implements JSONTags {

    public MedicalData getMedicalData() {
        return medicalData;
    }

    @SerializedName("medicalData")
    private MedicalData medicalData;

    @SerializedName("photo")
    private PhotoDetails photoData;

    public PhotoDetails getPhotoData() {
        return photoData;
    }

    public void setPhotoData(PhotoDetails photoData) {
        this.photoData = photoData;
    }

    public void setMedicalData(MedicalData medicalData) {
        this.medicalData = medicalData;
    }
}

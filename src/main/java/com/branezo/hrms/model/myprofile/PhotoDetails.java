package com.branezo.hrms.model.myprofile;

import com.google.gson.annotations.SerializedName;
import com.branezo.hrms.constants.JSONTags;

/**
 * The "photo" object of the employee record: the picture as Base64 text.
 */
public class PhotoDetails implements JSONTags {

    @SerializedName("photoData")
    private String photoData;

    /**
     * Still Base64 text, nothing here decodes it. Null when absent.
     */
    public String getPhotoData() {
        return photoData;
    }
}

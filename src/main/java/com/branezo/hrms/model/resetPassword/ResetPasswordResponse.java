package com.branezo.hrms.model.resetPassword;

import com.google.gson.annotations.SerializedName;
import com.branezo.hrms.constants.JSONTags;

import java.util.ArrayList;

/**
 * Reply of the change-password request: its message, or the error with the fields at fault.
 */
public class ResetPasswordResponse implements JSONTags {

    @SerializedName("message")
    private String reset_message;

    @SerializedName("error")
    private String error;

    /**
     * Filled by Gson but no getter exposes it. Either message or error may be null, by what the
     * reply held.
     */
    @SerializedName("fieldErrors")
    private ArrayList<FieldErrors> fieldErrors;

    public String getReset_message() {
        return reset_message;
    }

    public String getError() {
        return error;
    }
}

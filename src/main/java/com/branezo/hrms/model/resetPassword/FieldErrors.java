/*
 * Pairs a field name with an error text, which Gson reads from the field and message keys. The
 * text is stored as reset_message and read back through getReset_message.
 */
package com.branezo.hrms.model.resetPassword;

import com.google.gson.annotations.SerializedName;
import com.branezo.hrms.constants.JSONTags;

public class FieldErrors implements JSONTags {

    @SerializedName("field")
    private String field;

    @SerializedName("message")
    private String reset_message;

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getReset_message() {
        return reset_message;
    }

    public void setReset_message(String reset_message) {
        this.reset_message = reset_message;
    }
}

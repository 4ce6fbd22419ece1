/*
 * Gson maps the success, message and data keys of the shift type response onto three fields and
 * parses data into a nested ShiftTypeData. The getter names do not follow the keys: getMessage
 * returns the success value, getShiftTypeMessage returns message, and getUserdata returns the data
 * object. Each of these is null when its key is absent.
 */
package com.branezo.hrms.model.shifttype;

import com.google.gson.annotations.SerializedName;
import com.branezo.hrms.constants.JSONTags;

/**
 * Describes shift type data returned by the API, mapping JSON fields to readable properties.
 */
public class ShiftType implements JSONTags {

    @SerializedName("success")
    private String success_message;

    @SerializedName("message")
    private String shifttype_message;

    @SerializedName("data")
    private ShiftTypeData data;


    public String getMessage() {
        return success_message;
    }

    public void setMessage(String success_message) {
        this.success_message = success_message;
    }

    public String getShiftTypeMessage() {
        return shifttype_message;
    }

    public void setShiftTypeMessage(String shifttype_message) {
        this.shifttype_message = shifttype_message;
    }

    public ShiftTypeData getUserdata() {
        return data;
    }

    public void setUserdata(ShiftTypeData data) {
        this.data = data;
    }
}

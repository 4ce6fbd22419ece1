/*
 * Gson model for a credentials response that carries a message, a numeric errorCode, a UserData
 * object and a Permissions object, each filled from the JSON key named in its annotation.
 */
package com.branezo.hrms.model.user_credentials;

import com.google.gson.annotations.SerializedName;
import com.branezo.hrms.constants.JSONTags;
import com.branezo.hrms.model.permissions.Permissions;
import com.branezo.hrms.model.user_data.UserData;

public class UserCredentials implements JSONTags
{
    @SerializedName("message")
    private String message;

    /**
     * Stays 0 when the JSON omits errorCode, because an int field keeps its default when Gson
     * finds no key.
     */
    @SerializedName("errorCode")
    private int errorcode;

    @SerializedName("userData")
    private UserData userdata;

    /**
     * Read and written through getPermissions and setPermissions, whose names differ from this
     * field's name.
     */
    @SerializedName("permissions")
    private Permissions permission;

    public Permissions getPermissions() {
        return permission;
    }

    public void setPermissions(Permissions permission) {
        this.permission = permission;
    }


    public UserData getUserdata() {
        return userdata;
    }

    public void setUserdata(UserData userdata) {
        this.userdata = userdata;
    }

    public int getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(int errorcode) {
        this.errorcode = errorcode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}

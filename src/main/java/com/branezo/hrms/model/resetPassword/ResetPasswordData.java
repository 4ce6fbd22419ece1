/*
 * Filled through setters and turned into JSON by Gson under the names userId, currentPassword,
 * newPassword and confirmPassword.
 */
package com.branezo.hrms.model.resetPassword;

import com.google.gson.annotations.SerializedName;
import com.branezo.hrms.constants.JSONTags;

/**
 * Body of the change-password request.
 */
public class ResetPasswordData implements JSONTags {

    /**
     * An int, so a user id that is never set goes out as 0.
     */
    @SerializedName("userId")
    private int userid;

    @SerializedName("currentPassword")
    private String currentPswd;

    @SerializedName("newPassword")
    private String newPswd;

    /**
     * Sent as set; this class does not check it against newPswd.
     */
    @SerializedName("confirmPassword")
    private String confirmPswd;

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public void setCurrentPswd(String currentPswd) {
        this.currentPswd = currentPswd;
    }

    public void setNewPswd(String newPswd) {
        this.newPswd = newPswd;
    }

    public void setConfirmPswd(String confirmPswd) {
        this.confirmPswd = confirmPswd;
    }
}

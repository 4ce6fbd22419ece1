/*
 * Gson reads this from the login reply's userData object; the JSON key of each field is in its
 * annotation.
 */
package com.branezo.hrms.model.user_data;

import com.google.gson.annotations.SerializedName;
import com.branezo.hrms.constants.JSONTags;

/**
 * The signed-in user as the login reply gives it under "userData".
 */
public class UserData implements JSONTags {

    @SerializedName("token")
    private String token;

    /**
     * Stays false when the reply leaves the key out, and the ints below stay 0 in the same case.
     */
    @SerializedName("pwdReset")
    private boolean pwdReset;

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("memberNo")
    private String memberNo;

    @SerializedName("roleName")
    private String roleName;

    @SerializedName("roleLevelId")
    private int roleLevelId;

    @SerializedName("userId")
    private int userId;

    /**
     * The JSON key is employeeId, though the field and getter say empId.
     */
    @SerializedName("employeeId")
    private int empId;

    public String getToken() {
        return token;
    }

    /**
     * The only setter, so the token alone can be replaced after the reply is parsed.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public boolean isPwdReset() {
        return pwdReset;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getMemberNo() {
        return memberNo;
    }

    public String getRoleName() {
        return roleName;
    }

    public int getRoleLevelId() {
        return roleLevelId;
    }

    public int getUserId() {
        return userId;
    }

    public int getEmpId() {
        return empId;
    }
}

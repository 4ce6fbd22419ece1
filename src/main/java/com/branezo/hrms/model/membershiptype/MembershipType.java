/*
 * The top-level wrapper for the membership type response. Gson maps the success, message and data
 * keys onto three fields and parses data into a nested MembershipTypeData. The getter names differ
 * from the keys: getMessage returns the success value, getMembershipTypeMessage returns message,
 * and getUserdata returns the data object.
 */
package com.branezo.hrms.model.membershiptype;

import com.google.gson.annotations.SerializedName;
import com.branezo.hrms.constants.JSONTags;

public class MembershipType implements JSONTags {

    @SerializedName("success")
    private String success_message;

    @SerializedName("message")
    private String membershiptype_message;

    @SerializedName("data")
    private MembershipTypeData data;


    public String getMessage() {
        return success_message;
    }

    public void setMessage(String success_message) {
        this.success_message = success_message;
    }

    public String getMembershipTypeMessage() {
        return membershiptype_message;
    }

    public void setMembershipTypeMessage(String membershiptype_message) {
        this.membershiptype_message = membershiptype_message;
    }

    public MembershipTypeData getUserdata() {
        return data;
    }

    public void setUserdata(MembershipTypeData data) {
        this.data = data;
    }
}

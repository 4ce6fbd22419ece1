/*
 * Gson maps the workCategory and memberType keys onto two strings, each with a get/set pair.
 * memberType is declared after its accessors, but Gson binds fields by their annotation, so the
 * order of declaration does not affect parsing.
 */
package com.branezo.hrms.model.myprofile;

import com.google.gson.annotations.SerializedName;
import com.branezo.hrms.constants.JSONTags;

public class DataProfile implements JSONTags {

    @SerializedName("workCategory")
    private String workCategory;

    public String getMemberType() {
        return memberType;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public String getWorkCategory() {
        return workCategory;
    }

    public void setWorkCategory(String workCategory) {
        this.workCategory = workCategory;
    }

    @SerializedName("memberType")
    private String memberType;

}

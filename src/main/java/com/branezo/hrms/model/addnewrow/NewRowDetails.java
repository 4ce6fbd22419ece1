/*
 * Gson fills this reply from JSON by the serialized names, and the caller reads the employee's
 * name and member type through getEmpDetails().
 */
package com.branezo.hrms.model.addnewrow;

import com.google.gson.annotations.SerializedName;
import com.branezo.hrms.constants.JSONTags;

/**
 * Reply for one employee picked for a new attendance row; "data" holds the employee's details.
 */
public class NewRowDetails implements JSONTags {

    @SerializedName("success")
    private String success_message;

    @SerializedName("data")
    private EmpDetails empDetails;

    /**
     * Null when the reply has no data object, so callers must check before reading it.
     */
    public EmpDetails getEmpDetails() {
        return empDetails;
    }

    public static class EmpDetails {

        @SerializedName("employeeName")
        private String employeeName;

        @SerializedName("memberType")
        private String memberType;

        public String getEmployeeName() {
            return employeeName;
        }

        public String getMemberType() {
            return memberType;
        }
    }
}

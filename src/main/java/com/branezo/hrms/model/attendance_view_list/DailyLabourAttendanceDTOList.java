/*
 * Holds one member entry of the daily labour attendance list. Gson fills it from a JSON object
 * using the keys given by the @SerializedName annotations, and it has plain getters and setters
 * with no logic.
 */
package com.branezo.hrms.model.attendance_view_list;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DailyLabourAttendanceDTOList {

    @SerializedName("id")
    @Expose
    private int id;
    /**
     * Boxed, so a missing or null mem_type_id stays null, whereas the primitive id falls back to 0
     * when absent.
     */
    @SerializedName("mem_type_id")
    @Expose
    private Integer memTypeId;
    @SerializedName("membership_type")
    @Expose
    private String membershipType;
    @SerializedName("member_name")
    @Expose
    private String memberName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Integer getMemTypeId() {
        return memTypeId;
    }

    public void setMemTypeId(Integer memTypeId) {
        this.memTypeId = memTypeId;
    }

    public String getMembershipType() {
        return membershipType;
    }

    public void setMembershipType(String membershipType) {
        this.membershipType = membershipType;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

}

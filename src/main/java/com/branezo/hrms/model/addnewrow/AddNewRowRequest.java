/*
 * Gson request body for one submission: project, shift type, effective date, role, approval flag
 * and the list of per-worker attendance rows. It only holds values set by the caller. Primitive
 * ints are always written, as 0 if never set. The String, Boolean and List fields are left out
 * when null under Gson's default settings.
 */
package com.branezo.hrms.model.addnewrow;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddNewRowRequest {

    /**
     * The id is a String, unlike the int projectid and shifttypeid beside it.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("projectid")
    @Expose
    private int projectid;
    @SerializedName("shifttypeid")
    @Expose
    private int shifttypeid;
    @SerializedName("effectivedate")
    @Expose
    private String effectivedate;
    @SerializedName("projectRole")
    @Expose
    private String projectRole;
    @SerializedName("isApproval")
    @Expose
    private Boolean isApproval;
    @SerializedName("dailyLabourAttendanceDTOList")
    @Expose
    private List<DailyLabourAttendanceDTOListRequest> dailyLabourAttendanceDTOList = null;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getProjectid() {
        return projectid;
    }

    public void setProjectid(int projectid) {
        this.projectid = projectid;
    }

    public int getShifttypeid() {
        return shifttypeid;
    }

    public void setShifttypeid(int shifttypeid) {
        this.shifttypeid = shifttypeid;
    }

    public String getEffectivedate() {
        return effectivedate;
    }

    public void setEffectivedate(String effectivedate) {
        this.effectivedate = effectivedate;
    }

    public String getProjectRole() {
        return projectRole;
    }

    public void setProjectRole(String projectRole) {
        this.projectRole = projectRole;
    }

    public Boolean getIsApproval() {
        return isApproval;
    }

    public void setIsApproval(Boolean isApproval) {
        this.isApproval = isApproval;
    }

    public List<DailyLabourAttendanceDTOListRequest> getDailyLabourAttendanceDTOList() {
        return dailyLabourAttendanceDTOList;
    }

    public void setDailyLabourAttendanceDTOList(List<DailyLabourAttendanceDTOListRequest> dailyLabourAttendanceDTOList) {
        this.dailyLabourAttendanceDTOList = dailyLabourAttendanceDTOList;
    }
}

/*
 * Request body that holds a project id, a shift type id, an effective date, a project role and an
 * approval flag, together with two lists: the attendance rows and the per-class overview entries.
 * Gson writes each field under the key in its SerializedName. The @Expose marks only take effect
 * when the Gson instance is built to exclude fields that lack them; otherwise SerializedName alone
 * decides which keys are written.
 */
package com.branezo.hrms.model.viewDLA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.branezo.hrms.model.addnewrow.DailyLabourAttendanceDTOListRequest;
import com.branezo.hrms.model.attendancedata.DLAOverview;

import java.util.List;

public class DLAVerifyRequest {

    @SerializedName("id")
    @Expose
    private long id;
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
    /**
     * Declared as Boolean rather than boolean, so it can be null. By default Gson leaves null
     * fields out of the JSON it writes, so an unset flag sends no isApproval key at all.
     */
    @SerializedName("isApproval")
    @Expose
    private Boolean isApproval;
    /**
     * Both lists start as null, so a request built without calling their setters leaves these keys
     * out instead of sending empty arrays.
     */
    @SerializedName("dailyLabourAttendanceDTOList")
    @Expose
    private List<DailyLabourAttendanceDTOListRequest> dailyLabourAttendanceDTOList = null;
    @SerializedName("dlaClassDTOs")
    @Expose
    private List<DLAOverview> dlaClassDTOs= null;

    public long getId() {
        return id;
    }

    public void setId(long id) {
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

    /**
     * These accessors drop the "is" prefix: getApproval and setApproval read and write isApproval.
     */
    public Boolean getApproval() {
        return isApproval;
    }

    public void setApproval(Boolean approval) {
        isApproval = approval;
    }

    public List<DailyLabourAttendanceDTOListRequest> getDailyLabourAttendanceDTOList() {
        return dailyLabourAttendanceDTOList;
    }

    public void setDailyLabourAttendanceDTOList(List<DailyLabourAttendanceDTOListRequest> dailyLabourAttendanceDTOList) {
        this.dailyLabourAttendanceDTOList = dailyLabourAttendanceDTOList;
    }

    public List<DLAOverview> getDlaClassDTOs() {
        return dlaClassDTOs;
    }

    public void setDlaClassDTOs(List<DLAOverview> dlaClassDTOs) {
        this.dlaClassDTOs = dlaClassDTOs;
    }
}

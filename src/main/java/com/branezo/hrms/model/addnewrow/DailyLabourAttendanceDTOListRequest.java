/*
 * One worker's attendance row inside AddNewRowRequest's list. @SerializedName maps the Java names
 * to snake_case JSON keys. Check-in, check-out and overtime each travel twice, as a plain and a
 * "modified_" value, set independently. The class derives nothing: duration, amounts and flags are
 * whatever the caller stores. Numeric fields always serialize, as 0 or 0.0 when unset, while
 * String and Boolean fields drop out when null.
 */
package com.branezo.hrms.model.addnewrow;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DailyLabourAttendanceDTOListRequest {

    /**
     * This is an int, so an unset employee is sent as 0 rather than omitted.
     */
    @SerializedName("empid")
    @Expose
    private int empid;
    @SerializedName("memberno")
    @Expose
    private String memberno;
    /**
     * The Java name differs from the key "member_name". Renaming the field keeps the wire format,
     * but editing the annotation value changes it.
     */
    @SerializedName("member_name")
    @Expose
    private String memberName;
    @SerializedName("membership_type")
    @Expose
    private String membershipType;
    /**
     * Times are carried as plain strings; nothing here parses or checks their format.
     */
    @SerializedName("check_in")
    @Expose
    private String checkIn;
    /**
     * This is independent of checkIn; setting one never updates the other.
     */
    @SerializedName("modified_check_in")
    @Expose
    private String modifiedCheckIn;
    @SerializedName("check_out")
    @Expose
    private String checkOut;
    @SerializedName("modified_check_out")
    @Expose
    private String modifiedCheckOut;
    /**
     * This is a string set by the caller, not computed from the check-in and check-out values.
     */
    @SerializedName("duration")
    @Expose
    private String duration;
    @SerializedName("attendance")
    @Expose
    private int attendance;
    /**
     * A 0 is sent when no work code was chosen.
     */
    @SerializedName("work_code_id")
    @Expose
    private int workCodeId;
    @SerializedName("overtime")
    @Expose
    private double overtime;
    @SerializedName("modified_overtime")
    @Expose
    private double modifiedOvertime;
    @SerializedName("otamount")
    @Expose
    private double otamount;
    @SerializedName("ta")
    @Expose
    private double ta;
    @SerializedName("allowance")
    @Expose
    private double allowance;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("remarks")
    @Expose
    private String remarks;
    @SerializedName("is_new_record")
    @Expose
    private Boolean isNewRecord;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getEmpid() {
        return empid;
    }

    public void setEmpid(int empid) {
        this.empid = empid;
    }

    public String getMemberno() {
        return memberno;
    }

    public void setMemberno(String memberno) {
        this.memberno = memberno;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMembershipType() {
        return membershipType;
    }

    public void setMembershipType(String membershipType) {
        this.membershipType = membershipType;
    }

    public String getCheckIn() {
        return checkIn;
    }

    public void setCheckIn(String checkIn) {
        this.checkIn = checkIn;
    }

    public String getModifiedCheckIn() {
        return modifiedCheckIn;
    }

    public void setModifiedCheckIn(String modifiedCheckIn) {
        this.modifiedCheckIn = modifiedCheckIn;
    }

    public String getCheckOut() {
        return checkOut;
    }

    public void setCheckOut(String checkOut) {
        this.checkOut = checkOut;
    }

    public String getModifiedCheckOut() {
        return modifiedCheckOut;
    }

    public void setModifiedCheckOut(String modifiedCheckOut) {
        this.modifiedCheckOut = modifiedCheckOut;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public int getAttendance() {
        return attendance;
    }

    public void setAttendance(int attendance) {
        this.attendance = attendance;
    }

    public int getWorkCodeId() {
        return workCodeId;
    }

    public void setWorkCodeId(int workCodeId) {
        this.workCodeId = workCodeId;
    }

    public double getOvertime() {
        return overtime;
    }

    public void setOvertime(double overtime) {
        this.overtime = overtime;
    }

    public double getModifiedOvertime() {
        return modifiedOvertime;
    }

    public void setModifiedOvertime(double modifiedOvertime) {
        this.modifiedOvertime = modifiedOvertime;
    }

    public double getOtamount() {
        return otamount;
    }

    public void setOtamount(double otamount) {
        this.otamount = otamount;
    }

    public double getTa() {
        return ta;
    }

    public void setTa(double ta) {
        this.ta = ta;
    }

    public double getAllowance() {
        return allowance;
    }

    public void setAllowance(double allowance) {
        this.allowance = allowance;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public Boolean getIsNewRecord() {
        return isNewRecord;
    }

    public void setIsNewRecord(Boolean isNewRecord) {
        this.isNewRecord = isNewRecord;
    }
}

/*
 * Holds one attendance record that Gson fills from JSON keys such as member_name, check_intime and
 * overtime, and that can be passed between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor work as a pair: they write and read the same twenty-one fields in the
 * same order. Int fields use writeInt, text fields use writeString, and boxed numbers use
 * writeValue so that a null value survives the round trip. Accessors are plain get/set pairs,
 * except empid, which has only a getter.
 */
package com.branezo.hrms.model.attendancedata;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.branezo.hrms.constants.JSONTags;

public class DLA_DTO_List implements JSONTags, Parcelable {

    /**
     * A primitive int, so a record whose JSON lacks "id" keeps 0 rather than null.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("displayValue")
    private String displayValue;

    /**
     * A boxed Long, so an absent mem_type_id stays null and can be told apart from a real 0.
     */
    @SerializedName("mem_type_id")
    private Long memberTypeId;

    @SerializedName("membership_type")
    private String membershipType;

    @SerializedName("member_name")
    private String memberName;

    @SerializedName("otamount")
    private Double otAmnt;

    @SerializedName("attendance")
    private Integer attendance;

    @SerializedName("memberno")
    private String memberNo;

    /**
     * Kept as the raw strings from the JSON; nothing in this class parses or checks the time
     * format.
     */
    @SerializedName("check_intime")
    private String checkInTime;

    @SerializedName("check_outtime")
    private String checkOutTime;

    /**
     * Stored next to the original check times rather than in their place, so both the recorded and
     * the modified values are kept and parcelled.
     */
    @SerializedName("modified_check_intime")
    private String modifiedCheckInTime;

    @SerializedName("modified_check_outtime")
    private String modifiedCheckOutTime;

    @SerializedName("work_code_id")
    private String workcodeId;

    @SerializedName("work_code")
    private String workcode;

    @SerializedName("overtime")
    private Double overTime;

    @SerializedName("ta")
    private Double ta;

    @SerializedName("allowance")
    private Double allowance;

    @SerializedName("remarks")
    private String remarks;

    /**
     * Unlike overTime, which is a Double, the modified overtime is held as a String.
     */
    @SerializedName("modified_overtime")
    private String modifiedOT;

    @SerializedName("duration")
    private Double duration;

    /**
     * Has a getter but no setter, so only Gson or the Parcel constructor fill it; if the JSON has
     * no empid key, it stays 0.
     */
    @SerializedName("empid")
    private int empid;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getEmpid() {
        return empid;
    }

    public String getDisplayValue() {
        return displayValue;
    }

    public void setDisplayValue(String displayValue) {
        this.displayValue = displayValue;
    }

    public Long getMemberTypeId() {
        return memberTypeId;
    }

    public void setMemberTypeId(Long memberTypeId) {
        this.memberTypeId = memberTypeId;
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

    public Double getOtAmnt() {
        return otAmnt;
    }

    public void setOtAmnt(Double otAmnt) {
        this.otAmnt = otAmnt;
    }

    public Integer getAttendance() {
        return attendance;
    }

    public void setAttendance(Integer attendance) {
        this.attendance = attendance;
    }

    public String getMemberNo() {
        return memberNo;
    }

    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }

    public String getCheckInTime() {
        return checkInTime;
    }

    public void setCheckInTime(String checkInTime) {
        this.checkInTime = checkInTime;
    }

    public String getCheckOutTime() {
        return checkOutTime;
    }

    public void setCheckOutTime(String checkOutTime) {
        this.checkOutTime = checkOutTime;
    }

    public String getModifiedCheckInTime() {
        return modifiedCheckInTime;
    }

    public void setModifiedCheckInTime(String modifiedCheckInTime) {
        this.modifiedCheckInTime = modifiedCheckInTime;
    }

    public String getModifiedCheckOutTime() {
        return modifiedCheckOutTime;
    }

    public void setModifiedCheckOutTime(String modifiedCheckOutTime) {
        this.modifiedCheckOutTime = modifiedCheckOutTime;
    }

    public String getWorkcodeId() {
        return workcodeId;
    }

    public void setWorkcodeId(String workcodeId) {
        this.workcodeId = workcodeId;
    }

    public String getWorkcode() {
        return workcode;
    }

    public void setWorkcode(String workcode) {
        this.workcode = workcode;
    }

    public Double getOverTime() {
        return overTime;
    }

    public void setOverTime(Double overTime) {
        this.overTime = overTime;
    }

    public Double getTa() {
        return ta;
    }

    public void setTa(Double ta) {
        this.ta = ta;
    }

    public Double getAllowance() {
        return allowance;
    }

    public void setAllowance(Double allowance) {
        this.allowance = allowance;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getModifiedOT() {
        return modifiedOT;
    }

    public void setModifiedOT(String modifiedOT) {
        this.modifiedOT = modifiedOT;
    }

    public Double getDuration() {
        return duration;
    }

    public void setDuration(Double duration) {
        this.duration = duration;
    }

    /**
     * Gson and other callers create empty records through this constructor, with every boxed or
     * String field null and both int fields 0.
     */
    public DLA_DTO_List() {
    }

    /**
     * Must use the same order and the same read calls as writeToParcel. Adding a field to one
     * method but not the other, or swapping two lines, shifts every later value into the wrong
     * field. For example, swapping memberName and membershipType here would show the type where
     * the name belongs.
     */
    protected DLA_DTO_List(Parcel in) {
        this.id = in.readInt();
        this.displayValue = in.readString();
        // Boxed fields are read as values, so a field missing from the JSON comes back null.
        this.memberTypeId = (Long) in.readValue(Long.class.getClassLoader());
        this.membershipType = in.readString();
        this.memberName = in.readString();
        this.otAmnt = (Double) in.readValue(Double.class.getClassLoader());
        this.attendance = (Integer) in.readValue(Integer.class.getClassLoader());
        this.memberNo = in.readString();
        this.checkInTime = in.readString();
        this.checkOutTime = in.readString();
        this.modifiedCheckInTime = in.readString();
        this.modifiedCheckOutTime = in.readString();
        this.workcodeId = in.readString();
        this.workcode = in.readString();
        this.overTime = (Double) in.readValue(Double.class.getClassLoader());
        this.ta = (Double) in.readValue(Double.class.getClassLoader());
        this.allowance = (Double) in.readValue(Double.class.getClassLoader());
        this.remarks = in.readString();
        this.modifiedOT = in.readString();
        this.duration = (Double) in.readValue(Double.class.getClassLoader());
        // empid is read last because writeToParcel writes it last.
        this.empid = in.readInt();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android finds this field by the name CREATOR when it rebuilds the object from a Parcel, so
     * it has to keep that name and stay public static final.
     */
    public static final Creator<DLA_DTO_List> CREATOR = new Creator<DLA_DTO_List>() {
        @Override
        public DLA_DTO_List createFromParcel(Parcel in) {
            return new DLA_DTO_List(in);
        }

        @Override
        public DLA_DTO_List[] newArray(int size) {
            // Returns an array of the requested size in which every slot is null.
            return new DLA_DTO_List[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order of these writes is what the Parcel constructor reads back; flags is not used.
        parcel.writeInt(id);
        parcel.writeString(displayValue);
        // writeValue stores a type tag before the value, so a null Long is written as null and
        // readValue returns null for it.
        parcel.writeValue(memberTypeId);
        parcel.writeString(membershipType);
        parcel.writeString(memberName);
        parcel.writeValue(otAmnt);
        parcel.writeValue(attendance);
        parcel.writeString(memberNo);
        parcel.writeString(checkInTime);
        parcel.writeString(checkOutTime);
        parcel.writeString(modifiedCheckInTime);
        parcel.writeString(modifiedCheckOutTime);
        parcel.writeString(workcodeId);
        parcel.writeString(workcode);
        parcel.writeValue(overTime);
        parcel.writeValue(ta);
        parcel.writeValue(allowance);
        parcel.writeString(remarks);
        parcel.writeString(modifiedOT);
        parcel.writeValue(duration);
        parcel.writeInt(empid);
    }
}

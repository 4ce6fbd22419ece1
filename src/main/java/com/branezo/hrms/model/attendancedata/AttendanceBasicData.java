/*
 * Carries one attendance record between the JSON layer and Android components. Gson fills it using
 * the @SerializedName keys, and Parcelable lets it travel in a Bundle or Intent. The Parcel round
 * trip goes through writeToParcel and the protected Parcel constructor, which must handle the same
 * fields in the same order, and CREATOR is the entry point Android uses to rebuild instances.
 * Beside the flat project, shift and level fields it holds two lists: the member entries and the
 * per-category overview rows typed as DLAOverview.
 */
package com.branezo.hrms.model.attendancedata;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.branezo.hrms.constants.JSONTags;

import java.util.ArrayList;

/**
 * No public constructor is declared; only the protected Parcel constructor exists, so outside this
 * package and its subclasses the class cannot be created with new.
 */
public class AttendanceBasicData implements JSONTags, Parcelable {

    @SerializedName("id")
    private int data_id;
    @SerializedName("projectid")
    private int proj_id;
    @SerializedName("projectname")
    private String proj_name;
    @SerializedName("effectivedate")
    private String effective_date;
    @SerializedName("shifttypeid")
    private int shift_type_id;
    @SerializedName("shifttypename")
    private String shift_type_name;
    /**
     * Status values and level employee ids are Strings here, while the same keys in Data are typed
     * Object and int. Gson's String handling takes a JSON number as its text, so 42 becomes "42".
     */
    @SerializedName("level1status")
    private String level1_status;
    @SerializedName("level1employeeid")
    private String level1_emp_id;
    @SerializedName("level2status")
    private String level2_status;
    @SerializedName("level2employeeid")
    private String level2_emp_id;
    @SerializedName("level3status")
    private String level3_status;
    @SerializedName("level3employeeid")
    private String level3_emp_id;
    @SerializedName("level4status")
    private String level4_status;
    @SerializedName("level4employeeid")
    private String level4_emp_id;
    @SerializedName("projectRole")
    private String proj_role;

    @SerializedName("level1employeename")
    private String level1_emp_name;
    @SerializedName("level2employeename")
    private String level2_emp_name;
    @SerializedName("level3employeename")
    private String level3_emp_name;
    @SerializedName("level4employeename")
    private String level4_emp_name;
    /**
     * Key not present in Data; stays null when the response omits it.
     */
    @SerializedName("dlaOpenDate")
    private String open_date;

    /**
     * Null when the key is absent and empty when the JSON array is empty, so callers must check
     * for both.
     */
    @SerializedName("dailyLabourAttendanceDTOList")
    private ArrayList<DLA_DTO_List> dtoList;
    @SerializedName("dlaClassDTOs")
    private ArrayList<DLAOverview> dlaList;

    public int getData_id() {
        return data_id;
    }

    public void setData_id(int data_id) {
        this.data_id = data_id;
    }

    public int getProj_id() {
        return proj_id;
    }

    public void setProj_id(int proj_id) {
        this.proj_id = proj_id;
    }

    public String getProj_name() {
        return proj_name;
    }

    public void setProj_name(String proj_name) {
        this.proj_name = proj_name;
    }

    public String getEffective_date() {
        return effective_date;
    }

    public void setEffective_date(String effective_date) {
        this.effective_date = effective_date;
    }

    public int getShift_type_id() {
        return shift_type_id;
    }

    public void setShift_type_id(int shift_type_id) {
        this.shift_type_id = shift_type_id;
    }

    public String getShift_type_name() {
        return shift_type_name;
    }

    public void setShift_type_name(String shift_type_name) {
        this.shift_type_name = shift_type_name;
    }

    public String getLevel1_status() {
        return level1_status;
    }

    public void setLevel1_status(String level1_status) {
        this.level1_status = level1_status;
    }

    public String getLevel1_emp_id() {
        return level1_emp_id;
    }

    public void setLevel1_emp_id(String level1_emp_id) {
        this.level1_emp_id = level1_emp_id;
    }

    public String getLevel2_status() {
        return level2_status;
    }

    public void setLevel2_status(String level2_status) {
        this.level2_status = level2_status;
    }

    public String getLevel2_emp_id() {
        return level2_emp_id;
    }

    public void setLevel2_emp_id(String level2_emp_id) {
        this.level2_emp_id = level2_emp_id;
    }

    public String getLevel3_status() {
        return level3_status;
    }

    public void setLevel3_status(String level3_status) {
        this.level3_status = level3_status;
    }

    public String getLevel3_emp_id() {
        return level3_emp_id;
    }

    public void setLevel3_emp_id(String level3_emp_id) {
        this.level3_emp_id = level3_emp_id;
    }

    public String getLevel4_status() {
        return level4_status;
    }

    public void setLevel4_status(String level4_status) {
        this.level4_status = level4_status;
    }

    public String getLevel4_emp_id() {
        return level4_emp_id;
    }

    public void setLevel4_emp_id(String level4_emp_id) {
        this.level4_emp_id = level4_emp_id;
    }

    public String getProj_role() {
        return proj_role;
    }

    public void setProj_role(String proj_role) {
        this.proj_role = proj_role;
    }

    /**
     * Reads dtoList, the dailyLabourAttendanceDTOList entries; dlaList has its own accessors
     * below.
     */
    public ArrayList<DLA_DTO_List> getArrayList() {
        return dtoList;
    }

    public void setArrayList(ArrayList<DLA_DTO_List> dtoList) {
        this.dtoList = dtoList;
    }

    public ArrayList<DLAOverview> getDlaList() {
        return dlaList;
    }

    public void setDlaList(ArrayList<DLAOverview> dlaList) {
        this.dlaList = dlaList;
    }

    /**
     * Reads values in exactly the order writeToParcel writes them: int, int, String, then the
     * shift pair, the status and id pair for each of the four levels, the project role, the four
     * names and the open date. Swapping two reads of the same type silently puts one value into
     * the other field, and swapping an int read with a String read misaligns everything after it.
     */
    protected AttendanceBasicData(Parcel in) {
        data_id = in.readInt();
        proj_id = in.readInt();
        proj_name = in.readString();
        effective_date = in.readString();
        shift_type_id = in.readInt();
        shift_type_name = in.readString();
        level1_status = in.readString();
        level1_emp_id = in.readString();
        level2_status = in.readString();
        level2_emp_id = in.readString();
        level3_status = in.readString();
        level3_emp_id = in.readString();
        level4_status = in.readString();
        level4_emp_id = in.readString();
        proj_role = in.readString();
        level1_emp_name = in.readString();
        level2_emp_name = in.readString();
        level3_emp_name = in.readString();
        level4_emp_name = in.readString();
        open_date = in.readString();
    }

    /**
     * Android calls createFromParcel to rebuild an instance, and newArray to allocate a typed
     * array when unparcelling arrays of this type.
     */
    public static final Creator<AttendanceBasicData> CREATOR = new Creator<AttendanceBasicData>() {
        @Override
        public AttendanceBasicData createFromParcel(Parcel in) {
            return new AttendanceBasicData(in);
        }

        @Override
        public AttendanceBasicData[] newArray(int size) {
            return new AttendanceBasicData[size];
        }
    };

    public String getLevel1_emp_name() {
        return level1_emp_name;
    }

    public void setLevel1_emp_name(String level1_emp_name) {
        this.level1_emp_name = level1_emp_name;
    }

    public String getLevel2_emp_name() {
        return level2_emp_name;
    }

    public void setLevel2_emp_name(String level2_emp_name) {
        this.level2_emp_name = level2_emp_name;
    }

    public String getLevel3_emp_name() {
        return level3_emp_name;
    }

    public void setLevel3_emp_name(String level3_emp_name) {
        this.level3_emp_name = level3_emp_name;
    }

    public String getLevel4_emp_name() {
        return level4_emp_name;
    }

    public void setLevel4_emp_name(String level4_emp_name) {
        this.level4_emp_name = level4_emp_name;
    }

    public String getOpen_date() {
        return open_date;
    }

    public void setOpen_date(String open_date) {
        this.open_date = open_date;
    }

    /**
     * Returns 0 to declare that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument i is ignored. Any field added here must be read at the same position in
     * the Parcel constructor, since a Parcel stores values by position, not by name.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Order example: data_id and then proj_id are written as ints, followed by proj_name as a
        // String, and the constructor reads int, int, String to match.
        parcel.writeInt(data_id);
        parcel.writeInt(proj_id);
        parcel.writeString(proj_name);
        parcel.writeString(effective_date);
        parcel.writeInt(shift_type_id);
        parcel.writeString(shift_type_name);
        // The level fields go as status then employee id for each of the four levels, and the
        // names follow only after proj_role, matching the read order.
        parcel.writeString(level1_status);
        parcel.writeString(level1_emp_id);
        parcel.writeString(level2_status);
        parcel.writeString(level2_emp_id);
        parcel.writeString(level3_status);
        parcel.writeString(level3_emp_id);
        parcel.writeString(level4_status);
        parcel.writeString(level4_emp_id);
        parcel.writeString(proj_role);
        parcel.writeString(level1_emp_name);
        parcel.writeString(level2_emp_name);
        parcel.writeString(level3_emp_name);
        parcel.writeString(level4_emp_name);
        parcel.writeString(open_date);
    }
}

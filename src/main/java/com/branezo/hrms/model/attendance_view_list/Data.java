/*
 * Maps one attendance record from JSON via Gson: project and shift, four numbered levels each with
 * a status, employee id and name, a project role, the nested member list and an error list.
 * Elements of the nested list are built as DailyLabourAttendanceDTOList objects from the
 * dailyLabourAttendanceDTOList key. The accessors only read and write fields; no value is checked
 * or derived here.
 */
package com.branezo.hrms.model.attendance_view_list;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    /**
     * Primitive int fields such as id, projectid and shifttypeid read as 0 when their key is
     * missing, so 0 cannot be told apart from an absent value.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("projectid")
    @Expose
    private int projectid;
    @SerializedName("projectname")
    @Expose
    private String projectname;
    /**
     * Kept as the raw JSON text; no date parsing happens here, so whatever format arrives passes
     * through unchanged.
     */
    @SerializedName("effectivedate")
    @Expose
    private String effectivedate;
    @SerializedName("shifttypeid")
    @Expose
    private int shifttypeid;
    @SerializedName("shifttypename")
    @Expose
    private String shifttypename;
    /**
     * Declared as Object, so Gson picks the Java type from the JSON token: a string becomes
     * String, a number becomes Double (1 arrives as 1.0), an object becomes a map and null stays
     * null. Callers must check the type before casting, and the same holds for the other three
     * status fields and projectRole.
     */
    @SerializedName("level1status")
    @Expose
    private Object level1status;
    /**
     * Employee ids are ints here, so a level with no id in the JSON leaves 0 rather than null.
     */
    @SerializedName("level1employeeid")
    @Expose
    private int level1employeeid;
    @SerializedName("level1employeename")
    @Expose
    private String level1employeename;
    @SerializedName("level2status")
    @Expose
    private Object level2status;
    @SerializedName("level2employeeid")
    @Expose
    private int level2employeeid;
    @SerializedName("level2employeename")
    @Expose
    private String level2employeename;
    @SerializedName("level3status")
    @Expose
    private Object level3status;
    @SerializedName("level3employeeid")
    @Expose
    private int level3employeeid;
    @SerializedName("level3employeename")
    @Expose
    private String level3employeename;
    @SerializedName("level4status")
    @Expose
    private Object level4status;
    @SerializedName("level4employeeid")
    @Expose
    private int level4employeeid;
    @SerializedName("level4employeename")
    @Expose
    private String level4employeename;
    @SerializedName("projectRole")
    @Expose
    private Object projectRole;
    /**
     * Starts null and stays null when the key is absent, while an empty JSON array gives an empty
     * list, so callers must handle both.
     */
    @SerializedName("dailyLabourAttendanceDTOList")
    @Expose
    private List<DailyLabourAttendanceDTOList> dailyLabourAttendanceDTOList = null;
    /**
     * Same null-versus-empty rule as the member list: null means there was no errors key, while []
     * means the key came back empty.
     */
    @SerializedName("errors")
    @Expose
    private List<String> errors = null;

    public Object getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getProjectid() {
        return projectid;
    }

    public void setProjectid(int projectid) {
        this.projectid = projectid;
    }

    public String getProjectname() {
        return projectname;
    }

    public void setProjectname(String projectname) {
        this.projectname = projectname;
    }

    public String getEffectivedate() {
        return effectivedate;
    }

    public void setEffectivedate(String effectivedate) {
        this.effectivedate = effectivedate;
    }

    public int getShifttypeid() {
        return shifttypeid;
    }

    public void setShifttypeid(int shifttypeid) {
        this.shifttypeid = shifttypeid;
    }

    public String getShifttypename() {
        return shifttypename;
    }

    public void setShifttypename(String shifttypename) {
        this.shifttypename = shifttypename;
    }

    public Object getLevel1status() {
        return level1status;
    }

    public void setLevel1status(Object level1status) {
        this.level1status = level1status;
    }

    public int getLevel1employeeid() {
        return level1employeeid;
    }

    public void setLevel1employeeid(int level1employeeid) {
        this.level1employeeid = level1employeeid;
    }

    public Object getLevel2status() {
        return level2status;
    }

    public void setLevel2status(Object level2status) {
        this.level2status = level2status;
    }

    public int getLevel2employeeid() {
        return level2employeeid;
    }

    public void setLevel2employeeid(int level2employeeid) {
        this.level2employeeid = level2employeeid;
    }

    public Object getLevel3status() {
        return level3status;
    }

    public void setLevel3status(Object level3status) {
        this.level3status = level3status;
    }

    public int getLevel3employeeid() {
        return level3employeeid;
    }

    public void setLevel3employeeid(int level3employeeid) {
        this.level3employeeid = level3employeeid;
    }

    public Object getLevel4status() {
        return level4status;
    }

    public void setLevel4status(Object level4status) {
        this.level4status = level4status;
    }

    public int getLevel4employeeid() {
        return level4employeeid;
    }

    public void setLevel4employeeid(int level4employeeid) {
        this.level4employeeid = level4employeeid;
    }

    public Object getProjectRole() {
        return projectRole;
    }

    public void setProjectRole(Object projectRole) {
        this.projectRole = projectRole;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show up in this
     * object.
     */
    public List<DailyLabourAttendanceDTOList> getDailyLabourAttendanceDTOList() {
        return dailyLabourAttendanceDTOList;
    }

    /**
     * Stores the given reference as is; passing null clears the list.
     */
    public void setDailyLabourAttendanceDTOList(List<DailyLabourAttendanceDTOList> dailyLabourAttendanceDTOList) {
        this.dailyLabourAttendanceDTOList = dailyLabourAttendanceDTOList;
    }

    public List<String> getErrors() {
        return errors;
    }

    public void setErrors(List<String> errors) {
        this.errors = errors;
    }

    public Object getLevel4employeename() {
        return level4employeename;
    }

    public void setLevel4employeename(String level4employeename) {
        this.level4employeename = level4employeename;
    }

    public String getLevel2employeename() {
        return level2employeename;
    }

    public void setLevel2employeename(String level2employeename) {
        this.level2employeename = level2employeename;
    }

    public String getLevel1employeename() {
        return level1employeename;
    }

    public void setLevel1employeename(String level1employeename) {
        this.level1employeename = level1employeename;
    }

    public String getLevel3employeename() {
        return level3employeename;
    }

    public void setLevel3employeename(String level3employeename) {
        this.level3employeename = level3employeename;
    }

}

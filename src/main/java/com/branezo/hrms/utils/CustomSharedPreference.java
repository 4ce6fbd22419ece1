/*
 * Keeps the app's login, selection and lookup-list state in one private SharedPreferences file
 * named "HRMS", reached through a single shared instance. Objects and lists are turned into JSON
 * with Gson on write and parsed back on read, while plain strings and ints are stored directly.
 * Every setter gets a fresh editor, puts one key and calls apply(), so the next getter sees the
 * value at once while the disk write finishes in the background. Each setter and its getter share
 * one literal key, and a getter gives null, "" or 0 for a key that was never written, depending on
 * the default it passes.
 */
package com.branezo.hrms.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.branezo.hrms.application.HRMSApplication;
import com.branezo.hrms.model.attendancedata.AttendanceData;
import com.branezo.hrms.model.sitecode.SiteCode;
import com.branezo.hrms.model.user_credentials.UserCredentials;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class CustomSharedPreference {

    /**
     * Opened once in the constructor and used by every getter and setter.
     */
    private SharedPreferences mPreference;
    /**
     * Each setter overwrites this with a fresh edit() before putting its value, so nothing carries
     * over from one call to the next.
     */
    private SharedPreferences.Editor mSharedEditor;
    /**
     * Built during class initialisation, so the first use of this class needs the application
     * object returned by HRMSApplication.getInstance() to exist already.
     */
    private static CustomSharedPreference ourInstance = new CustomSharedPreference();

    /**
     * ourInstance is assigned when the class loads, so every call returns that same instance.
     */
    public static CustomSharedPreference getInstance() {
        return ourInstance == null ? new CustomSharedPreference() : ourInstance;
    }

    private CustomSharedPreference() {
        // MODE_PRIVATE keeps the file readable only by this app.
        mPreference = HRMSApplication.getInstance().getSharedPreferences("HRMS", Context.MODE_PRIVATE);
    }

    /**
     * Gson writes a null argument as the JSON text "null", which getUserLoginDetails reads back as
     * null; onLogout relies on this.
     */
    public void setUserLoginDetails(UserCredentials userDetails) {
        Gson gson = new Gson();
        String jsonObject = gson.toJson(userDetails);
        mSharedEditor = mPreference.edit();
        mSharedEditor.putString("USER_DETAILS", jsonObject);
        mSharedEditor.apply();
    }

    public UserCredentials getUserLoginDetails() {
        // Gson.fromJson returns null for a null string, so this gives null before any login was
        // saved and after logout.
        String json = mPreference.getString("USER_DETAILS", null);
        Gson gson = new Gson();
        return gson.fromJson(json, UserCredentials.class);
    }


    public void setUserLoginPassword(String password) {
        mSharedEditor = mPreference.edit();
        mSharedEditor.putString("USER_PASSWORD", password);
        mSharedEditor.apply();
    }

    public String getUserLoginPassword() {
        // An empty string, not null, is returned when nothing was saved.
        return mPreference.getString("USER_PASSWORD", "");
    }


    public void setUserLoginUserName(String userName) {
        mSharedEditor = mPreference.edit();
        mSharedEditor.putString("USER_NAME", userName);
        mSharedEditor.apply();
    }

    public String getUserLoginUserName() {
        return mPreference.getString("USER_NAME", "");
    }

    public void setSelectedSiteCode(SiteCode siteCode) {
        Gson gson = new Gson();
        String jsonObject = gson.toJson(siteCode);
        // A local editor is used here instead of the field; the result is the same because each
        // call gets its own editor.
        SharedPreferences.Editor mSharedEditor = mPreference.edit();
        mSharedEditor.putString("SITE_CODE", jsonObject);
        mSharedEditor.apply();
    }

    public SiteCode getSelectedSiteCode() {
        String json = mPreference.getString("SITE_CODE", null);
        Gson gson = new Gson();
        return gson.fromJson(json, SiteCode.class);
    }

    public void setSelectedShiftType(String shiftType) {
        mSharedEditor = mPreference.edit();
        mSharedEditor.putString("SHIFT_TYPE", shiftType);
        mSharedEditor.apply();
    }

    public String getSelectedShiftType() {
        return mPreference.getString("SHIFT_TYPE", "");
    }


    public void setRowCount(int rowCount) {
        mSharedEditor = mPreference.edit();
        mSharedEditor.putInt("ROW_COUNT", rowCount);
        mSharedEditor.apply();
    }

    public int getRowCount() {
        // An unset count and a stored 0 both read back as 0.
        return mPreference.getInt("ROW_COUNT", 0);
    }

    public void setEmpDetails(ArrayList<String> empDetails) {
        Log.i("CustomSP", "" + empDetails);
        Gson gson = new Gson();
        String json = gson.toJson(empDetails);
        Log.i("CustomSPjson", "" + json);
        mSharedEditor = mPreference.edit();
        mSharedEditor.putString("EmpList", json);
        mSharedEditor.apply();
    }

    public ArrayList<String> getEmpDetails() {
        Gson gson = new Gson();
        String json = mPreference.getString("EmpList", null);
        Log.i("getEmpDetails", "getEmpDetails:" + json);
        // The anonymous TypeToken subclass keeps the generic type ArrayList<String>, which erasure
        // would otherwise hide from Gson.
        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        // Null when the list was never saved, so callers must check before iterating.
        ArrayList<String> empIdResponse = gson.fromJson(json, type);
        Log.i("CSP", "CSP:" + empIdResponse);
        return empIdResponse;
    }

    /**
     * Stored apart from WorkcodeIdList; nothing here keeps the two lists the same length or in the
     * same order.
     */
    public void setWorkcodeList(ArrayList<String> workcodeList) {
        Log.i("workcodeList", "" + workcodeList);
        Gson gson = new Gson();
        String json = gson.toJson(workcodeList);
        Log.i("workcodeList", "" + json);
        mSharedEditor = mPreference.edit();
        mSharedEditor.putString("WorkcodeList", json);
        mSharedEditor.apply();
    }

    public ArrayList<String> getWorkcodeList() {
        Gson gson = new Gson();
        String json = mPreference.getString("WorkcodeList", null);
        Log.i("WorcodeList", "WorcodeList:" + json);
        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        ArrayList<String> workcodeList = gson.fromJson(json, type);
        Log.i("WorkList", "WorkList:" + workcodeList);
        return workcodeList;
    }

    public void setWorkcodeIdList(ArrayList<Integer> workcodeIdList) {
        Log.i("workcodeIdList", "" + workcodeIdList);
        Gson gson = new Gson();
        String json = gson.toJson(workcodeIdList);
        Log.i("workcodeIdList", "" + json);
        mSharedEditor = mPreference.edit();
        mSharedEditor.putString("WorkcodeIdList", json);
        mSharedEditor.apply();
    }

    public ArrayList<Integer> getWorkcodeIdList() {
        Gson gson = new Gson();
        String json = mPreference.getString("WorkcodeIdList", null);
        Log.i("WorcodeList", "WorcodeId:" + json);
        // Asking for Integer elements makes Gson parse the JSON numbers as Integer, where an
        // untyped list would give Double.
        Type type = new TypeToken<ArrayList<Integer>>() {
        }.getType();
        ArrayList<Integer> workcodeIdList = gson.fromJson(json, type);
        return workcodeIdList;
    }

    public void setSitecodeList(ArrayList<String> sitecodeList) {
        Gson gson = new Gson();
        String json = gson.toJson(sitecodeList);
        mSharedEditor = mPreference.edit();
        mSharedEditor.putString("sitecodeList", json);
        mSharedEditor.apply();
    }

    public ArrayList<String> getSitecodeList() {
        Gson gson = new Gson();
        String json = mPreference.getString("sitecodeList", null);
        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        ArrayList<String> sitecodeList = gson.fromJson(json, type);
        return sitecodeList;
    }

    public void setSitecodeIdList(ArrayList<Integer> sitecodeIdList) {
        Gson gson = new Gson();
        String json = gson.toJson(sitecodeIdList);
        mSharedEditor = mPreference.edit();
        // The key is "siteCodeId", and it holds the whole id list, not the single selected id kept
        // under SELECTED_SITECODE_ID.
        mSharedEditor.putString("siteCodeId", json);
        mSharedEditor.apply();
    }

    public ArrayList<Integer> getSitecodeIdList() {
        Gson gson = new Gson();
        String json = mPreference.getString("siteCodeId", null);
        Type type = new TypeToken<ArrayList<Integer>>() {
        }.getType();
        ArrayList<Integer> sitecodeIdList = gson.fromJson(json, type);
        return sitecodeIdList;
    }

    public void setShifttypeList(ArrayList<String> shiftTypeList) {
        Gson gson = new Gson();
        String json = gson.toJson(shiftTypeList);
        mSharedEditor = mPreference.edit();
        mSharedEditor.putString("shiftTypeList", json);
        mSharedEditor.apply();
    }

    public ArrayList<String> getShifttypeList() {
        Gson gson = new Gson();
        String json = mPreference.getString("shiftTypeList", null);
        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        ArrayList<String> shiftTypeList = gson.fromJson(json, type);
        return shiftTypeList;
    }

    public void setShifttypeIdList(ArrayList<Integer> shiftTypeIdList) {
        Gson gson = new Gson();
        String json = gson.toJson(shiftTypeIdList);
        mSharedEditor = mPreference.edit();
        mSharedEditor.putString("shiftTypeIdList", json);
        mSharedEditor.apply();
    }

    /**
     * Same pattern as the other id lists: null if shiftTypeIdList was never written.
     */
    public ArrayList<Integer> getShifttypeIdList() {
        Gson gson = new Gson();
        String json = mPreference.getString("shiftTypeIdList", null);
        Type type = new TypeToken<ArrayList<Integer>>() {
        }.getType();
        ArrayList<Integer> shiftTypeIdList = gson.fromJson(json, type);
        return shiftTypeIdList;
    }

    public void setMembershipList(ArrayList<String> membershipList) {
        Gson gson = new Gson();
        String json = gson.toJson(membershipList);
        mSharedEditor = mPreference.edit();
        mSharedEditor.putString("membershipList", json);
        mSharedEditor.apply();
    }


    public ArrayList<String> getMembershipList() {
        Gson gson = new Gson();
        String json = mPreference.getString("membershipList", null);
        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        ArrayList<String> membershipList = gson.fromJson(json, type);
        return membershipList;
    }

    public void setMembershipidList(ArrayList<Integer> membershipidList) {
        Gson gson = new Gson();
        String json = gson.toJson(membershipidList);
        mSharedEditor = mPreference.edit();
        mSharedEditor.putString("membershipidList", json);
        mSharedEditor.apply();
    }

    public ArrayList<Integer> getMembershipidList() {
        Gson gson = new Gson();
        String json = mPreference.getString("membershipidList", null);
        Type type = new TypeToken<ArrayList<Integer>>() {
        }.getType();
        ArrayList<Integer> membershipidList = gson.fromJson(json, type);
        return membershipidList;
    }

    /**
     * SELECTED_SITECODE_ID, SELECTED_SITECODE and the SITE_CODE object are three separate keys;
     * setting one leaves the others unchanged.
     */
    public void setSelectedSiteCodeId(int sitecode) {
        mSharedEditor = mPreference.edit();
        mSharedEditor.putInt("SELECTED_SITECODE_ID", sitecode);
        mSharedEditor.apply();
    }

    public int getSelectedSiteCodeId() {
        return mPreference.getInt("SELECTED_SITECODE_ID", 0);
    }

    public void setSelectedSiteCodeVal(String sitecode) {
        mSharedEditor = mPreference.edit();
        mSharedEditor.putString("SELECTED_SITECODE", sitecode);
        mSharedEditor.apply();
    }

    public String getSelectedSiteCodeVal() {
        // Returns null, not "", when no site code string was saved.
        return mPreference.getString("SELECTED_SITECODE", null);
    }

    public void setTotalCount(int totalCount) {
        mSharedEditor = mPreference.edit();
        mSharedEditor.putInt("TOTAL_COUNT", totalCount);
        mSharedEditor.apply();
    }

    public int getTotalCount() {
        return mPreference.getInt("TOTAL_COUNT", 0);
    }

    /**
     * Like the other int getters, getEmpid cannot tell an unset value from a stored 0.
     */
    public void setEmpid(int empid) {
        mSharedEditor = mPreference.edit();
        mSharedEditor.putInt("EMP_ID", empid);
        mSharedEditor.apply();
    }

    public int getEmpid() {
        return mPreference.getInt("EMP_ID", 0);
    }

    public void setAttendanceDetails(AttendanceData attendanceDetails) {
        Gson gson = new Gson();
        String jsonObject = gson.toJson(attendanceDetails);
        mSharedEditor = mPreference.edit();
        mSharedEditor.putString("ATTENDANCE_DETAILS", jsonObject);
        mSharedEditor.apply();
    }

    /**
     * Returns null if no attendance record was saved, the same way getUserLoginDetails does.
     */
    public AttendanceData getAttendanceDetails() {
        String json = mPreference.getString("ATTENDANCE_DETAILS", null);
        Gson gson = new Gson();
        return gson.fromJson(json, AttendanceData.class);
    }

    public void setItemPosition(int itemPosition) {
        mSharedEditor = mPreference.edit();
        mSharedEditor.putInt("ITEM_POSITION", itemPosition);
        mSharedEditor.apply();
    }

    public int getItemPosition() {
        return mPreference.getInt("ITEM_POSITION", 0);
    }


    public void setSelectedDate(String selectedDate) {
        mSharedEditor = mPreference.edit();
        mSharedEditor.putString("SELECTED_DATE", selectedDate);
        mSharedEditor.apply();
    }

    public String getSelectedDate() {
        // Null default, so callers must check before parsing or displaying.
        return mPreference.getString("SELECTED_DATE", null);
    }


    public void setDisplayDate(String selectedDate) {
        mSharedEditor = mPreference.edit();
        mSharedEditor.putString("DISPLAY_DATE", selectedDate);
        mSharedEditor.apply();
    }

    public String getDisplayDate() {
        return mPreference.getString("DISPLAY_DATE", null);
    }
    public void setGraphType(String type) {
        mSharedEditor = mPreference.edit();
        mSharedEditor.putString("GRAPH_TYPE", type);
        mSharedEditor.apply();
    }

    public String getGraphType() {
        // Null until setGraphType has been called once.
        return mPreference.getString("GRAPH_TYPE", null);
    }

}

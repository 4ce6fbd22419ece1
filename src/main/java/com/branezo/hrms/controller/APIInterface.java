/*
 * Declares the Retrofit HTTP endpoints the app calls, each as a method returning a Call that does
 * nothing until the caller executes or enqueues it. Paths are relative, so Retrofit resolves them
 * against the base URL of whichever Retrofit instance creates this interface. GET methods turn
 * their @Query arguments into URL query parameters. POST methods hand their @Body object to the
 * Retrofit converter for serialization, and each reply is converted into the declared model type.
 */
package com.branezo.hrms.controller;

import com.branezo.hrms.model.addNewrow_siteClerk.EmployeeList;
import com.branezo.hrms.model.addnewrow.AddNewRowRequest;
import com.branezo.hrms.model.addnewrow.NewRowDetails;
import com.branezo.hrms.model.attendancedata.AttendanceData;
import com.branezo.hrms.model.attendancedata.PDF_View_Model;
import com.branezo.hrms.model.helpdesk.HelpDeskNumber;
import com.branezo.hrms.model.membershiptype.MembershipType;
import com.branezo.hrms.model.myprofile.PersonalData;
import com.branezo.hrms.model.myprofile.ProfileData;
import com.branezo.hrms.model.previousdata.PreviousData;
import com.branezo.hrms.model.resetPassword.ResetPasswordData;
import com.branezo.hrms.model.resetPassword.ResetPasswordResponse;
import com.branezo.hrms.model.shifttype.ShiftType;
import com.branezo.hrms.model.sitecode.SiteCode;
import com.branezo.hrms.model.user_credentials.UserCredentials;
import com.branezo.hrms.model.viewDLA.DLAVerifyRequest;
import com.branezo.hrms.model.workcode.WorkCode;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Interface for Api calls
 **/

public interface APIInterface {

    /**
     * The combo type is fixed in the path, so this call takes no arguments; getShiftTypeList hits
     * the same endpoint with a different comboType value.
     */
    @GET("lookuptype/comboAction?comboType=MembershipType")
    Call<MembershipType> getMembershipTypeList();

    @GET("resourceallocation/dlaprojects")
    Call<SiteCode> getSitecodeList(@Query("date") String date);

    @GET("workmaster/combo/workcode")
    Call<WorkCode> getWorkcodeList();

    @GET("lookuptype/comboAction?comboType=ShiftType")
    Call<ShiftType> getShiftTypeList();

    /**
     * Sends the search text with a page number and page size, so callers page through results by
     * changing lrsPageNo while keeping lrsLimit.
     */
    @GET("employee/combo/allmemberno/suggestions")
    Call<EmployeeList> getMembernameList(@Query("query") String query, @Query("page") int lrsPageNo, @Query("limit") int lrsLimit);

    @GET("dailylabourattendance/fetchbyemployeeid?")
    Call<NewRowDetails> getNewRowList(@Query("employeeid") int empid);

    @GET("employee/fetch?")
    Call<PersonalData> getPersonalDetails(@Query("id") int employeeID);

    @GET("help/list")
    Call<HelpDeskNumber> getHelpdeskNoList();

    @GET("jobdetails/fetch?")
    Call<ProfileData> getProfileDetails(@Query("employeeId") int employeeId);

    @GET("dailylabourattendance/fetchbyparameters?")
    Call<AttendanceData> getAttendanceDataList(@Query("projectid") int projectid, @Query("effectivedate") String effectivedate);

    @GET("dailylabourattendance/fetchbylastdate?")
    Call<PreviousData> getPreviousDataList(@Query("projectid") int projectid, @Query("effectivedate") String effectivedate);

    /**
     * Despite the set prefix this is a GET: all five arguments become query parameters and the
     * reply is read as a PDF_View_Model.
     */
    @GET("dlaReport/export")
    Call<PDF_View_Model> setDLRDetails(@Query("action") String action, @Query("date") String date, @Query("projectCode") String projectCode,
                                       @Query("memType") String memType, @Query("workCategory") String workCategory);

    @POST("dailylabourattendance/save")
    Call<AttendanceData> setEmployeeDetailsList(@Body AddNewRowRequest list);

    @POST("usermaster/changepassword")
    Call<ResetPasswordResponse> setResetPassword(@Body ResetPasswordData data);

    /**
     * Posts to the same save path as setEmployeeDetailsList and differs only in the body type
     * sent.
     */
    @POST("dailylabourattendance/save")
    Call<AttendanceData> setDLAdetails(@Body DLAVerifyRequest list);

    @POST("login")
    Call<UserCredentials> postLoginCredentials();
}

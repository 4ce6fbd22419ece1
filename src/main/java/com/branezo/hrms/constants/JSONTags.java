/*
 * Names the JSON keys read from and written to server responses, grouped by area: response status,
 * dashboard, employee data, attendance edits, four-level leave approval, personal data, roles,
 * errors, permissions, photo, daily labour attendance and password reset. Each value must match
 * the server key exactly, including its case. The keys mix camelCase, lowercase and snake_case,
 * and EMAIL is capitalized as "Email". Several constants hold the same string. For example,
 * HTTP_STATUS and SUCCESS_MSG are both "success", and DATA and PERSONAL_DATA are both "data", so
 * different names can read the same key.
 */
package com.branezo.hrms.constants;

/**
 * JSONTags constants define each json tag from the Response JsonObject from the server.
 */
public interface JSONTags {

    //Server Response Elements
    String HTTP_STATUS = "success", CODE_MESSAGE = "message", SUCCESS_MSG = "success";

    //Dashboard
    String USER_DATA = "userData", MEMBERSHIP = "memberShip", MEMBERNO = "memberNo", MESSAGE = "message", EMPLOYEE = "employee";

    /**
     * Five constants share the value "message": MESSAGE, MESSAGE1, CODE_MESSAGE, STATUS_MESSAGE
     * and RESET_MESSAGE. Any of them reads the same key. The employee id constants are different
     * keys, not aliases: EMP_ID is "empid", EMPID is "employeeId" and EMP_IDS is "empids". Using
     * the wrong one reads a different field from the response, and a missing key does not match
     * silently.
     */
    String MESSAGE1 = "message", EMP_ID = "empid", FIELD = "field";
    //Employee Details
    /**
     * Employee data Tags
     */
    String BLOOD_GROUP = "bloodGroup", MEMBER_NO = "memberno", MEMBERTYPE = "memberType", FIRST_NAME = "first_name", MIDDLE_NAME = "middle_name", LAST_NAME = "last_name", MEMBER_NAME = "member_name", EFFECTIVE_DATE = "effectivedate", USERID = "userId";

    /**
     * Attendance modify tags
     */
    String IS_NEWRECORD = "is_new_record", WORKCODE = "work_code", WORKCATEGORY = "workCategory",WORK_POLICY_AMNT = "workpolicyamount",
    CHECK_IN = "check_in", CHECK_OUT = "check_out", CHECK_INTIME = "check_intime", CHECK_OUTTIME = "check_outtime", ATT_MASTER_ID = "att_master_id", ATTENDANCE_ID = "attendance_id", WORKCODE_ID = "work_code_id", MOD_CHECKIN = "modified_check_in", MOD_CHECKIN_DATE = "modified_checkin_date", MOD_CHECKOUT = "modified_check_out", MOD_CHECKOUT_DATE = "modified_checkout_date", ALLOWANCE = "allowance", TA = "ta", REMARKS = "remarks", MODI_CHECK_INTIME = "modified_check_intime", MODI_CHECK_OUTTIME = "modified_check_outtime", ATTENDANCE = "attendance", CHECKIN_DATE = "checkin_date", CHECKOUT_DATE = "checkout_date", SHIFT_TYPE_ID = "shifttypeid", SHIFT_TYPE_NAME = "shifttypename", PREVIOUS_DAY_CHECK_IN = "previous_day_check_in", CURRENT_DAY_CHECKIN = "current_day_check_in", PREVIOUS_DAY_CHECK_OUT = "previous_day_check_out", CURRENT_DAY_CHECKOUT = "current_day_check_out", MEM_SHIP_TYPE = "membership_type", COMPANY = "company", MEM_TYPE_ID = "mem_type_id", OVERTIME = "overtime", SALARY_TYPE = "salarytype", SALARY_TYPE_ID = "salary_type_id", DAILY_WAGE = "dailywage", GROSS_SALARY = "grosssalary", OT_AMOUNT = "otamount", LOOKUP = "lookup", ID = "id", MOD_OT = "modified_overtime", DATA = "data",
    // Application leave status
    LEVEL1_EMP_NAME = "level1employeename", LEVEL1_EMPLOYEE_ID = "level1employeeid", LEVEL1_STATUS = "level1status", LEVEL2_EMP_NAME = "level2employeename", LEVEL2_EMPLOYEE_ID = "level2employeeid", LEVEL2_STATUS = "level2status", LEVEL3_EMP_NAME = "level3employeename", LEVEL3_EMPLOYEE_ID = "level3employeeid", LEVEL3_STATUS = "level3status", LEVEL4_EMP_NAME = "level4employeename", LEVEL4_EMPLOYEE_ID = "level4employeeid", LEVEL4_STATUS = "level4status", DURATION = "duration",  NIGHT_ALLOWANCE_FLAG = "nightAllowanceFlag", PROJECT_ROLE = "projectRole", PROJECT_NAME = "projectname", PROJECT_ID = "projectid",

    // Personal Data
    PERSONAL_DATA = "data", FIRSTNAME = "firstName", ROLE = "role", USER = "user", MEDICAL_DATA = "medicalData", EMPID = "employeeId", EMP_IDS = "empids", DEVICE_ID = "deviceid", EMAIL = "Email", OT_CATEGORY_ID = "otcategoryid", LOGGED_DATE = "loggeddate", ATTACHMENT = "attachment", FILE_NAME = "filename", DISPLAY_VALUE = "displayValue",

    // Personal Data------- MY TEAM
    ROLEID = "roleId", ROLELEVELID = "roleLevelId", ROLENAME = "roleName", TOKEN = "token",

    //Error String
    ERROR_CODE = "errorCode", STATUS_CODE = "statusCode", FIELD_ERRORS = "fieldErrors", ERROR = "error", STATUS_MESSAGE = "message",

    // Permissions
    PERMISSIONS = "permissions",

    // PHOTO_DATA
    PHOTO_DATA = "photo",

    //Dla Attendance
    DLA_NONMEM_CS = "nonMemCS", DLA_NONMEM_WORKER = "nonMemWorker", DLA_NONMEM_TS = "nonMemTS", DLA_ACLASS_CS = "aClassCS", DLA_ACLASS_WORKER = "aClassWorker", DLA_ACLASS_TS = "aClassTS", DLA_CCLASS_CS = "cClassCS", DLA_CCLASS_WORKER = "cClassWorker", DLA_CCLASS_TS = "cClassTS", DLA_CATEGORY = "category",DLA_TOTAL = "total", DLA_OVERVIEW = "dlaClassDTOs", DLA_DTO_LIST = "dailyLabourAttendanceDTOList", DLA_SHIFT_TYPE = "dailyLabourAttendanceShiftType", DLA_SITE_CODE = "dailyLabourAttendanceSiteCode", DLA_SELECTED_DATE = "dlaSelectedDate", OPEN_DATE = "dlaOpenDate", ROOT_PROPERTY = "rootProperty", TOTAL_PROPERTY = "totalProperty",

    // PWD Reset
    PWDRESET = "pwdReset", RESET_MESSAGE = "message";


}

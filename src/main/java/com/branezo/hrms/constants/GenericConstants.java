/*
 * Shared constants: role codes, integer level codes, user messages, date and time patterns,
 * timings, bundle keys and table dimensions.
 */
package com.branezo.hrms.constants;

public interface GenericConstants {

    String SITE_CLERK = "S", SITE_LEADER = "L", WORKER = "W", NIGHT_SHIFT = "Night Shift";

    int NOTIFICATION = -1;

    // ROLE LEVEL
    int ATTENDANCE = 0;
    /**
     * These codes overlap. MY_PROFILE and CHANGE_PSWD are both 1, and LEAVE and LOGOUT are both 2,
     * so each pair cannot appear as separate cases in one switch and cannot be told apart by
     * value.
     */
    int MY_PROFILE = 1;
    int LEAVE = 2;
    int LOGOUT = 2;
    int TOTAL_COUNT = 3;
    int PAYROLL = 4;
    int TOTAL_WAGE = 6;
    int GROSS = 11;
    int CHANGE_PSWD = 1;

    String USER_ERROR_MESSAGE = "User name does not exist";

    String ERROR_MESSAGE = "Incorrect user name and password";
    /**
     * Day, month and four-digit year joined by hyphens; TIME is 24-hour hours and minutes.
     */
    String DATE = "dd-MM-yyyy";
    String TIME = "HH:mm";

    // Daily Labour Attendance
    String DLA_GRAPH_TYPE = "dlaGraphType";

    long SPLASH_SCREEN_TIME = 2000, SNACK_BAR_DISMISS_TIME = 10000;
    int columnCount = 11;
    int rowCount = 12;
    // Dashboard Table Header

    String AMOUNT = "Amount", COUNT = "Count";

    String IMG_BTN_UP = "up", IMG_BTN_DW = "down", PREV_FRAGMENT = "previousData", PREV_FRAGMENT_BUNDLE = "previousDataBundle", DLA_BUNDLE_REQUEST = "dlaBundleRequest", DLA_BUNDLE_REQUESTUPDATE = "dlaBundleRequestupdate", HOME_DISPLAY_VIEW = "home_display_view", VIEW_FRAGMENT = "viewfragment", PDF_EXTENSION = ".pdf";

    String DIRECTOR = "D", DD = "Detailed DLA", DLR_A = "DLR(A)", DLR = "DLR";
}

/*
 * Drives the attendance screen that opens after sign-in, using the Robolectric activities and the
 * local test server inherited from AppTestBase. The static helpers attendanceView, viewSite and
 * snackbar are shared with DlaTableTest. attendanceView waits until the first fragment and both of
 * its spinners are filled. viewSite selects a site and presses View, and snackbar reads the
 * snackbar text. The tests cover what the spinners hold, which role gets the DLA table or a
 * refusal, the no-data case, date picking, the help-desk call menu and keeping the auth token out
 * of the OkHttp log.
 */
package com.branezo.hrms;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Spinner;

import com.branezo.hrms.utils.CustomSharedPreference;
import com.branezo.hrms.views.activity.HomeActivity;
import com.branezo.hrms.views.attendance.DLA_Fragment;
import com.branezo.hrms.views.attendance.ViewFragment;

import com.google.gson.JsonArray;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.RuntimeEnvironment.getApplication;

public class AttendanceViewTest extends AppTestBase {

    /** Signs in and waits until the attendance view has its site codes and shift types. */
    static ViewFragment attendanceView(HomeActivity home) {
        // The fragment is added asynchronously, so the list is polled until it is non-empty before
        // get(0) can be cast.
        waitFor(() -> !home.getSupportFragmentManager().getFragments().isEmpty());
        ViewFragment view = (ViewFragment) home.getSupportFragmentManager().getFragments().get(0);
        // Each spinner is filled by its own server reply. Returning before both have items would
        // leave position 0 undefined for viewSite and for the assertions.
        waitFor(() -> ((Spinner) view.getView().findViewById(R.id.site_code_spinner)).getCount() > 0
                && ((Spinner) view.getView().findViewById(R.id.sp_shift_type)).getCount() > 0);
        return view;
    }

    /** Picks a site code and presses View. */
    static void viewSite(ViewFragment view, int position) {
        Spinner sites = view.getView().findViewById(R.id.site_code_spinner);
        sites.setSelection(position);
        // Calls the selection listener directly, with the position also passed as the row id, so
        // the fragment takes the new site before the View click below reads it.
        sites.getOnItemSelectedListener().onItemSelected(sites, null, position, position);
        view.getView().findViewById(R.id.btn_view).performClick();
    }

    static String snackbar(HomeActivity home) {
        // Waits until a snackbar is attached anywhere in the window, then reads it from the decor
        // view, because the snackbar does not sit inside the fragment's own view.
        waitFor(() -> home.findViewById(R.id.snackbar_text) != null);
        return text(home.getWindow().getDecorView(), R.id.snackbar_text);
    }

    @Test
    public void todaysSiteCodesAndShiftTypesFillTheSpinners() {
        ViewFragment view = attendanceView(signIn("leader", "leader123"));
        // The date field starts at today in zero-padded day-month-year form.
        assertEquals(new SimpleDateFormat("dd-MM-yyyy").format(new Date()), text(view.getView(), R.id.edt_date));
        Spinner sites = view.getView().findViewById(R.id.site_code_spinner);
        assertEquals(2, sites.getCount());
        assertEquals("SITE-A", sites.getItemAtPosition(0));
        assertEquals("General Shift", ((Spinner) view.getView().findViewById(R.id.sp_shift_type)).getItemAtPosition(0));
    }

    @Test
    public void aSiteLeaderGetsTheDlaTable() {
        HomeActivity home = signIn("leader", "leader123");
        ViewFragment view = attendanceView(home);
        viewSite(view, 0);
        waitFor(() -> !view.getChildFragmentManager().getFragments().isEmpty());
        assertTrue(view.getChildFragmentManager().getFragments().get(0) instanceof DLA_Fragment);
        // The request log is the failure message, so a mismatch prints every request the server
        // saw. LocalDate.toString gives the ISO yyyy-MM-dd form the query must carry next to
        // project 1361.
        assertTrue(server.getRequests().toString(), server.getRequests().toString().contains("projectid=1361&effectivedate=" + java.time.LocalDate.now()));
    }

    @Test
    public void aClerkOrAWorkerGetsTheSnackbarAndNoTable() {
        HomeActivity home = signIn("clerk", "clerk123");
        ViewFragment view = attendanceView(home);
        viewSite(view, 0);
        assertEquals("Please select another sitecode.", snackbar(home));
        // A refused role gets only the snackbar; no child fragment is ever added.
        assertTrue(view.getChildFragmentManager().getFragments().isEmpty());

        // For a first-time user, signIn lands on password reset (see LoginTest), so a HomeActivity
        // is built directly to reach the attendance screen with the newbie's stored login.
        signIn("newbie", "newbie123");
        home = org.robolectric.Robolectric.buildActivity(HomeActivity.class).setup().get();
        viewSite(attendanceView(home), 0);
        assertEquals("No permission to view attendance, Please choose another sitecode.", snackbar(home));
    }

    @Test
    public void aDayWithNoOverviewGivesTheNoDataDialogAndTheOpenDate() {
        HomeActivity home = signIn("leader", "leader123");
        ViewFragment view = attendanceView(home);
        // The site at position 1 has no overview for today, so a dialog appears and a snackbar
        // offers the open dates instead.
        viewSite(view, 1);
        assertEquals("No data available for the selected date", dialogMessage());
        assertTrue(snackbar(home).startsWith("Open dates are available from "));
    }

    @Test
    public void pickingADateReloadsTheSiteCodes() {
        ViewFragment view = attendanceView(signIn("leader", "leader123"));
        view.getView().findViewById(R.id.edt_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 11 is December. The field then reads
        // 11-12-2026 and the site-code request asks for 2026-12-11.
        picker.getDatePicker().updateDate(2026, 11, 11);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        // The work-code request follows the reload, so waiting for it makes sure the date field
        // and the request list are settled before they are checked.
        waitFor(() -> server.getRequests().toString().contains("workmaster/combo/workcode"));
        assertEquals("11-12-2026", text(view.getView(), R.id.edt_date));
        assertTrue(server.getRequests().contains("GET resourceallocation/dlaprojects?date=2026-12-11"));
    }

    @Test
    public void theHelpDeskListsTheNumbersAndCallsOne() throws Exception {
        HomeActivity home = signIn("leader", "leader123");
        attendanceView(home);
        home.findViewById(R.id.emer_call).performClick();
        waitFor(() -> ShadowPopupMenu.getLatestPopupMenu() != null);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup lists the help-desk numbers in the order the server returns them.
        assertEquals("+15550100", menu.getMenu().getItem(0).getTitle().toString());
        assertEquals("+15550101", menu.getMenu().getItem(1).getTitle().toString());

        // Without CALL_PHONE granted, picking an entry asks for the permission instead of dialing.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(1));
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(home).getNextStartedActivity().getAction());
        // The permission request was the only activity started, so no call intent went out before
        // the grant.
        assertNull(shadowOf(home).getNextStartedActivity());

        shadowOf(getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The same item, tapped after the grant, yields an ACTION_CALL whose tel: URI is built
        // from the item's title.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(1));
        Intent call = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+15550101", call.getDataString());

        JsonArray one = new JsonArray();
        one.add("+15550100");
        // Replacing helpDesk with a single number shows that the menu is rebuilt from a fresh
        // reply on each tap rather than reused.
        serverData().add("helpDesk", one);
        home.findViewById(R.id.emer_call).performClick();
        // Compares by identity with the earlier popup, so the wait ends only once a new menu
        // exists rather than on the stale one.
        waitFor(() -> ShadowPopupMenu.getLatestPopupMenu() != menu);
        assertEquals(1, ShadowPopupMenu.getLatestPopupMenu().getMenu().size());
    }

    @Test
    public void theTokenStaysOutOfTheLog() {
        List<String> log = new ArrayList<>();
        Handler handler = new Handler() {
            public void publish(LogRecord record) {
                log.add(record.getMessage());
            }

            public void flush() {
            }

            public void close() {
            }
        };
        // A java.util.logging handler on the logger named after OkHttpClient collects every
        // message the client's logging writes during sign-in.
        Logger.getLogger(OkHttpClient.class.getName()).addHandler(handler);
        try {
            attendanceView(signIn("leader", "leader123"));
        } finally {
            // Removed in finally so the handler stops collecting even when sign-in throws.
            Logger.getLogger(OkHttpClient.class.getName()).removeHandler(handler);
        }
        String token = CustomSharedPreference.getInstance().getUserLoginDetails().getUserdata().getToken();
        // The header line itself must be logged, so the next check cannot pass simply because
        // nothing was logged. The token's value must then appear in no line.
        assertTrue(log.stream().anyMatch(line -> line.startsWith("x-auth-token")));
        assertFalse(log.stream().anyMatch(line -> line.contains(token)));
    }
}

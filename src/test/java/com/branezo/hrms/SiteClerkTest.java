/*
 * Drives a signed-in clerk through the daily labour attendance screens of HomeActivity: the
 * attendance sheet, adding a new row, editing a listed row, pulling to refresh a list, and the DLR
 * export and page dialog. Most tests start from home(), which confirms the attendance view's date
 * dialog so the lookup lists are stored in CustomSharedPreference before any later fragment reads
 * them. Tests place fragments into content_frame with show. Screens the app opens itself are found
 * with top, which waits until the manager's last fragment has the wanted class. Checks compare the
 * views and the server's recorded request strings and stored day JSON.
 */
package com.branezo.hrms;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.branezo.hrms.model.attendancedata.PDF_View_Model;
import com.branezo.hrms.model.previousdata.PreviousData;
import com.branezo.hrms.model.viewDLA.DLAViewRequest;
import com.branezo.hrms.services.api_services.DLRPreviewService;
import com.branezo.hrms.utils.CustomSharedPreference;
import com.branezo.hrms.views.activity.HomeActivity;
import com.branezo.hrms.views.attendance.ListFragment;
import com.branezo.hrms.views.attendance.ViewFragment;
import com.branezo.hrms.views.dialog.ViewDLRDialog;
import com.branezo.hrms.views.fragments.AddNewRow;
import com.branezo.hrms.views.fragments.Attendance;
import com.branezo.hrms.views.fragments.EditListItemRow;
import com.branezo.hrms.views.fragments.Employee_Details;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SiteClerkTest extends AppTestBase {
    /**
     * LocalDate.toString gives the ISO text: a four-digit year, month and day joined by hyphens.
     * The tests expect this same text in current_date, in query strings and in saved rows.
     */
    private final String today = LocalDate.now().toString();

    /** Signs the clerk in; the attendance view stores the site codes, shift types and work codes. */
    private HomeActivity home() {
        HomeActivity home = signIn("clerk", "clerk123");
        ViewFragment view = AttendanceViewTest.attendanceView(home);
        // The click opens the date picker. button1 is the positive button of the latest dialog, so
        // the preset date is accepted as it stands.
        view.getView().findViewById(R.id.edt_date).performClick();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        // Returning only once the work codes are stored keeps the later fragments from reading a
        // null list.
        waitFor(() -> CustomSharedPreference.getInstance().getWorkcodeList() != null);
        return home;
    }

    /**
     * commit does not run the transaction at once, so the view is waited for. The fragment passed
     * in is returned so its view can be read.
     */
    private static <T extends Fragment> T show(HomeActivity home, T fragment) {
        home.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
        waitFor(() -> fragment.getView() != null);
        return fragment;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T top(HomeActivity home, Class<T> type) {
        // Clicks commit their transactions later, so the manager's last fragment is polled until
        // it has the wanted class. The list is then read again for the cast.
        waitFor(() -> type.isInstance(last(home.getSupportFragmentManager().getFragments())));
        return (T) last(home.getSupportFragmentManager().getFragments());
    }

    private static Fragment last(List<Fragment> fragments) {
        // An empty manager gives null, so isInstance is false and the wait goes on instead of
        // throwing.
        return fragments.isEmpty() ? null : fragments.get(fragments.size() - 1);
    }

    /**
     * Reads the adapter's items in position order, so assertEquals also checks their order.
     */
    private static List<Object> items(Spinner spinner) {
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) {
            items.add(spinner.getItemAtPosition(i));
        }
        return items;
    }

    /**
     * updateTime only moves the picker. The positive-button click is what hands the time to the
     * field's listener.
     */
    private static void pickTime(View field, int hour, int minute) {
        field.performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
    }

    /**
     * Each step below works on the same sheet view. Stopping the server at the end therefore runs
     * after all the successful fetches.
     */
    @Test
    public void theAttendanceSheetFillsItsListsTogglesTheDayOpensRowsAndViewsTheFirstSite() {
        HomeActivity home = home();
        View sheet = show(home, Attendance.newInstance("sheet", 0)).getView();
        Spinner shiftTypes = sheet.findViewById(R.id.shift_type_spinner);
        Spinner memberships = sheet.findViewById(R.id.membership_type);
        // The adapters are set only once the lookup lists have loaded, so the spinners are read
        // after that.
        waitFor(() -> shiftTypes.getAdapter() != null && memberships.getAdapter() != null);
        assertEquals(Arrays.asList("General Shift", "Night Shift"), items(shiftTypes));
        assertEquals(Arrays.asList("A Class", "C Class", "Non Member"), items(memberships));
        assertEquals(today, text(sheet, R.id.current_date));
        // lastDate steps one day back. After that currentDate is visible and brings the date back
        // to today.
        sheet.findViewById(R.id.lastDate).performClick();
        assertEquals(LocalDate.now().minusDays(1).toString(), text(sheet, R.id.current_date));
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.currentDate).getVisibility());
        sheet.findViewById(R.id.currentDate).performClick();
        assertEquals(today, text(sheet, R.id.current_date));

        sheet.findViewById(R.id.view_button).performClick();
        // 1361 is the project id the first site carries in this test data. The query is built with
        // a leading "&" after "?".
        waitFor(() -> server.getRequests().contains("GET dailylabourattendance/fetchbyparameters?&projectid=1361&effectivedate=" + today));
        RecyclerView listed = top(home, ListFragment.class).getView().findViewById(R.id.recyclerview_list);
        assertEquals(2, listed.getChildCount());

        TableLayout rows = sheet.findViewById(R.id.emp_record);
        // Cells 6 and 7 of the first row show the hours as "8hrs" and "2hrs".
        assertEquals(4, rows.getChildCount());
        assertEquals("8hrs", ((TextView) ((TableRow) rows.getChildAt(0)).getChildAt(6)).getText().toString());
        assertEquals("2hrs", ((TextView) ((TableRow) rows.getChildAt(0)).getChildAt(7)).getText().toString());
        ((CheckBox) sheet.findViewById(R.id.select_all)).setChecked(true);
        for (int row = 0; row < rows.getChildCount(); row++) {
            assertTrue(((CheckBox) ((TableRow) rows.getChildAt(row)).getChildAt(0)).isChecked());
        }
        // Row index 1 opens Employee_Details, and the row index arrives as param2.
        rows.getChildAt(1).performClick();
        Employee_Details employee = top(home, Employee_Details.class);
        assertEquals(1, employee.getArguments().getInt("param2"));
        View details = employee.getView();
        assertEquals("class1", text(details, R.id.emp_membership));
        assertEquals(Arrays.asList("WC-Mason", "WC-Helper"), items(details.findViewById(R.id.emp_work_code)));
        ((TextView) details.findViewById(R.id.emp_ta)).setText("55");
        assertEquals("55", CustomSharedPreference.getInstance().getEmpDetails().get(8));
        pickTime(details.findViewById(R.id.in_time), 9, 0);
        pickTime(details.findViewById(R.id.out_time), 17, 30);
        // 09:00 to 17:30 is 510 minutes, shown as 08 hrs 30 minutes.
        assertEquals("08 hrs 30 minutes", text(details, R.id.duration_id));

        server.stop();
        // With the server stopped, the same click fails and shows a dialog starting "Failed to
        // connect".
        sheet.findViewById(R.id.view_button).performClick();
        assertTrue(dialogMessage().startsWith("Failed to connect"));
    }

    @Test
    public void emptyLookupListsLeaveTheSpinnersEmpty() throws Exception {
        // The empty arrays are put into the server data before sign-in. The sheet is opened
        // without home(), so the date dialog is never confirmed.
        serverData().add("shiftTypes", new JsonArray());
        serverData().add("membershipTypes", new JsonArray());
        View sheet = show(signIn("clerk", "clerk123"), Attendance.newInstance("sheet", 0)).getView();
        Spinner shiftTypes = sheet.findViewById(R.id.shift_type_spinner);
        Spinner memberships = sheet.findViewById(R.id.membership_type);
        waitFor(() -> shiftTypes.getAdapter() != null && memberships.getAdapter() != null);
        assertEquals(0, shiftTypes.getCount());
        assertEquals(0, memberships.getCount());
    }

    @Test
    public void aNewRowFindsTheMemberAndIsSaved() {
        HomeActivity home = home();
        View sheet = show(home, Attendance.newInstance("sheet", 0)).getView();
        sheet.findViewById(R.id.add_new_row_button).performClick();
        View row = top(home, AddNewRow.class).getView();
        AutoCompleteTextView number = row.findViewById(R.id.new_emp_mno);
        // new_in_time stays disabled until a member has been picked.
        assertTrue(!row.findViewById(R.id.new_in_time).isEnabled());
        number.setText("M-20");
        // "M-20" matches three member numbers. "M-203" narrows the list to one.
        waitFor(() -> number.getAdapter() != null && number.getAdapter().getCount() == 3);
        number.setText("M-203");
        waitFor(() -> number.getAdapter() != null && number.getAdapter().getCount() == 1);
        // The listener is called by hand with position 0, which picks the only suggestion left.
        number.getOnItemClickListener().onItemClick(null, null, 0, 0);
        waitFor(() -> text(row, R.id.new_member_name).equals("Tom Fitter"));
        assertEquals("Non Member", text(row, R.id.new_emp_membership));
        assertTrue(row.findViewById(R.id.new_in_time).isEnabled());

        pickTime(row.findViewById(R.id.new_in_time), 22, 0);
        pickTime(row.findViewById(R.id.new_out_time), 6, 15);
        // 22:00 to 06:15 crosses midnight: 2 h to midnight plus 6 h 15 m makes 8 h 15 m. The same
        // span is saved as 8.25, that is 8 + 15/60.
        assertEquals("08 hrs 15 minutes", text(row, R.id.new_duration_id));
        Spinner codes = row.findViewById(R.id.new_emp_work_code);
        assertEquals(Arrays.asList("WC-Mason", "WC-Helper"), items(codes));
        codes.setSelection(1);
        // The listener is called directly so the choice takes effect at once. Index 1 is
        // WC-Helper, which is saved as work_code_id "2".
        codes.getOnItemSelectedListener().onItemSelected(codes, null, 1, 1);
        ((TextView) row.findViewById(R.id.new_emp_remarks)).setText("late bus");
        ((TextView) row.findViewById(R.id.new_ot_hour)).setText(".");
        row.findViewById(R.id.btnBtmLeft).performClick();
        assertEquals("Please enter a valid number", ShadowToast.getTextOfLatestToast());
        ((TextView) row.findViewById(R.id.new_ot_hour)).setText("1.5");
        row.findViewById(R.id.btnBtmLeft).performClick();
        assertEquals("Saved successfully", dialogMessage());
        String day = server.getDay(1361, today);
        // The checks are substrings of the serialized day, so they also depend on the order of the
        // keys.
        assertTrue(day, day.contains("\"memberno\":\"M-203\",\"member_name\":\"Tom Fitter\""));
        assertTrue(day, day.contains("\"check_intime\":\"22:00\",\"check_outtime\":\"06:15\",\"work_code_id\":\"2\""));
        assertTrue(day, day.contains("\"duration\":8.25"));
        assertTrue(day, day.contains("\"remarks\":\"late bus\""));
        assertEquals(1, server.getRequests().stream().filter("POST dailylabourattendance/save"::equals).count());
    }

    @Test
    public void aListedRowIsEditedAndTheListShowsTheChange() {
        HomeActivity home = home();
        // Index 0 is the ViewFragment that home() opened.
        ViewFragment view = (ViewFragment) home.getSupportFragmentManager().getFragments().get(0);
        // The date is typed as day-month-year without leading zeros; for example, the 5th of March
        // is "5-3-" followed by the year.
        type(home, R.id.edt_date, LocalDate.now().getDayOfMonth() + "-" + LocalDate.now().getMonthValue() + "-" + LocalDate.now().getYear());
        AttendanceViewTest.viewSite(view, 0);
        waitFor(() -> CustomSharedPreference.getInstance().getAttendanceDetails() != null);

        Bundle arguments = new Bundle();
        DLAViewRequest request = new DLAViewRequest();
        request.setDate(today);
        request.setSite_code(1361);
        // The ListFragment is built by hand from the stored attendance details and a request for
        // site 1361 on today.
        arguments.putParcelable("viewfragment", CustomSharedPreference.getInstance().getAttendanceDetails());
        arguments.putParcelable("dlaBundleRequest", request);
        ListFragment list = new ListFragment();
        list.setArguments(arguments);
        RecyclerView rows = show(home, list).getView().findViewById(R.id.recyclerview_list);
        assertEquals(2, rows.getChildCount());
        assertEquals("Duration: 8.0", text(rows.getChildAt(1), R.id.tv_duration));

        rows.getChildAt(1).findViewById(R.id.linearLayout_list).performClick();
        EditListItemRow edit = top(home, EditListItemRow.class);
        assertEquals("M-202", text(edit.getView(), R.id.edit_emp_mno));
        assertEquals("16:30", text(edit.getView(), R.id.edit_out_time));
        // Moving the out time from 16:30 to 18:30 adds two hours to the 8.0 shown above. The edit
        // screen shows "10", while the list shows "10.0".
        pickTime(edit.getView().findViewById(R.id.edit_out_time), 18, 30);
        assertEquals("10", text(edit.getView(), R.id.edit_duration_id));
        ((TextView) edit.getView().findViewById(R.id.edit_emp_remarks)).setText("sick");
        edit.getView().findViewById(R.id.editSave).performClick();
        // Saving shows the refreshed list as a child fragment of the edit screen, not of the
        // activity.
        waitFor(() -> !edit.getChildFragmentManager().getFragments().isEmpty());
        RecyclerView saved = edit.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerview_list);
        assertEquals(2, saved.getChildCount());
        assertEquals("Out: 18:30", text(saved.getChildAt(1), R.id.tv_mem_out));
        assertEquals("Duration: 10.0", text(saved.getChildAt(1), R.id.tv_duration));
        // Row 1 of the stored day is the edited one. Its member, employee id, work code and
        // attendance stay as they were, and only the remarks change.
        JsonObject row = new JsonParser().parse(server.getDay(1361, today)).getAsJsonObject().getAsJsonArray("rows").get(1).getAsJsonObject();
        assertEquals("M-202", row.get("memberno").getAsString());
        assertEquals(202, row.get("empid").getAsInt());
        assertEquals("2", row.get("work_code_id").getAsString());
        assertEquals(1, row.get("attendance").getAsInt());
        assertEquals("sick", row.get("remarks").getAsString());
    }

    @Test
    public void aPullOnTheListOfAnEarlierDayFetchesTheDay() {
        HomeActivity home = home();
        Bundle arguments = new Bundle();
        DLAViewRequest request = new DLAViewRequest();
        request.setDate(today);
        request.setSite_code(1361);
        // The empty DTO list gives the list data, so opening it sends no fetch, as the assertion
        // below checks.
        arguments.putParcelable("previousDataBundle", new Gson().fromJson("{\"data\":{\"dailyLabourAttendanceDTOList\":[]}}", PreviousData.class));
        arguments.putParcelable("dlaBundleRequest", request);
        ListFragment list = new ListFragment();
        list.setArguments(arguments);
        View pull = show(home, list).getView().findViewById(R.id.swipeRefreshLayout_list);
        String fetch = "GET dailylabourattendance/fetchbyparameters?&projectid=1361&effectivedate=" + today;
        assertFalse(server.getRequests().contains(fetch));
        // MotionEvent.obtain takes down time, event time, action, x, y and meta state. Moving from
        // y 0 to y 400 over 100 ms is a downward pull that starts a refresh.
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 0, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 10, 400, 0));
        waitFor(() -> server.getRequests().contains(fetch));
    }

    @Test
    public void theDlrPreviewAsksForTheExportAndShowsItsPage() {
        HomeActivity home = home();
        String[] failure = new String[1];
        // The test waits only for onFailure. What it needs is the recorded export request, which
        // gets memType=All and workCategory=All added to the given date and project code.
        new DLRPreviewService(home).setDLRDetails(CustomSharedPreference.getInstance().getUserLoginDetails().getUserdata().getToken(),
                today, "SITE-A", new DLRPreviewService.DLRPreviewResponseReceived() {
                    public void onSuccess(PDF_View_Model pdfViewModel) {
                    }

                    public void onFailure(String errorMessage) {
                        failure[0] = errorMessage;
                    }

                    public void onNoInternet() {
                    }
                });
        waitFor(() -> failure[0] != null);
        assertTrue(server.getRequests().contains("GET dlaReport/export?action=pdf&date=" + today + "&projectCode=SITE-A&memType=All&workCategory=All"));

        String url = "http://203.0.113.10:1077/HRMS/dlaReport/export?action=pdf&date=" + today + "&projectCode=SITE-A";
        ViewDLRDialog dialog = new ViewDLRDialog(home, url, "DLR");
        // The dialog shows the title in header_text and loads the URL in its WebView. img_back
        // dismisses the dialog.
        dialog.showDialog();
        View page = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("DLR", text(page, R.id.header_text));
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        page.findViewById(R.id.img_back).performClick();
        assertFalse(dialog.isShowing());
    }
}

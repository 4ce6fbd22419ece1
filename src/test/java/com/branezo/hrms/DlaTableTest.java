/*
 * Exercises the DLA table, a child fragment reached through AttendanceViewTest's helpers. table()
 * optionally types yesterday's date, views the first site and waits for the child fragment. The
 * tests read table cells and the status panel behind the arrow, and run verify by a site leader
 * and approve by a director, each with success and failure. They also switch between the count and
 * amount charts, download and open PDF reports, and send one row model through a Parcel. The
 * server data keeps today unverified and yesterday already verified, and the verify and approve
 * tests depend on that split.
 */
package com.branezo.hrms;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.os.Parcel;
import android.view.View;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.branezo.hrms.model.attendancedata.DLA_DTO_List;
import com.branezo.hrms.views.activity.HomeActivity;
import com.branezo.hrms.views.attendance.AttendanceChart;
import com.branezo.hrms.views.attendance.DLA_Fragment;
import com.branezo.hrms.views.attendance.ViewFragment;
import com.github.mikephil.charting.charts.BarChart;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

public class DlaTableTest extends AppTestBase {

    /** Signs in, views the first site of the given date offset and returns the DLA table. */
    private DLA_Fragment table(HomeActivity home, boolean yesterday) {
        ViewFragment view = AttendanceViewTest.attendanceView(home);
        if (yesterday) {
            java.time.LocalDate day = java.time.LocalDate.now().minusDays(1);
            // Types the date as day-month-year without zero padding, so a single-digit day or
            // month stays one digit.
            type(home, R.id.edt_date, day.getDayOfMonth() + "-" + day.getMonthValue() + "-" + day.getYear());
        }
        AttendanceViewTest.viewSite(view, 0);
        waitFor(() -> !view.getChildFragmentManager().getFragments().isEmpty());
        // The table is the attendance view's first child fragment and is added only after the
        // server replies.
        return (DLA_Fragment) view.getChildFragmentManager().getFragments().get(0);
    }

    private static String cell(TableLayout table, int row, int column) {
        // Each row is a TableRow of TextViews. Rows and columns both count from zero, and the
        // header rows are included in the row count.
        return ((TextView) ((TableRow) table.getChildAt(row)).getChildAt(column)).getText().toString();
    }

    private static PopupMenu menu(HomeActivity home, int icon) {
        home.findViewById(icon).performClick();
        return ShadowPopupMenu.getLatestPopupMenu();
    }

    @Test
    public void theTableShowsTheTwelveCategoriesAndTheArrowShowsTheNames() {
        HomeActivity home = signIn("leader", "leader123");
        View view = table(home, false).getView();
        TableLayout table = view.findViewById(R.id.dla_record);
        // Two header rows come before one row per category, so the twelve categories sit at rows 2
        // to 13, with Present first and Gross last.
        assertEquals(2 + 12, table.getChildCount());
        assertEquals("Present", cell(table, 2, 0));
        assertEquals("Gross", cell(table, 13, 0));
        assertEquals("45", cell(table, 2, 10));
        assertEquals(View.GONE, view.findViewById(R.id.dla_status).getVisibility());
        // The arrow reveals the status panel with the clerk, leader and director names. The leader
        // field stays empty until the day is verified.
        view.findViewById(R.id.btnUp).performClick();
        assertEquals(View.VISIBLE, view.findViewById(R.id.dla_status).getVisibility());
        assertEquals("Cara Clerk", text(view, R.id.dla_siteclerk));
        assertEquals("", text(view, R.id.dla_leader));
    }

    @Test
    public void aLeaderVerifiesTheDay() {
        HomeActivity home = signIn("leader", "leader123");
        View view = table(home, false).getView();
        Button verify = view.findViewById(R.id.verify_button);
        assertEquals("VERIFY", verify.getText().toString());
        verify.performClick();
        // The leader's name is filled in as soon as the save succeeds, before the dialog is
        // dismissed.
        assertEquals("Saved successfully", dialogMessage());
        assertEquals("Lena Leader", text(view, R.id.dla_leader));
        ShadowDialog.getLatestDialog().findViewById(R.id.posBtn).performClick();
        // After the dialog's positive button, the label reads VERIFIED and the button stops taking
        // clicks, so the day cannot be verified twice.
        assertEquals("VERIFIED", verify.getText().toString());
        assertFalse(verify.isClickable());
        assertTrue(server.getRequests().contains("POST dailylabourattendance/save"));

        // Yesterday comes from the server already verified, so a fresh sign-in shows the same
        // locked state without any click.
        verify = table(signIn("leader", "leader123"), true).getView().findViewById(R.id.verify_button);
        assertEquals("VERIFIED", verify.getText().toString());
        assertFalse(verify.isClickable());
    }

    @Test
    public void aFailedVerifyHidesTheProgressAndSaysSo() {
        View view = table(signIn("leader", "leader123"), false).getView();
        // Stopping the server after the table has loaded makes only the verify request fail.
        server.stop();
        view.findViewById(R.id.verify_button).performClick();
        assertTrue(dialogMessage().startsWith("Failed to connect"));
        // On failure the progress bar is hidden and the label stays VERIFY.
        assertEquals(View.GONE, view.findViewById(R.id.prgrs_bar).getVisibility());
        assertEquals("VERIFY", ((Button) view.findViewById(R.id.verify_button)).getText().toString());
    }

    @Test
    public void aDirectorWaitsForTheLeaderThenApproves() {
        HomeActivity home = signIn("director", "director123");
        View view = table(home, false).getView();
        // On today's unverified day, a director sees the waiting message and a button that ignores
        // clicks.
        assertEquals("Waiting for approval", text(view, R.id.approval_msg));
        assertFalse(view.findViewById(R.id.verify_button).isClickable());

        home = signIn("director", "director123");
        view = table(home, true).getView();
        Button approve = view.findViewById(R.id.verify_button);
        // On the verified day the message is INVISIBLE, so it keeps its space, and the button
        // offers APPROVE.
        assertEquals(View.INVISIBLE, view.findViewById(R.id.approval_msg).getVisibility());
        assertEquals("APPROVE", approve.getText().toString());
        approve.performClick();
        assertEquals("Saved successfully", dialogMessage());
        // The save has already succeeded when the dialog appears, so closing it with the negative
        // button still leaves the day APPROVED.
        ShadowDialog.getLatestDialog().findViewById(R.id.negBtn).performClick();
        assertEquals("APPROVED", approve.getText().toString());
        assertEquals("Dev Director", text(view, R.id.dla_director));
    }

    @Test
    public void theChartMenuDrawsCountOrAmountAndTheTableIconGoesBack() {
        HomeActivity home = signIn("leader", "leader123");
        DLA_Fragment dla = table(home, false);
        // menu() returns whatever popup was latest, so it relies on the icon click opening its
        // popup synchronously.
        PopupMenu menu = menu(home, R.id.attendance_chart);
        // Item 0 draws the count chart, which has four x-axis labels and six data sets.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        waitFor(() -> !dla.getChildFragmentManager().getFragments().isEmpty());
        AttendanceChart chart = (AttendanceChart) dla.getChildFragmentManager().getFragments().get(0);
        BarChart bars = chart.getView().findViewById(R.id.chart);
        assertEquals(java.util.Arrays.asList("Present", "Half Day", "Absent", "Total Count"), bars.getData().getXVals());
        assertEquals(6, bars.getData().getDataSetCount());

        // The table icon removes the chart child fragment and hides itself.
        home.findViewById(R.id.attendance_table).performClick();
        waitFor(() -> dla.getChildFragmentManager().getFragments().isEmpty());
        assertEquals(View.INVISIBLE, home.findViewById(R.id.attendance_table).getVisibility());

        menu = menu(home, R.id.attendance_chart);
        // Item 1 draws the amount chart with five wage labels, in the same child slot that the
        // count chart used.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(1));
        waitFor(() -> !dla.getChildFragmentManager().getFragments().isEmpty());
        bars = dla.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.chart);
        assertEquals(java.util.Arrays.asList("Daily Wage", "Total Wage", "TA", "Night Allowance", "Gross"), bars.getData().getXVals());
    }

    @Test
    public void aReportIsDownloadedAndOpened() throws Exception {
        // Storage permissions are granted up front, so the download writes its file without a
        // permission prompt.
        shadowOf(getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        HomeActivity home = signIn("leader", "leader123");
        table(home, false);
        PopupMenu menu = menu(home, R.id.dlr_preview);
        // The third entry is DLR(A). Item 1, picked below, is saved as 1361_dlr.pdf.
        assertEquals("DLR(A)", menu.getMenu().getItem(2).getTitle().toString());
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(1));
        Intent[] open = new Intent[1];
        // Drains started activities until an ACTION_VIEW one appears. The one-element array lets
        // the lambda hand that intent back to the test.
        waitFor(() -> (open[0] = shadowOf(home).getNextStartedActivity()) != null && Intent.ACTION_VIEW.equals(open[0].getAction()));
        assertEquals("application/pdf", open[0].getType());
        // The PDF is opened through the app provider's content URI, which points into
        // Download/HRMS.
        assertEquals("content://com.branezo.hrms.provider/external_files/Download/HRMS/1361_dlr.pdf", open[0].getDataString());
        File pdf = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "HRMS/1361_dlr.pdf");
        // ISO-8859-1 maps each byte to exactly one char, so the binary PDF decodes without errors
        // and its header and site text can be searched.
        String content = new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1");
        assertTrue(content.startsWith("%PDF"));
        assertTrue(content.contains("SITE-A"));
    }

    @Test
    public void aFailedDownloadOpensNothing() {
        shadowOf(getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        HomeActivity home = signIn("leader", "leader123");
        table(home, false);
        // The server is stopped after the table is shown, so only the report download fails.
        server.stop();
        PopupMenu menu = menu(home, R.id.dlr_preview);
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(2));
        // The toast marks the end of the failed download, so the checks below run only after it
        // appears.
        waitFor(() -> "The report could not be downloaded".equals(ShadowToast.getTextOfLatestToast()));
        Intent open;
        // Every activity started so far is inspected, and none may be a VIEW of a report.
        while ((open = shadowOf(home).getNextStartedActivity()) != null) {
            assertFalse(Intent.ACTION_VIEW.equals(open.getAction()));
        }
        // Item 2's file, 1361_dlra.pdf, must not be left behind by the failed download.
        assertFalse(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "HRMS/1361_dlra.pdf").exists());
    }

    @Test
    public void aRowWithoutNumbersPassesThroughAParcel() {
        // The JSON has no attendance or duration field, so Gson leaves both at their default.
        DLA_DTO_List row = new Gson().fromJson("{\"id\":7,\"memberno\":\"M-9\",\"overtime\":1.5}", DLA_DTO_List.class);
        Parcel parcel = Parcel.obtain();
        row.writeToParcel(parcel, 0);
        // Rewinds the parcel to the start before reading, because writing leaves the position at
        // the end.
        parcel.setDataPosition(0);
        DLA_DTO_List copy = DLA_DTO_List.CREATOR.createFromParcel(parcel);
        assertEquals("M-9", copy.getMemberNo());
        assertEquals(Double.valueOf(1.5), copy.getOverTime());
        // Absent numbers come back as null after the round trip.
        assertNull(copy.getAttendance());
        assertNull(copy.getDuration());
    }
}

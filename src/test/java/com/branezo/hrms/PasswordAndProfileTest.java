/*
 * Tests password change and the profile screen. The change helper fills the three password fields
 * and presses save on a reset screen reached by a first-time sign-in. Checks cover a stored
 * change, each local validation message, a server failure and an offline device. profile() signs
 * in and holds the server's lock while MyProfileActivity is built and laid out, then waits for two
 * of its fields. The profile tests read the login, job and employee record, with and without a
 * photo.
 */
package com.branezo.hrms;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;

import com.branezo.hrms.utils.CustomSharedPreference;
import com.branezo.hrms.views.activity.HomeActivity;
import com.branezo.hrms.views.activity.LoginActivity;
import com.branezo.hrms.views.activity.MyProfileActivity;
import com.branezo.hrms.views.activity.PasswordResetActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

public class PasswordAndProfileTest extends AppTestBase {

    /**
     * Each call overwrites all three fields, so one reset screen can be reused for several
     * attempts.
     */
    private static void change(PasswordResetActivity reset, String current, String next, String confirm) {
        type(reset, R.id.current_password, current);
        type(reset, R.id.new_password, next);
        type(reset, R.id.confirm_password, confirm);
        reset.findViewById(R.id.save_pswd_button).performClick();
    }

    @Test
    public void aValidChangeIsStoredAndLeadsHome() {
        PasswordResetActivity reset = signIn("newbie", "newbie123");
        change(reset, "newbie123", "fresh456", "fresh456");
        assertEquals("Your password has been changed", dialogMessage());
        ShadowDialog.getLatestDialog().findViewById(R.id.posBtn).performClick();
        assertTrue(next(reset) instanceof HomeActivity);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.input_name, "newbie");
        type(login, R.id.input_password, "newbie123");
        login.findViewById(R.id.login_button).performClick();
        // The old password is now rejected and the new one accepted, which shows the change was
        // stored on the server.
        assertEquals("Invalid user name or password", dialogMessage());
        assertTrue(signIn("newbie", "fresh456") instanceof HomeActivity);
    }

    @Test
    public void eachWrongEntryShowsItsMessageAndSendsNothing() {
        PasswordResetActivity reset = signIn("newbie", "newbie123");
        change(reset, "", "fresh456", "fresh456");
        // With the current password empty, only its error text is shown.
        assertEquals(View.VISIBLE, reset.findViewById(R.id.current_pswd_error_text).getVisibility());
        change(reset, "newbie123", "", "fresh456");
        assertEquals("Please enter a new password", text(reset.getWindow().getDecorView(), R.id.new_pswd_error_text));
        change(reset, "newbie123", "newbie123", "newbie123");
        assertEquals("The new password must differ from the current one", dialogMessage());
        change(reset, "newbie123", "fresh456", "fresh789");
        assertEquals("The new password and the confirmation do not match", dialogMessage());
        // A wrong current password is refused like the other cases, and the final check shows no
        // changepassword request was sent for any of the five attempts.
        change(reset, "wrong", "fresh456", "fresh456");
        assertEquals("The current password is incorrect", dialogMessage());
        assertFalse(server.getRequests().toString().contains("changepassword"));
    }

    @Test
    public void aFailedOrOfflineChangeHidesTheProgress() {
        PasswordResetActivity reset = signIn("newbie", "newbie123");
        // With the server down, the request fails with a connection dialog and the progress bar is
        // hidden again.
        server.stop();
        change(reset, "newbie123", "fresh456", "fresh456");
        assertTrue(dialogMessage().startsWith("Failed to connect"));
        assertEquals(View.GONE, reset.findViewById(R.id.prgrs_bar).getVisibility());

        ShadowDialog.getLatestDialog().dismiss();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the request is not sent: a snackbar reports it and the progress
        // bar stays hidden.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        change(reset, "newbie123", "fresh456", "fresh456");
        assertEquals(View.GONE, reset.findViewById(R.id.prgrs_bar).getVisibility());
        assertEquals("No internet connection", text(reset.getWindow().getDecorView(), R.id.snackbar_text));
    }

    /** Opens My profile and waits for its records. */
    private View profile() {
        signIn("leader", "leader123");
        View root;
        // The server answers one request at a time, under its own lock: holding it keeps the
        // replies back until the screen is laid out, as on a phone.
        synchronized (server) {
            root = Robolectric.buildActivity(MyProfileActivity.class).setup().get().getWindow().getDecorView();
            // An exact 480 by 800 size gives every view real bounds before the replies arrive.
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
        }
        // The blood group and the work category come from different replies, so both must be
        // filled before the record is read.
        waitFor(() -> !text(root, R.id.bloodGroup).isEmpty() && !text(root, R.id.workcategory).isEmpty());
        return root;
    }

    @Test
    public void myProfileShowsTheLoginTheJobAndTheEmployeeRecord() {
        View root = profile();
        assertEquals("Lena Leader", text(root, R.id.profile_emp_name));
        assertEquals("M-101", text(root, R.id.profile_emp_id));
        assertEquals("Site Leader", text(root, R.id.memberRole));
        assertEquals("A Class", text(root, R.id.membership));
        assertEquals("Supervisor", text(root, R.id.workcategory));
        assertEquals("O+", text(root, R.id.bloodGroup));
        assertTrue(((ImageView) root.findViewById(R.id.my_profile_photo)).getDrawable() instanceof BitmapDrawable);
        assertEquals(101, CustomSharedPreference.getInstance().getUserLoginDetails().getUserdata().getEmpId());
    }

    @Test
    public void aProfileWithoutAPhotoStillShowsTheRecord() throws Exception {
        // Removes the photo from the server data, so the profile reply carries no image.
        serverData().remove("photo");
        View root = profile();
        // Runs every pending main-thread task, so any late image handling finishes before the
        // photo view is checked.
        shadowOf(getMainLooper()).idle();
        assertEquals("O+", text(root, R.id.bloodGroup));
        // The record still shows, but the photo view holds no decoded bitmap.
        assertFalse(((ImageView) root.findViewById(R.id.my_profile_photo)).getDrawable() instanceof BitmapDrawable);
    }
}

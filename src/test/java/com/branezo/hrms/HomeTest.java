/*
 * Checks the home screen after sign-in. It expects the attendance fragment first and the toolbar
 * title. The navigation drawer has three entries: the second opens password change and the third
 * logs out after a confirmation. The toolbar button shows the drawer and changes the title.
 */
package com.branezo.hrms;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.branezo.hrms.utils.CustomSharedPreference;
import com.branezo.hrms.views.activity.HomeActivity;
import com.branezo.hrms.views.activity.LoginActivity;
import com.branezo.hrms.views.activity.PasswordResetActivity;
import com.branezo.hrms.views.attendance.ViewFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class HomeTest extends AppTestBase {

    @Test
    public void homeShowsTheTitleTheDrawerAndAttendanceFirst() {
        HomeActivity home = signIn("leader", "leader123");
        waitFor(() -> !home.getSupportFragmentManager().getFragments().isEmpty());
        assertTrue(home.getSupportFragmentManager().getFragments().get(0) instanceof ViewFragment);
        assertEquals("Attendance", text(home.getWindow().getDecorView(), R.id.toolbar_title));
        RecyclerView drawer = home.findViewById(R.id.left_drawer);
        // The three drawer rows are indexed from zero: index 1 is Change Password and index 2 is
        // logout.
        assertEquals(3, drawer.getChildCount());
        assertEquals("Change Password", ((TextView) drawer.getChildAt(1).findViewById(R.id.nav_item_text)).getText().toString());

        drawer.getChildAt(1).performClick();
        assertTrue(next(home) instanceof PasswordResetActivity);
    }

    @Test
    public void logoutAsksThenClearsTheLoginAndOpensLogin() {
        HomeActivity home = signIn("leader", "leader123");
        RecyclerView drawer = home.findViewById(R.id.left_drawer);
        drawer.getChildAt(2).performClick();
        assertEquals("Do you want to logout?", dialogMessage());
        // The login details stay stored while the dialog is open and are cleared only by its
        // positive button.
        assertNotNull(CustomSharedPreference.getInstance().getUserLoginDetails());
        ShadowDialog.getLatestDialog().findViewById(R.id.posBtn).performClick();
        assertNull(CustomSharedPreference.getInstance().getUserLoginDetails());
        assertTrue(next(home) instanceof LoginActivity);
    }

    @Test
    public void theToolbarButtonOpensTheDrawer() {
        HomeActivity home = signIn("leader", "leader123");
        View drawer = home.findViewById(R.id.left_drawer);
        // The drawer is GONE until the toolbar button is pressed.
        assertEquals(View.GONE, drawer.getVisibility());
        ((android.widget.Toolbar) home.findViewById(R.id.toolbar)).getChildAt(1).performClick();
        assertEquals(View.VISIBLE, drawer.getVisibility());
        // Opening the drawer switches the title from Attendance to HRMS.
        assertEquals("HRMS", text(home.getWindow().getDecorView(), R.id.toolbar_title));
    }
}

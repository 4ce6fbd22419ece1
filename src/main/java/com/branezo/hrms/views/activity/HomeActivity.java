/*
 * Builds the main screen after login: if no login details are stored it sends the user to
 * LoginActivity, otherwise it binds the layout, builds a navigation drawer from a string array
 * paired with a fixed icon array, and shows the first page. Drawer clicks and the first load both
 * go through displayView, which maps a position to a fragment swap, a password-reset activity or a
 * logout dialog. currentFragment and mFragTitle are shared state: displayView sets the fragment
 * and, through setToolBarTitle, the title. The drawer listener later restores that title when the
 * drawer closes. Back presses pop nested fragment back stacks before the default handling runs.
 */
package com.branezo.hrms.views.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.branezo.hrms.R;
import com.branezo.hrms.constants.GenericConstants;
import com.branezo.hrms.controller.NavigationController;
import com.branezo.hrms.databinding.ActivityHomeBinding;
import com.branezo.hrms.model.navigation_drawer.NavigationDrawerItem;
import com.branezo.hrms.utils.CustomSharedPreference;
import com.branezo.hrms.utils.Utils;
import com.branezo.hrms.views.adapter.NavigationDrawerRecyclerViewAdapter;
import com.branezo.hrms.views.attendance.ListFragment;
import com.branezo.hrms.views.attendance.ViewFragment;
import com.branezo.hrms.views.dialog.CustomDialog;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends BaseActivity implements GenericConstants, ListFragment.OnFragmentInteractionListener, ViewFragment.OnFragmentInteractionListener {

    private final static String TAG = "HomeActivity";
    private Toolbar mToolBar;
    private DrawerLayout mDrawerLayout;
    private RecyclerView mDrawerRecyclerVw;
    private int[] mNavDrawable;
    private String[] mNavMenuTitles;
    private NavigationDrawerRecyclerViewAdapter mNavAdapter;
    private TextView mTitleTxtVw, mTxtNotfCount;
    private String mFragTitle;
    private ArrayList<NavigationDrawerItem> mNavDrawerItems;
    /**
     * Last fragment chosen by displayView. It stays null until position 0 is first chosen and is
     * kept for later calls.
     */
    private Fragment currentFragment;
    private ImageView mHstryList,attendance_chart,attendance_table,dlrPreview,help_desk;
    private ActivityHomeBinding mHomeBinding;
    private boolean doubleBackToExitPressedOnce = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate: "+CustomSharedPreference.getInstance().getUserLoginDetails());
        // Every setup step below relies on the stored login details, so with none stored the
        // layout is never bound and the user goes straight to the login screen.
        if (CustomSharedPreference.getInstance().getUserLoginDetails()!=null ) {
            mHomeBinding = (ActivityHomeBinding) getViewBinding();
            // Order matters: the view fields must be set before the drawer list, adapter and
            // toggle use them.
            initialiseUiElements();
            populateNavigationDrawerItems();
            initialiseRecyclerViewProperties();
            setActionBarToggleAction();
            //Fragment loading
            if (savedInstanceState == null) {
                loadFirstFragment();
            }
        } else
            NavigationController.getInstance().goToNextActivity(getActivity(), LoginActivity.class, true, true, null);

    }

    @Override
    public void onBackPressed() {

        final FragmentManager fm = getSupportFragmentManager();
        // Only top-level fragments are scanned. For each visible one, a back press first pops that
        // fragment's own child back stack.
        List<Fragment> listFrag = fm.getFragments();  // get the total list of fragments in the sequence they are added
        for (Fragment frag : listFrag) {
            if (frag.isVisible()) {

                if (frag instanceof ViewFragment) {
                    Log.i(TAG, "-viewfragment");
                }

                //get the fragment manager to pop fragment from backstack inside fragment
                FragmentManager childFm = frag.getChildFragmentManager();
                // With no child back-stack entries, this fragment is skipped and the loop may end
                // in the default back handling below.
                if (childFm.getBackStackEntryCount() > 0) {
                    List<Fragment> listNestedFrag = childFm.getFragments();  // get the total list of fragments in the sequence they are added
                    for (Fragment childfragnested : listNestedFrag) {
                        // The pop goes through the nested fragment's own manager, which here is
                        // the parent's child manager. Returning consumes the press so the activity
                        // does not also go back.
                        FragmentManager childFmNestNamager = childfragnested.getFragmentManager();
                        if (childfragnested.isVisible()) {
                            childFmNestNamager.popBackStack();
                            return;
                        }
                    }
                }
            }
        }

        super.onBackPressed();
    }

    private void loadFirstFragment() {
        // Bundle.getInt returns 0 for a missing key, so only an explicit -2 or a non-null
        // "message" extra selects position -1. For example, extras holding only "message" lead to
        // displayView(-1, 0).
        if (getIntent().getExtras() != null && (getIntent().getExtras().getString("message") != null ||
                getIntent().getExtras().getInt(HOME_DISPLAY_VIEW) == -2)) {
            displayView(-1, 0);
        } else {
            displayView(0, 0);
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_home;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    private void initialiseUiElements() {
        mTitleTxtVw = mHomeBinding.header.toolbarTitle;
        mDrawerLayout = mHomeBinding.drawerLayout;
        mDrawerRecyclerVw = mHomeBinding.leftDrawer;
        mToolBar = mHomeBinding.header.toolbar;
        attendance_chart = mHomeBinding.header.attendanceChart;
        attendance_chart.setVisibility(View.INVISIBLE);
        attendance_table = mHomeBinding.header.attendanceTable;
        attendance_table.setVisibility(View.INVISIBLE);
        dlrPreview = mHomeBinding.header.dlrPreview;
        dlrPreview.setVisibility(View.INVISIBLE);
        help_desk = mHomeBinding.header.emerCall;
    }

    private void setItemActionListeners() {

    }

    private void populateNavigationDrawerItems() {
        // The titles are paired with mNavDrawable by index, so the string array may hold no more
        // than the three icons defined below, or the loop throws an index error.
        mNavMenuTitles = getResources().getStringArray(R.array.nav_drawer_items);
        // Must run before the loop so that mNavDrawable is filled.
        getNavigationIconArray();
        mNavDrawerItems = new ArrayList<>();
        for (int i = 0; i < mNavMenuTitles.length; i++) {
            NavigationDrawerItem navigationDrawerItem = new NavigationDrawerItem();
            navigationDrawerItem.setTitle(mNavMenuTitles[i]);
            // The icon order (attendance, change password, logout) matches the positions 0, 1 and
            // 2 that displayView handles.
            navigationDrawerItem.setIconImg(mNavDrawable[i]);
            mNavDrawerItems.add(navigationDrawerItem);
        }
    }


    private void getNavigationIconArray() {

        //Get the drawable array
        mNavDrawable = new int[]{
                R.drawable.ic_attendance,
                R.drawable.ic_change_pswd,
                R.drawable.ic_logout};
    }

    private void initialiseRecyclerViewProperties() {
        Utils.getInstance().setRecyclerViewProperties(getActivity(), mDrawerRecyclerVw);
        mNavAdapter = new NavigationDrawerRecyclerViewAdapter(getActivity(), mNavDrawerItems,
                new NavigationDrawerRecyclerViewAdapter.OnItemClick() {
                    @Override
                    public void onItemClick(int position) {
                        //Display fragments for clicked items in nav drawer
                        displayView(position, 0);
                    }
                });
        //set the adapter
        mDrawerRecyclerVw.setAdapter(mNavAdapter);
    }

    /**
     * The position picks the action: -1 and 0 go on to the fragment swap below, while 1 and 2
     * leave the activity or open a dialog and return early. The status only matters for position
     * 0.
     */
    private void displayView(int position, int status) {

        switch (position) {
            // No fragment is created here, so the block below reuses whatever currentFragment
            // already holds. On a fresh activity it is still null, so only the error log runs.
            case -1:
                setToolbarItemVisibility(View.GONE, View.GONE);
                break;

            case 0:
                Utils.getInstance().hideKeyboard(getActivity());
                if (status == 0)
                    setToolbarItemVisibility(View.GONE, View.VISIBLE);
                currentFragment = new ViewFragment();
                break;
            case 1:
                NavigationController.getInstance().goToNextActivity(getActivity(), PasswordResetActivity.class, true, true, null);
                return;
            case 2:
                logout();
                return;

        }

        // replace removes whatever is in content_frame, so only one page fragment sits there at a
        // time. The title is set after the drawer starts to close, and onDrawerClosed then shows
        // mFragTitle.
        if (currentFragment != null) {
            try {
                FragmentManager fragmentManager = getSupportFragmentManager();
                fragmentManager.beginTransaction().replace(R.id.content_frame, currentFragment).commit();
                // update title, then close the drawer
                mDrawerLayout.closeDrawer(mDrawerRecyclerVw);
                // Skips the title update for the last drawer entry.
                if (position != mNavMenuTitles.length - 1) {
                    setToolBarTitle(position);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // error in creating fragment
            Log.e("MainActivity", "Error in creating fragment");
        }
    }


    private void setActionBarToggleAction() {

        //Set toggle
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, mToolBar,
                R.string.app_name, R.string.app_name) {
            /**
             * Called when a drawer has settled in a completely closed state.
             */
            public void onDrawerClosed(View view) {
                // mFragTitle holds the page title saved by setToolBarTitle, so closing the drawer
                // puts it back after onDrawerOpened showed the app name.
                mTitleTxtVw.setText(mFragTitle);
                invalidateOptionsMenu();
            }

            /**
             * Called when a drawer has settled in a completely open state.
             */
            public void onDrawerOpened(View drawerView) {
                Utils.getInstance().hideKeyboard(getActivity());
                mTitleTxtVw.setText(getResources().getString(R.string.app_name));
                if (mNavAdapter != null) {
                    Log.i("HRMS", "onDrawerOpened::NavAdapter::");
                    // Rebinds the drawer rows each time the drawer opens.
                    mNavAdapter.notifyDataSetChanged();
                }
                invalidateOptionsMenu();
            }
        };
        // Set the drawer toggle as the DrawerListener
        mDrawerLayout.addDrawerListener(drawerToggle);
        // Matches the toggle's icon to the drawer's current open or closed state.
        drawerToggle.syncState();
    }

    private void setToolbarItemVisibility(int list, int notf) {
    }


    private void setToolBarTitle(int position) {
        // Valid positions take their title from the drawer titles, e.g. 0 shows the first entry.
        // For other positions the title text is left as it was.
        if (position < mNavMenuTitles.length && position != -1) {
            mTitleTxtVw.setText(mNavMenuTitles[position]);
        } else if (position == 1) {
            mTitleTxtVw.setText(getResources().getString(R.string.notification));
        }
        // The title shown is saved here so that onDrawerClosed can restore it.
        mFragTitle = mTitleTxtVw.getText().toString();
    }




    private void logout() {

        new CustomDialog(getActivity(), getResources().getString(R.string.app_name), getResources().
                getString(R.string.logout_msg), getResources().getString(R.string.logout_btn),
                getResources().getString(R.string.cancel), true,
                new CustomDialog.DialogButtonClick() {
                    @Override
                    public void onClickPositiveBtn() {
                        // Only the positive button logs out. The negative button just closes the
                        // dialog.
                        Utils.getInstance().onLogout(getActivity());
                    }

                    @Override
                    public void onClickNegativeBtn() {

                    }
                }).showDialog();
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }
}

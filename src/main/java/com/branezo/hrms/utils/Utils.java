/*
 * Holds shared UI and device helpers that activities call through one eagerly created instance. It
 * keeps no state of its own; each method works only on the Activity or values passed in. Error
 * dialogs, snackbars and the permission request pass user taps back through the small callback
 * interfaces declared here. Placing a phone call first checks CALL_PHONE and sends the user
 * through the permission request instead. Logout clears the stored login details in
 * CustomSharedPreference and then hands off to NavigationController.
 */
package com.branezo.hrms.utils;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.branezo.hrms.R;
import com.branezo.hrms.application.HRMSApplication;
import com.branezo.hrms.constants.APIConstants;
import com.branezo.hrms.constants.GenericConstants;
import com.branezo.hrms.controller.NavigationController;
import com.branezo.hrms.views.activity.LoginActivity;
import com.branezo.hrms.views.dialog.CustomDialog;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Utils implements APIConstants, GenericConstants {

    private static Utils ourInstance = new Utils();

    private Utils() {

    }

    public static Utils getInstance() {
        return ourInstance;
    }

    public boolean checkIfConnected() {
        // Uses the application context, so it works without an Activity. It returns false when
        // there is no active network or the active one is not connected.
        ConnectivityManager connMgr = (ConnectivityManager) HRMSApplication.getInstance().getSystemService(HRMSApplication.getInstance().CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connMgr.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * The title is always the error string resource. Only the positive button reaches
     * errorDialogAction; the negative button just closes the dialog, and showNegativeBtn decides
     * whether it is shown.
     */
    public void showErrorForApiServices(Activity activity, String message, String pstvBtn, String negBtn, boolean showNegativeBtn, ErrorDialogAction errorDialogAction) {
        Resources resources = activity.getResources();
        new CustomDialog(activity, resources.getString(R.string.error), message, pstvBtn, negBtn, showNegativeBtn, new CustomDialog.DialogButtonClick() {
            @Override
            public void onClickPositiveBtn() {
                errorDialogAction.onClickPositive();
            }

            @Override
            public void onClickNegativeBtn() {

            }
        }).showDialog();
    }

    public interface ErrorDialogAction {
        void onClickPositive();
    }

    public void showTimePicker(Activity activity, TimePickerDialog.OnTimeSetListener onTimeSetListener) {
        Calendar mCurrentTime = Calendar.getInstance();
        int hour = mCurrentTime.get(Calendar.HOUR_OF_DAY);
        int minute = mCurrentTime.get(Calendar.MINUTE);
        TimePickerDialog mTimePicker;
        // Starts at the current hour and minute; the final true selects the 24-hour layout.
        mTimePicker = new TimePickerDialog(activity, onTimeSetListener, hour, minute, true);
        mTimePicker.show();
    }

    /**
     * The snackbar's own LENGTH_LONG timeout is cut short by the delayed dismiss below. It is
     * anchored to the activity's content view.
     */
    public Snackbar showSnackBar(Activity activity, String message, String actionMsg, SnackbarActionListener listener) {
        final Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG)
                .setAction(actionMsg, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.snackBarAction();
                    }
                });
        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one, normally the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (snackbar != null)
                    snackbar.dismiss();
            }
        }, SNACK_BAR_DISMISS_TIME);
        TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        // Allows messages up to three lines before they are cut off.
        textView.setMaxLines(3);
        snackbar.show();

        return snackbar;
    }

    public interface SnackbarActionListener {
        void snackBarAction();
    }

    public void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Use the currently focused view to grab the correct window token.
        if (activity.getWindow() != null && activity.getWindow().getCurrentFocus() != null)
            imm.hideSoftInputFromWindow(activity.getWindow().getCurrentFocus().getWindowToken(), 0);
    }

    public void setRecyclerViewProperties(Activity activity, RecyclerView recyclerView) {
        // A vertical list that is not reversed.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setWillNotDraw(false);
        // Turning off nested scrolling lets the list scroll smoothly inside a scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * minDate and maxDate are epoch milliseconds, and 0 means no limit. For example, passing 0 and
     * the current time lets the user pick any past date but no future one.
     */
    public void showDatePicker(Activity activity, long minDate, long maxDate, DatePickerDialog.OnDateSetListener onDateSetListener) {
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, which matches what DatePickerDialog expects.
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog;
        Log.i("maxdate", ":" + maxDate);
        datePickerDialog = new DatePickerDialog(activity, onDateSetListener, mYear, mMonth, mDay);
        if (minDate != 0)
            datePickerDialog.getDatePicker().setMinDate(minDate);
        if (maxDate != 0)
            datePickerDialog.getDatePicker().setMaxDate(maxDate);

        datePickerDialog.show();
    }

    /**
     * Parses ipDate with ipFormat and formats it with opFormat, both in the default locale. For
     * example, patterns "yyyy-MM-dd" to "dd/MM/yyyy" reorder the parts. Input that doesn't parse
     * returns "", and an invalid pattern throws, since only ParseException is caught.
     */
    public String getDateInFormat(String ipFormat, String opFormat, String ipDate) {
        DateFormat inputFormat = new SimpleDateFormat(ipFormat);
        DateFormat outputFormat = new SimpleDateFormat(opFormat);
        Date date = null;
        String output = "";
        try {
            date = inputFormat.parse(ipDate);
            output = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return output;
    }

    /**
     * Formats an epoch-millisecond value in the device's default time zone. Any error, including a
     * bad pattern, gives "".
     */
    public String getTime(long milliSeconds, String dateFormat) {
        String finalTime = "";
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(milliSeconds);
            finalTime = formatter.format(calendar.getTime());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return finalTime;
    }

    public void setCustomerCallClick(Activity activity, String number) {
        // Without CALL_PHONE no call is made; the user has to tap again after granting the
        // permission.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            showRequestPermissionDialogForPhoneCall(activity);
        } else {
            // ACTION_CALL starts dialling at once instead of opening the dialer.
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel:" + number));
            activity.startActivity(callIntent);
        }
    }

    public void showRequestPermissionDialogForPhoneCall(Activity activity) {

        final Resources mStringResource = activity.getResources();

        // When the system wants a rationale, the request is put behind the snackbar's action
        // button; otherwise it is made straight away.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                Manifest.permission.CALL_PHONE)) {
            Utils.getInstance().showSnackBar(activity, mStringResource.getString(R.string.grant_permission), mStringResource.getString(R.string.enable), new Utils.SnackbarActionListener() {
                @Override
                public void snackBarAction() {

                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, 100);
                }
            });
        } else {
            // The result comes back to the activity's onRequestPermissionsResult with request code
            // 100.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, 100);
        }


    }

    public void onLogout(Activity activity) {
        // Only the login details entry is replaced. The stored user name, password and other keys
        // stay as they are.
        CustomSharedPreference.getInstance().setUserLoginDetails(null);
        NavigationController.getInstance().goToNextActivity(activity, LoginActivity.class, true, true, null);
    }


}

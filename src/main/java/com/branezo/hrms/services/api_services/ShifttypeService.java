/*
 * Fetches the list of shift types from the server and passes the result to a callback supplied by
 * the caller. getShiftTypeList puts the auth token into a header bundle, gets the API interface
 * from the base class and enqueues a request that takes no parameters. An OK reply with a body
 * goes to onSuccess, and any other reply goes to onFailure with the no_data string. A network
 * failure whose message contains a fixed status-line text opens a session-expired dialog that
 * offers logout; other failures pass their message on.
 */
package com.branezo.hrms.services.api_services;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.branezo.hrms.R;
import com.branezo.hrms.constants.APIConstants;
import com.branezo.hrms.constants.GenericConstants;
import com.branezo.hrms.model.shifttype.ShiftType;
import com.branezo.hrms.utils.Utils;
import com.branezo.hrms.views.dialog.CustomDialog;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * <p><b>ShifttypeService</b> Class is a API service class to get the ShifttypeService</p>
 * <br>
 */

public class ShifttypeService extends BaseAPIServices implements APIConstants, GenericConstants {

    /**
     * Activity kept for the base class, for loading strings, and as the owner of the dialog and
     * the target of logout.
     */
    private Activity mActivity;

    public ShifttypeService(Activity context) {
        mActivity = context;
    }

    @Override
    protected Activity getActivity() {
        return mActivity;
    }

    public void getShiftTypeList(String token, ShiftTypeResponseReceived responseReceived) {
        // Nothing is enqueued unless getBaseApiInterface returns non-null; when there is no
        // connection, the RetryInterface hook forwards to onNoInternet instead.
        if (getBaseApiInterface(BASE_URL, getHeaders(token),
                HttpLoggingInterceptor.Level.BODY, new RetryInterface() {
                    @Override
                    public void onNoInternet() {
                        responseReceived.onNoInternet();
                    }
                }) != null) {

            Call<ShiftType> call = mApiInterface.getShiftTypeList();
            call.enqueue(new Callback<ShiftType>() {
                @Override
                public void onResponse(Call<ShiftType> call, Response<ShiftType> response) {

                    Log.i("ShiftType Response code","::"+response.code());

                    // Only the OK status with a body counts as success; any other code, or an
                    // empty body, produces onFailure with the no_data string.
                    if (response != null && response.code() == OK) {
                        if (response.body() != null) {
                            responseReceived.onSuccess(response.body());
                            // Logs the first entry's display value after delivery; the null and
                            // isEmpty checks keep get(0) from failing when userdata or its list is
                            // missing or empty.
                            if (response.body().getUserdata() != null && !response.body().getUserdata().getArrayList().isEmpty())
                                Log.i("DisplayVal",""+response.body().getUserdata().getArrayList().get(0).getDisplayValue());

                        } else
                            responseReceived.onFailure(mActivity.getResources().getString(R.string.no_data));
                    } else

                            responseReceived.onFailure(mActivity.getResources().getString(R.string.no_data));
                }

                @Override
                public void onFailure(Call<ShiftType> call, Throwable t) {
                    if (t != null && t.getMessage() != null) {

                        // A message containing this exact status-line text is treated as an
                        // expired session, so the user chooses in a dialog instead of onFailure
                        // being called at once.
                        if (t.getMessage().contains("Unexpected status line: HTTP/1.1 1007")) {

                            new CustomDialog(getActivity(), mActivity.getResources().getString(R.string.error),
                                    mActivity.getResources().getString(R.string.session_expired),
                                    mActivity.getResources().getString(R.string.logout_btn),
                                    mActivity.getResources().getString(R.string.cancel), true, new CustomDialog.DialogButtonClick() {

                                // Choosing logout sends no callback to responseReceived, so on
                                // this path the caller hears nothing further.
                                @Override
                                public void onClickPositiveBtn() {
                                    //call logout
                                    Utils.getInstance().onLogout(getActivity());
                                }

                                // Cancelling reports the session_expired string through onFailure.
                                @Override
                                public void onClickNegativeBtn() {
                                    responseReceived.onFailure(mActivity.getResources().getString(R.string.session_expired));
                                }
                            }).showDialog();

                        } else {
                            Log.i("shiftype error else..","---");
                            // Any other failure that has a message passes that message on
                            // unchanged.
                            responseReceived.onFailure(t.getMessage());
                        }
                    } else {
                        Log.i("shiftt","-"+t);
                        // With no message, the throwable's toString is sent, or the text null when
                        // t is null.
                        responseReceived.onFailure("" + t);
                    }
                }
            });
        }
    }

    /**
     * Header bundle with one entry, keyed by USER_AUTH and holding the token, for the base class.
     */
    private Bundle getHeaders(String token) {
        Bundle headerBundle = new Bundle();
        headerBundle.putString(USER_AUTH, token);
        return headerBundle;
    }

    /**
     * <p> A callback interface that is used for after get a API response.</p>
     */
    public interface ShiftTypeResponseReceived {

        /**
         * Receives the parsed body of an OK response.
         */
        void onSuccess(ShiftType shiftType);

        void onFailure(String errorResponse);

        void onNoInternet();
    }
}

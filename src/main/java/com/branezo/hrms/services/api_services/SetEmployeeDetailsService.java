/*
 * Submits a new-row request with employee details to the server and reports the outcome through a
 * callback supplied by the caller. setEmployeeDetails puts the auth token into a header bundle,
 * gets the API interface from the base class and enqueues an asynchronous call. The server's reply
 * reaches the callback as onSuccess or onFailure, while a missing connection arrives through the
 * retry hook as onNoInternet. The Activity given to the constructor serves the base class and
 * supplies the error strings.
 */
package com.branezo.hrms.services.api_services;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.branezo.hrms.R;
import com.branezo.hrms.constants.APIConstants;
import com.branezo.hrms.constants.GenericConstants;
import com.branezo.hrms.model.addnewrow.AddNewRowRequest;
import com.branezo.hrms.model.attendancedata.AttendanceData;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * <p><b>SetEmployeeDetailsService</b> Class is a API service class to submit the Employee Details</p>
 * <br>
 */

public class SetEmployeeDetailsService extends BaseAPIServices implements APIConstants, GenericConstants {

    /**
     * Activity supplied at construction; the base class gets it through getActivity, and the
     * response handler uses it to load the no_data string.
     */
    private Activity mActivity;

    public SetEmployeeDetailsService(Activity context) {
        mActivity = context;
    }

    @Override
    protected Activity getActivity() {
        return mActivity;
    }
    public void setEmployeeDetails(String token,AddNewRowRequest dla_dto_list,
                                           EmployeeDetailsResponseReceived responseReceived) {
        // The request is enqueued only when getBaseApiInterface returns non-null, so mApiInterface
        // is used only after that check succeeds; otherwise this method does nothing more, and the
        // RetryInterface hook is the only way onNoInternet reaches the caller.
        if (getBaseApiInterface(BASE_URL, getHeaders(token),
                HttpLoggingInterceptor.Level.BODY, new RetryInterface() {
                    @Override
                    public void onNoInternet() {
                        responseReceived.onNoInternet();
                    }
                }) != null) {

            Call<AttendanceData> call = mApiInterface.setEmployeeDetailsList(dla_dto_list);
            call.enqueue(new Callback<AttendanceData>() {
                @Override
                public void onResponse(Call<AttendanceData> call, Response<AttendanceData> response) {

                    Log.i("SetEmployeeDetails","::"+response.code());

                    // Only the CREATED status with a body counts as success; any other code, or a
                    // CREATED reply with no body, is reported through onFailure with the no_data
                    // string.
                    if (response != null && response.code() == CREATED) {
                        if (response.body() != null) {
                            responseReceived.onSuccess(response.body());
                            Log.i("SetEmployeeDetails",""+response.body());


                        }else responseReceived.onFailure(mActivity.getResources().getString(R.string.no_data));
                    }else responseReceived.onFailure(mActivity.getResources().getString(R.string.no_data));
                }

                @Override
                public void onFailure(Call<AttendanceData> call, Throwable t) {
                    // Prefers the throwable's message; if it has none, string concatenation passes
                    // its toString instead, or the text null when t itself is null.
                    if (t!= null && t.getMessage() != null) responseReceived.onFailure(t.getMessage());
                    else responseReceived.onFailure(""+t);
                }
            });
        }
    }
    /**
     * Builds a header bundle with one entry, keyed by USER_AUTH and holding the token, for the
     * base class to use.
     */
    private Bundle getHeaders(String token) {
        Bundle headerBundle = new Bundle();
        headerBundle.putString(USER_AUTH, token);
        return headerBundle;
    }

    /**
     * <p> A callback interface that is used for after get a API response.</p>
     */
    public interface EmployeeDetailsResponseReceived {

        /**
         * Receives the parsed body of a CREATED response.
         */
        void onSuccess(AttendanceData attendanceData);

        /**
         * Receives either the no_data string or the text of a network error.
         */
        void onFailure(String errorResponse);

        void onNoInternet();
    }
}

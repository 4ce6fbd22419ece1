/*
 * Sends a DLA verification request with an auth token and reports the resulting attendance data
 * through SendForApprovalResponseReceived. setDLADetails builds a header Bundle with the token,
 * gets the client from the inherited getBaseApiInterface, and enqueues setDLAdetails with the
 * request. Both OK and CREATED count as success when a body comes back; any other status or an
 * empty body becomes the no_data string, and transport errors forward the exception message.
 */
package com.branezo.hrms.services.api_services;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.branezo.hrms.R;
import com.branezo.hrms.constants.APIConstants;
import com.branezo.hrms.constants.GenericConstants;
import com.branezo.hrms.model.attendancedata.AttendanceData;
import com.branezo.hrms.model.viewDLA.DLAVerifyRequest;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SendForApprovalService extends BaseAPIServices implements APIConstants, GenericConstants {

    private Activity mActivity;

    public SendForApprovalService(Activity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    protected Activity getActivity() {
        return mActivity;
    }

    /**
     * The request object is sent unchanged; no call is made when getBaseApiInterface returns null,
     * and results arrive later on the Retrofit callback.
     */
    public void setDLADetails(final String x_auth_token, DLAVerifyRequest dla_verify_list, final SendForApprovalResponseReceived responseReceived) {
        if (getBaseApiInterface(BASE_URL, getHeaders(x_auth_token), HttpLoggingInterceptor.Level.BASIC, new RetryInterface() {
            @Override
            public void onNoInternet() {
                responseReceived.onNoInternet();
            }
        }) != null) {

            Call<AttendanceData> sendForApprovalCall = mApiInterface.setDLAdetails(dla_verify_list);

            sendForApprovalCall.enqueue(new Callback<AttendanceData>() {
                @Override
                public void onResponse(Call<AttendanceData> call, Response<AttendanceData> response) {
                    Log.i("SetEmployeeDetails", "::" + response.code());

                    // Accepting both OK and CREATED lets the server answer either way, but a reply
                    // with no body still ends in onFailure.
                    if (response != null && (response.code() == OK || response.code() == CREATED)) {

                        if (response.body() != null) {
                            responseReceived.onSuccess(response.body());

                            Log.i("SetEmployeeDetails", "" + response.body());
                        } else {
                            responseReceived.onFailure(mActivity.getResources().getString(R.string.no_data));
                        }
                    } else {
                        // Every other status, including error responses that carry a body, gets
                        // the same no_data message.
                        responseReceived.onFailure(mActivity.getResources().getString(R.string.no_data));
                    }
                }

                @Override
                public void onFailure(Call<AttendanceData> call, Throwable t) {
                    if (t != null && t.getMessage() != null) {
                        responseReceived.onFailure(t.getMessage());
                    } else {
                        // A null Throwable becomes the text "null" by concatenation.
                        responseReceived.onFailure("" + t);
                    }
                }
            });
        }
    }

    private Bundle getHeaders(String x_auth_token) {
        Bundle headers = new Bundle();
        headers.putString(USER_AUTH, x_auth_token);

        return headers;
    }

    public interface SendForApprovalResponseReceived {
        void onSuccess(AttendanceData attendanceData);

        void onFailure(String msg);

        void onNoInternet();
    }
}

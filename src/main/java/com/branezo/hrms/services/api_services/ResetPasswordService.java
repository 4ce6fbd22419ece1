/*
 * Submits a password reset request body with an auth token and reports the server's answer through
 * ResetPasswordResponseReceived. setResetPassword builds a header Bundle with the token, gets the
 * client from the inherited getBaseApiInterface, and enqueues setResetPassword with the given
 * ResetPasswordData. Unlike the other calls here, success requires the CREATED status, and
 * failures carry the HTTP status message rather than a resource string, so this class reads no
 * string resources.
 */
package com.branezo.hrms.services.api_services;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.branezo.hrms.constants.APIConstants;
import com.branezo.hrms.model.resetPassword.ResetPasswordData;
import com.branezo.hrms.model.resetPassword.ResetPasswordResponse;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResetPasswordService extends BaseAPIServices implements APIConstants {
    public static final String TAG = "ResetPasswordService";

    private Activity mActivity;

    public ResetPasswordService(Activity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    protected Activity getActivity() {
        return mActivity;
    }

    /**
     * The request body is sent as given, with nothing in it checked here, and no request is made
     * if getBaseApiInterface returns null.
     */
    public void setResetPassword(final String x_auth_token, ResetPasswordData reset_password_list, final ResetPasswordResponseReceived responseReceived) {

        if (getBaseApiInterface(BASE_URL, getHeaders(x_auth_token), HttpLoggingInterceptor.Level.BASIC, new RetryInterface() {
            @Override
            public void onNoInternet() {
                responseReceived.onNoInternet();
            }
        }) != null) {

            Call<ResetPasswordResponse> resetPasswordResponseCall = mApiInterface.setResetPassword(reset_password_list);

            resetPasswordResponseCall.enqueue(new Callback<ResetPasswordResponse>() {
                @Override
                public void onResponse(Call<ResetPasswordResponse> call, Response<ResetPasswordResponse> response) {
                    Log.i("SetEmployeeDetails", "::" + response.code() + "-message-" + response.message() + "response.body()" + response.body());

                    // Only CREATED counts as success; an OK response goes to the next branch and
                    // is reported as a failure with its status message.
                    if (response != null && response.code() == CREATED) {

                        Log.i(TAG, "Success !!!");
                        // The body is passed on without a null check, so a CREATED response with
                        // an empty body reaches onSuccess as null.
                        responseReceived.onSuccess(response.body());


                        Log.i(TAG, "getError-" + response.body().getError());

                    } else if (response != null && response.code() != CREATED) {
                        Log.i(TAG, "response.message-" + response.message());

                        // The failure text is the HTTP status message, not anything from the
                        // server's error body.
                        responseReceived.onFailure(response.message());
                    } else {
                        Log.i(TAG, "response.message-" + response.message());

                        responseReceived.onFailure(response.message());
                    }

                }

                @Override
                public void onFailure(Call<ResetPasswordResponse> call, Throwable t) {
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

    public interface ResetPasswordResponseReceived {
        void onSuccess(ResetPasswordResponse resetPasswordResponse);

        void onFailure(String msg);

        void onNoInternet();
    }

}

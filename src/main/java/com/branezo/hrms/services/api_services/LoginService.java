/*
 * Sends a username and password to the login endpoint and turns the asynchronous result into one
 * of three callbacks on ResponseReceived. postLoginCredentials packs the credentials into a header
 * Bundle, asks the inherited getBaseApiInterface for a client, and when one is available enqueues
 * the call on the inherited mApiInterface. The response handler sorts the outcome first by HTTP
 * status and then by the body's error code, mapping known failures to localized strings from the
 * activity's resources. On success it also copies the returned token into the login details held
 * by CustomSharedPreference, so that store must already hold user data.
 */
package com.branezo.hrms.services.api_services;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.branezo.hrms.R;
import com.branezo.hrms.constants.APIConstants;
import com.branezo.hrms.constants.GenericConstants;
import com.branezo.hrms.model.user_credentials.UserCredentials;
import com.branezo.hrms.utils.CustomSharedPreference;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginService extends BaseAPIServices implements APIConstants, GenericConstants {

    private Activity mActivity;

    public LoginService(Activity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    protected Activity getActivity() {
        return mActivity;
    }

    /**
     * Nothing is enqueued when getBaseApiInterface returns null; the caller then hears only what
     * the base class routes to the RetryInterface, which forwards onNoInternet.
     */
    public void postLoginCredentials(String x_username, String x_password, final ResponseReceived responseReceived) {
        if (getBaseApiInterface(BASE_URL, getHeaders(x_username, x_password), HttpLoggingInterceptor.Level.BASIC, new RetryInterface() {
            @Override
            public void onNoInternet() {
                responseReceived.onNoInternet();
            }
        }) != null) {

            Call<UserCredentials> mCallPost = mApiInterface.postLoginCredentials();

            mCallPost.enqueue(new Callback<UserCredentials>() {
                @Override
                public void onResponse(Call<UserCredentials> call, Response<UserCredentials> response) {

                    Log.i("login response:", "login response:" + response);

                    if (response != null && response.code() == OK) {

                        if (response.body() != null) {
                            if (response.body().getErrorcode() != 0) {

                                // Either the code or the exact message text is enough to match, so
                                // a body with an unexpected code but the ERROR_MESSAGE text still
                                // yields the invalid_credentials string.
                                if (response.body().getErrorcode() == ERROR_CODE || ERROR_MESSAGE.equals(response.body().getMessage())) {

                                    responseReceived.onFailure(mActivity.getResources().getString(R.string.invalid_credentials));
                                } else if (response.body().getErrorcode() == USER_ERROR_CODE || USER_ERROR_MESSAGE.equals(response.body().getMessage())) {

                                    responseReceived.onFailure(mActivity.getResources().getString(R.string.invalid_credentials));
                                } else {
                                    // Unrecognised errors pass the server's own message through,
                                    // falling back to the no_data string when that message is
                                    // null.
                                    responseReceived.onFailure(response.body().getMessage() != null ? response.body().getMessage() : mActivity.getResources().getString(R.string.no_data));
                                }
                            } else {

                                // onSuccess runs before the token is written to the preference
                                // store, so code inside onSuccess that reads the stored token
                                // still sees the earlier value.
                                responseReceived.onSuccess(response.body());
                                Log.i("Token", "Token received");

                                String jwToken = response.body().getUserdata().getToken();
                                Log.i("Token Login", "::::received");
                                // Writes into the user data already held by CustomSharedPreference
                                // rather than creating it, so login details with non-null user
                                // data must exist beforehand.
                                CustomSharedPreference.getInstance().getUserLoginDetails().getUserdata().setToken(jwToken);

                                Log.i("csp token", ":::stored");
                            }
                        } else {
                            responseReceived.onFailure(mActivity.getResources().getString(R.string.no_data));
                        }
                    } else if (response != null && response.code() == UNAUTHORISED) {
                        responseReceived.onFailure(mActivity.getResources().getString(R.string.session_expired));
                    } else {
                        responseReceived.onFailure(mActivity.getResources().getString(R.string.no_data));
                    }


                }

                @Override
                public void onFailure(Call<UserCredentials> call, Throwable t) {
                    // Connection failures are detected by a substring match on the exception
                    // message and shown as the conn_error string; other messages reach the caller
                    // verbatim.
                    if (t != null && t.getMessage() != null) {
                        if (t.getMessage().contains("Failed to connect to")) {
                            responseReceived.onFailure(mActivity.getResources().getString(R.string.conn_error));
                        } else {
                            responseReceived.onFailure(t.getMessage());
                        }
                    } else {
                        // Concatenating a null Throwable yields the text "null", so onFailure
                        // always receives a non-null string.
                        responseReceived.onFailure("" + t);
                    }
                }
            });
        }
    }

    private Bundle getHeaders(String x_username, String x_password) {
        Bundle headers = new Bundle();
        headers.putString(USER_NAME, x_username);
        headers.putString(PASSWORD, x_password);

        return headers;
    }

    public interface ResponseReceived {
        void onSuccess(UserCredentials userCredentials);

        void onFailure(String msg);

        void onNoInternet();
    }
}

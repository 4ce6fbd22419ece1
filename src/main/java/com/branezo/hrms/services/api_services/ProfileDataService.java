/*
 * Requests profile details for one employee id and passes them to a ProfileDataResponseReceived
 * callback. getProfileData puts the auth token in a header Bundle, obtains the client from the
 * inherited getBaseApiInterface, and enqueues getProfileDetails with the id when a client is
 * returned. An OK status with a body is delivered to onSuccess; any other status or an empty body
 * becomes the no_data string, and transport failures forward the exception message.
 */
package com.branezo.hrms.services.api_services;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.branezo.hrms.R;
import com.branezo.hrms.constants.APIConstants;
import com.branezo.hrms.constants.GenericConstants;
import com.branezo.hrms.model.myprofile.ProfileData;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileDataService extends BaseAPIServices implements APIConstants,GenericConstants {

    private Activity mActivity;

    public ProfileDataService(Activity mActivity) { this.mActivity = mActivity; }

    @Override
    protected Activity getActivity() {
        return mActivity;
    }

    /**
     * Results arrive later through the enqueue callbacks, so this method returns before any
     * outcome is known.
     */
    public void getProfileData(final String x_auth_token, int emp_id,final ProfileDataResponseReceived responseReceived)
    {
        if (getBaseApiInterface(BASE_URL, getHeaders(x_auth_token), HttpLoggingInterceptor.Level.BASIC, new RetryInterface() {
            @Override
            public void onNoInternet() {
                responseReceived.onNoInternet();
            }
        }) != null) {
            Call<ProfileData> mGetProfileDetails = mApiInterface.getProfileDetails(emp_id);
            mGetProfileDetails.enqueue(new Callback<ProfileData>() {
                @Override
                public void onResponse(Call<ProfileData> call, Response<ProfileData> response) {

                    Log.i("SetEmployeeDetails", "::" + response.code());

                    // Statuses other than OK share the no_data message, so the server's own error
                    // text never reaches the caller.
                    if (response != null && response.code() == OK) {

                        if (response.body() != null) {
                            responseReceived.onSuccess(response.body());

                            Log.i("SetEmployeeDetails", "" + response.body());
                        } else {
                            responseReceived.onFailure(mActivity.getResources().getString(R.string.no_data));
                        }
                    } else {
                        responseReceived.onFailure(mActivity.getResources().getString(R.string.no_data));
                    }

                }

                @Override
                public void onFailure(Call<ProfileData> call, Throwable t) {
                    if (t != null && t.getMessage() != null) {
                        responseReceived.onFailure(t.getMessage());
                    } else {
                        // With a null Throwable the concatenation produces "null", so onFailure
                        // never gets a null message.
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

    public interface ProfileDataResponseReceived
    {
        void onSuccess(ProfileData profileData);

        void onFailure(String msg);

        void onNoInternet();
    }
}

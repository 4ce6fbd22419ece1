/*
 * Fetches personal data, including photo data, for one employee id and reports the result through
 * PersonalDataResponseReceived. getPersonalData puts the auth token in a header Bundle, gets the
 * client from the inherited getBaseApiInterface, and enqueues getPersonalDetails with the id. An
 * OK status with a non-null body goes to onSuccess; other statuses and empty bodies become the
 * no_data string, and transport errors forward the exception message.
 */
package com.branezo.hrms.services.api_services;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.branezo.hrms.R;
import com.branezo.hrms.constants.APIConstants;
import com.branezo.hrms.constants.GenericConstants;
import com.branezo.hrms.model.myprofile.PersonalData;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PersonalDataService extends BaseAPIServices implements APIConstants, GenericConstants {

    private Activity mActivity;

    public PersonalDataService(Activity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    protected Activity getActivity() {
        return mActivity;
    }

    /**
     * No request is sent if getBaseApiInterface returns null; connectivity problems reach the
     * caller only through the RetryInterface's onNoInternet.
     */
    public void getPersonalData(final String x_auth_token, int employee_id, final PersonalDataResponseReceived responseReceived) {
        if (getBaseApiInterface(BASE_URL, getHeaders(x_auth_token), HttpLoggingInterceptor.Level.BASIC, new RetryInterface() {
            @Override
            public void onNoInternet() {
                responseReceived.onNoInternet();
            }
        }) != null) {

            Call<PersonalData> mPersonalDetails = mApiInterface.getPersonalDetails(employee_id);
            mPersonalDetails.enqueue(new Callback<PersonalData>() {
                @Override
                public void onResponse(Call<PersonalData> call, Response<PersonalData> response) {
                    Log.i("PersonalDataService", "::" + response.code());

                    if (response != null && response.code() == OK) {

                        if (response.body() != null) {
                            Log.i("PersonalDataService","-:::"+response.body().getPersonalData().getPhotoData());
                            responseReceived.onSuccess(response.body());


                            Log.i("PersonalDataService", "" + response.body().getPersonalData().getPhotoData());
                        } else {
                            responseReceived.onFailure(mActivity.getResources().getString(R.string.no_data));
                        }
                    } else {
                        // All non-OK statuses map to the no_data string, so the caller cannot tell
                        // a server error from an empty result.
                        responseReceived.onFailure(mActivity.getResources().getString(R.string.no_data));
                    }
                }

                @Override
                public void onFailure(Call<PersonalData> call, Throwable t) {
                    if (t != null && t.getMessage() != null) {
                        responseReceived.onFailure(t.getMessage());
                    } else {
                        // A null Throwable yields the text "null" via concatenation.
                        responseReceived.onFailure("" + t);
                    }
                }
            });
        }
    }

    /**
     * The token is stored under the USER_AUTH key; turning Bundle entries into request headers is
     * left to getBaseApiInterface.
     */
    private Bundle getHeaders(String x_auth_token) {
        Bundle headers = new Bundle();
        headers.putString(USER_AUTH, x_auth_token);

        return headers;
    }

    public interface PersonalDataResponseReceived {
        void onSuccess(PersonalData personalData);

        void onFailure(String msg);

        void onNoInternet();
    }
}

/*
 * Retrieves the list of membership types using an auth token and reports the outcome through
 * MembershipResponseReceived. getMembershipList builds a header Bundle holding the token, gets the
 * client from the inherited getBaseApiInterface, and enqueues getMembershipTypeList. The response
 * handler treats an OK status with a body as success and maps every other response to the no_data
 * string; transport errors pass their exception message on. Logging of the first list entry runs
 * after the callback has been invoked.
 */
package com.branezo.hrms.services.api_services;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.branezo.hrms.R;
import com.branezo.hrms.constants.APIConstants;
import com.branezo.hrms.constants.GenericConstants;
import com.branezo.hrms.model.membershiptype.MembershipType;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MembershipService extends BaseAPIServices implements APIConstants, GenericConstants {

    private Activity mActivity;

    public MembershipService(Activity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    protected Activity getActivity() {
        return mActivity;
    }

    /**
     * No request is made when getBaseApiInterface returns null; the RetryInterface only forwards
     * onNoInternet to the caller.
     */
    public void getMembershipList(final String x_auth_token, final MembershipResponseReceived responseReceived) {
        if (getBaseApiInterface(BASE_URL, getHeaders(x_auth_token), HttpLoggingInterceptor.Level.BASIC, new RetryInterface() {
            @Override
            public void onNoInternet() {
                responseReceived.onNoInternet();
            }
        }) != null) {

            Call<MembershipType> mMembershipCall = mApiInterface.getMembershipTypeList();
            mMembershipCall.enqueue(new Callback<MembershipType>() {
                @Override
                public void onResponse(Call<MembershipType> call, Response<MembershipType> response) {
                    Log.i("Membership Responsecode", "::" + response.code());

                    if (response != null && response.code() == OK) {

                        if (response.body() != null) {
                            // The callback receives the whole body; the log below runs after it
                            // and only for a non-empty list, so an empty membership list still
                            // counts as success.
                            responseReceived.onSuccess(response.body());

                            if (response.body().getUserdata() != null && !response.body().getUserdata().getArrayList().isEmpty())
                                Log.i("Membership DisplayVal", "" + response.body().getUserdata().getArrayList().get(0).getDisplayValue());

                        } else {
                            responseReceived.onFailure(mActivity.getResources().getString(R.string.no_data));
                        }
                    } else {
                        responseReceived.onFailure(mActivity.getResources().getString(R.string.no_data));
                    }
                    // Runs after the callback for every response, not only OK ones, and reads the
                    // first display value only when the list has entries.
                    if (response.body() != null && response.body().getUserdata() != null && !response.body().getUserdata().getArrayList().isEmpty()) {
                        Log.i("ShiftType Response:", ":::" + response.body().getUserdata().getArrayList().get(0).getDisplayValue());
                    }
                }

                @Override
                public void onFailure(Call<MembershipType> call, Throwable t) {
                    if (t != null && t.getMessage() != null) {
                        responseReceived.onFailure(t.getMessage());
                    } else {
                        // A null Throwable becomes the text "null" through concatenation.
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

    public interface MembershipResponseReceived {
        void onSuccess(MembershipType membershipType);

        void onFailure(String msg);

        void onNoInternet();
    }
}

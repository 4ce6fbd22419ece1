/*
 * Loads the details needed for a new row for one employee id and reports them through
 * NewRowResponseReceived. getNewRowDetails places the auth token in a header Bundle, gets the
 * client from the inherited getBaseApiInterface and, when one is returned, enqueues getNewRowList
 * with the id. An OK status with a body is passed to onSuccess; any other status or an empty body
 * produces the no_data string, and transport failures forward the exception message.
 */
package com.branezo.hrms.services.api_services;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.branezo.hrms.R;
import com.branezo.hrms.constants.APIConstants;
import com.branezo.hrms.constants.GenericConstants;
import com.branezo.hrms.model.addnewrow.NewRowDetails;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewRowDetailsService extends BaseAPIServices implements APIConstants, GenericConstants {

    private Activity mActivity;

    public NewRowDetailsService(Activity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    protected Activity getActivity() {
        return mActivity;
    }

    /**
     * emp_id is passed to the request as given; no validation happens here, and nothing is sent
     * when getBaseApiInterface returns null.
     */
    public void getNewRowDetails(final String x_auth_token, int emp_id, final NewRowResponseReceived responseReceived) {
        if (getBaseApiInterface(BASE_URL, getHeaders(x_auth_token), HttpLoggingInterceptor.Level.BASIC, new RetryInterface() {
            @Override
            public void onNoInternet() {
                responseReceived.onNoInternet();
            }
        }) != null) {

            Call<NewRowDetails> mNewrowList = mApiInterface.getNewRowList(emp_id);
            mNewrowList.enqueue(new Callback<NewRowDetails>() {
                @Override
                public void onResponse(Call<NewRowDetails> call, Response<NewRowDetails> response) {
                    Log.i("Newrow Responce code", "::" + response.code());

                    // Statuses are not told apart: every non-OK code gets the same no_data
                    // message, whatever the server said.
                    if (response != null && response.code() == OK) {

                        if (response.body() != null) {
                            responseReceived.onSuccess(response.body());

                            Log.i("newrowdetails", "" + response.body());
                        } else {
                            responseReceived.onFailure(mActivity.getResources().getString(R.string.no_data));
                        }
                    } else {
                        responseReceived.onFailure(mActivity.getResources().getString(R.string.no_data));
                    }
                    // Runs after the callback for every response, whatever its status, logging the
                    // body or null.
                    Log.i("MemberNameListResponse:", ":::" + response.body());
                }

                @Override
                public void onFailure(Call<NewRowDetails> call, Throwable t) {
                    if (t != null && t.getMessage() != null) {
                        responseReceived.onFailure(t.getMessage());
                    } else {
                        // A null Throwable is turned into the text "null" by concatenation.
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

    public interface NewRowResponseReceived {
        void onSuccess(NewRowDetails newRowDetails);

        void onFailure(String msg);

        void onNoInternet();
    }
}

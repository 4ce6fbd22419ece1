/*
 * Fetches the list of work codes from the server and passes the result to a callback supplied by
 * the caller. getWorkcodeList puts the auth token into a header bundle, gets the API interface
 * from the base class and enqueues a request that takes no parameters. An OK reply with a body
 * goes to onSuccess; any other reply, or a network failure, goes to onFailure, and a missing
 * connection arrives as onNoInternet through the retry hook.
 */
package com.branezo.hrms.services.api_services;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.branezo.hrms.R;
import com.branezo.hrms.constants.APIConstants;
import com.branezo.hrms.constants.GenericConstants;
import com.branezo.hrms.model.workcode.WorkCode;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * <p><b>WorkcodeService</b> Class is a API service class to get the Workcode </p>
 * <br>
 */

public class WorkcodeService extends BaseAPIServices implements APIConstants, GenericConstants {

    /**
     * Activity returned to the base class through getActivity and used to load the no_data string.
     */
    private Activity mActivity;

    public WorkcodeService(Activity context) {
        mActivity = context;
    }

    @Override
    protected Activity getActivity() {
        return mActivity;
    }

    public void getWorkcodeList(String token, ResponseReceived responseReceived) {
        // The request is enqueued only when getBaseApiInterface returns non-null; otherwise only
        // the RetryInterface hook can reach the caller, through onNoInternet.
        if (getBaseApiInterface(BASE_URL, getHeaders(token),
                HttpLoggingInterceptor.Level.BODY, new RetryInterface() {
                    @Override
                    public void onNoInternet() {
                        responseReceived.onNoInternet();
                    }
                }) != null) {

            Call<WorkCode> call = mApiInterface.getWorkcodeList();
            call.enqueue(new Callback<WorkCode>() {
                @Override
                public void onResponse(Call<WorkCode> call, Response<WorkCode> response) {

                    Log.i("Workcode Response code","::"+response.code());

                    // Success needs the OK status and a non-null body; any other combination
                    // reports the no_data string through onFailure.
                    if (response != null && response.code() == OK) {
                        if (response.body() != null) {
                            responseReceived.onSuccess(response.body());


                        }else responseReceived.onFailure(mActivity.getResources().getString(R.string.no_data));
                    }else responseReceived.onFailure(mActivity.getResources().getString(R.string.no_data));
                }

                @Override
                public void onFailure(Call<WorkCode> call, Throwable t) {
                    // Passes the throwable's message if present, else its toString, or the text
                    // null when t is null.
                    if (t!= null && t.getMessage() != null) responseReceived.onFailure(t.getMessage());
                    else responseReceived.onFailure(""+t);
                }
            });
        }
    }
    /**
     * Header bundle whose one entry, keyed by USER_AUTH, holds the token.
     */
    private Bundle getHeaders(String token) {
        Bundle headerBundle = new Bundle();
        headerBundle.putString(USER_AUTH, token);
        return headerBundle;
    }

    /**
     * <p> A callback interface that is used for after get a API response.</p>
     */
    public interface ResponseReceived {

        /**
         * Receives the parsed body of an OK response.
         */
        void onSuccess(WorkCode workcodeRoot );

        void onFailure(String errorResponse);

        void onNoInternet();
    }
}

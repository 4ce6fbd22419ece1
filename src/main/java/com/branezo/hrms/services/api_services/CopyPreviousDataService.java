/*
 * Requests the previous data for a project and an effective date and passes the result to a
 * PreviousDataResponseReceived callback. getPreviousData gets an authenticated APIInterface from
 * BaseAPIServices and sends nothing when that is null for lack of a connection; otherwise it
 * enqueues the call. An OK response with a body goes to onSuccess. A missing body or any other
 * status becomes onFailure with the no-data string, and a transport failure passes on the
 * throwable's message.
 */
package com.branezo.hrms.services.api_services;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.branezo.hrms.R;
import com.branezo.hrms.constants.APIConstants;
import com.branezo.hrms.constants.GenericConstants;
import com.branezo.hrms.controller.APIInterface;
import com.branezo.hrms.model.previousdata.PreviousData;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CopyPreviousDataService extends BaseAPIServices implements APIConstants, GenericConstants
{
    private Activity mActivity;


    public CopyPreviousDataService(Activity context)
    {
        mActivity = context;

    }


    @Override
    protected Activity getActivity()
    {
        return mActivity;
    }


    /**
     * Asynchronous: the method returns right after enqueueing, and exactly one of the callback's
     * methods runs for each request.
     */
    public void getPreviousData(String token,int selectedProjId, String effectiveDate, final PreviousDataResponseReceived responseReceived)
    {

        APIInterface mApiInterface = getBaseApiInterface(BASE_URL, getHeaders(token), HttpLoggingInterceptor.Level.BASIC, new RetryInterface() {
            @Override
            public void onNoInternet() {
                responseReceived.onNoInternet();
            }
        });

        if(mApiInterface!=null)
        {
            Call<PreviousData> call = mApiInterface.getPreviousDataList(selectedProjId, effectiveDate);
            call.enqueue(new Callback<PreviousData>()
            {
                @Override
                public void onResponse(Call<PreviousData> call, Response<PreviousData> response) {
                    Log.i("ShiftType Response code", "::" + response.code());
                    if (response != null && response.code() == OK)
                    {
                        if (response.body() != null)
                        {
                            // The body goes straight to onSuccess without being cached, unlike in
                            // the attendance details service.
                            responseReceived.onSuccess(response.body());
                            Log.i("PreviousData DisplayVal", "" + String.valueOf(response.body()));

                        }
                        else
                        {
                            responseReceived.onFailure(mActivity.getResources().getString(R.string.no_data));
                        }
                    }
                    else
                    {
                        responseReceived.onFailure(mActivity.getResources().getString(R.string.no_data));
                    }
                }

                @Override
                public void onFailure(Call<PreviousData> call, Throwable t) {
                    if (t != null && t.getMessage() != null)
                    {
                        responseReceived.onFailure(t.getMessage());
                    } else {
                        // When the message is null, this falls back to the throwable's string
                        // form, which is "null" when t itself is null.
                        responseReceived.onFailure(t + "");
                    }
                }
            });
        }
    }


    /**
     * Puts the auth token under USER_AUTH in the bundle that getBaseApiInterface receives as its
     * headers.
     */
    private Bundle getHeaders(String token) {
        Bundle headers = new Bundle();
        headers.putString(USER_AUTH, token);
        return headers;
    }

    /**
     * Callback contract: onSuccess receives the parsed body, onFailure a readable message, and
     * onNoInternet runs when no request was made.
     */
    public interface PreviousDataResponseReceived{
        void onSuccess(PreviousData previousData);
        void onFailure(String errorMessage);
        public void onNoInternet();

    }

}

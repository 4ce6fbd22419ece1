/*
 * Fetches the helpdesk number list and reports it through ResponseReceived. getHelpdeskNumberList
 * builds an authenticated APIInterface through BaseAPIServices. With no connection it gets null,
 * onNoInternet has already run, and no call is made. Otherwise the request is enqueued: an OK
 * response with a body goes to onSuccess, an empty body or any other status goes to onFailure with
 * the no-data text, and a transport failure goes to onFailure with the error message.
 */
package com.branezo.hrms.services.api_services;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.branezo.hrms.R;
import com.branezo.hrms.constants.APIConstants;
import com.branezo.hrms.constants.GenericConstants;
import com.branezo.hrms.controller.APIInterface;
import com.branezo.hrms.model.helpdesk.HelpDeskNumber;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HelpdeskService extends BaseAPIServices implements APIConstants, GenericConstants
{
    private Activity mActivity;


    public HelpdeskService(Activity context)
    {
        mActivity = context;

    }


    @Override
    protected Activity getActivity()
    {
        return mActivity;
    }


    /**
     * Takes no query parameters: only the token changes between calls, and the result arrives
     * asynchronously.
     */
    public void getHelpdeskNumberList(String token, final ResponseReceived responseReceived)
    {

        APIInterface mApiInterface = getBaseApiInterface(BASE_URL, getHeaders(token), HttpLoggingInterceptor.Level.BASIC, new RetryInterface() {
            @Override
            public void onNoInternet() {
                responseReceived.onNoInternet();
            }
        });


        if(mApiInterface!=null)
        {
            Call<HelpDeskNumber> call = mApiInterface.getHelpdeskNoList();
            call.enqueue(new Callback<HelpDeskNumber>()
            {
                @Override
                public void onResponse(Call<HelpDeskNumber> call, Response<HelpDeskNumber> response)
                {
                    if (response != null && response.code() == OK)
                    {
                        Log.i("Help OK","-------->");
                        if (response.body() != null)
                        {
                            // Logs the body and its data, then hands the body to onSuccess;
                            // nothing is cached here.
                            Log.i("Help", "-" + String.valueOf(response.body())+"message"+response.body().getData());
                            responseReceived.onSuccess(response.body());
                        }
                        else
                        {
                            responseReceived.onFailure(mActivity.getResources().getString(R.string.no_data));
                        }
                    }
                    else
                    {
                        // Every status other than OK ends here with the same no-data message.
                        responseReceived.onFailure(mActivity.getResources().getString(R.string.no_data));
                    }
                }

                @Override
                public void onFailure(Call<HelpDeskNumber> call, Throwable t) {
                    if (t != null && t.getMessage() != null)
                    {
                        responseReceived.onFailure(t.getMessage());
                    } else {
                        responseReceived.onFailure(t + "");
                    }
                }
            });
        }
    }

    /**
     * Stores the token under USER_AUTH, the same header bundle the other services build.
     */
    private Bundle getHeaders(String token) {
        Bundle headers = new Bundle();
        headers.putString(USER_AUTH, token);
        return headers;
    }

    /**
     * The caller receives exactly one of these per request: onNoInternet when nothing was sent,
     * and otherwise onSuccess or onFailure.
     */
    public interface ResponseReceived{
        void onSuccess(HelpDeskNumber helpdeskno);
        void onFailure(String errorMessage);
        public void onNoInternet();

    }

}

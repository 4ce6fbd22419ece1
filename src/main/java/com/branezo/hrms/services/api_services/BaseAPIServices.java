/*
 * Shared base for the API service classes. When a connection is available it builds a Retrofit
 * APIInterface through APIController; otherwise it reports no internet through RetryInterface and
 * returns null.
 */
package com.branezo.hrms.services.api_services;

import android.app.Activity;
import android.os.Bundle;

import com.branezo.hrms.constants.HTTPStatusCodes;
import com.branezo.hrms.controller.APIController;
import com.branezo.hrms.controller.APIInterface;
import com.branezo.hrms.utils.Utils;

import okhttp3.logging.HttpLoggingInterceptor;

public abstract class BaseAPIServices implements HTTPStatusCodes
{
    protected abstract Activity getActivity();

    public APIInterface mApiInterface;

    /**
     * A new client is created on every call and also stored in mApiInterface. Callers must treat a
     * null return as no connection, since onNoInternet has already run by the time this method
     * returns.
     */
    public APIInterface getBaseApiInterface(String baseUrl, Bundle headers, HttpLoggingInterceptor.Level loggingLevel, RetryInterface retryInterface)
    {
        if (Utils.getInstance().checkIfConnected()) {
            mApiInterface = new APIController().getClient(baseUrl, headers, loggingLevel).create(APIInterface.class);

        } else {
            mApiInterface = null;
            retryInterface.onNoInternet();
        }
        return mApiInterface;
    }


    public interface RetryInterface {
        void onNoInternet();
    }

}

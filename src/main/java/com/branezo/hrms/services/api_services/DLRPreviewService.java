/*
 * Requests a PDF daily labour report for a date and a site code and returns the parsed
 * PDF_View_Model through DLRPreviewResponseReceived. setDLRDetails gets an authenticated
 * APIInterface. When one is available, it sends the call with fixed values: export type pdf, and
 * All for both the membership type and the work category. Unlike the other services, both OK and
 * CREATED count as success. A missing body, any other status or a transport failure reaches
 * onFailure.
 */
package com.branezo.hrms.services.api_services;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.branezo.hrms.R;
import com.branezo.hrms.constants.APIConstants;
import com.branezo.hrms.constants.GenericConstants;
import com.branezo.hrms.controller.APIInterface;
import com.branezo.hrms.model.attendancedata.PDF_View_Model;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DLRPreviewService extends BaseAPIServices implements APIConstants, GenericConstants {

    private static final String TAG = "DLRPreviewService";
    private Activity mActivity;

    public DLRPreviewService(Activity context) {
        mActivity = context;
    }

    @Override
    protected Activity getActivity() {
        return mActivity;
    }

    public void setDLRDetails(String token, String date, String sitecode, final DLRPreviewResponseReceived responseReceived) {

        APIInterface mApiInterface = getBaseApiInterface(BASE_URL, getHeaders(token), HttpLoggingInterceptor.Level.BASIC, new RetryInterface() {
            @Override
            public void onNoInternet() {
                responseReceived.onNoInternet();
            }
        });

        if (mApiInterface != null) {
            // The same three fixed strings feed both the call and the URL that is logged below.
            String membershipType = "All";
            String workCategory = "All";

            String download = "pdf";

            Call<PDF_View_Model> call = mApiInterface.setDLRDetails(download, date, sitecode, membershipType, workCategory);
            // This URL is built from the same values only for the log line; the request itself
            // comes from APIInterface.setDLRDetails. The date and site code are joined in without
            // URL encoding, so the logged text shows them raw.
            String downloadFileUrl = BASE_URL + "dlaReport/export?action=pdf&date=" + date + "&projectCode=" + sitecode + "&memType=" + membershipType + "&workCategory=" + workCategory;
            Log.i(TAG, "url" + downloadFileUrl);
            call.enqueue(new Callback<PDF_View_Model>()
            {

                @Override
                public void onResponse(Call<PDF_View_Model> call, Response<PDF_View_Model> response) {
                    Log.i("pdf response", "::" + response);
                    Log.i("SetPdfFile", "::" + response.code());
                    // CREATED is accepted alongside OK, so a response with either status and a
                    // body goes to onSuccess.
                    if (response != null && (response.code() == OK || response.code() == CREATED)) {
                        if (response.body() != null) {

                            responseReceived.onSuccess(response.body());
                            Log.i("SetPdfFile", "" + String.valueOf(response.body()));
                        } else {
                            responseReceived.onFailure(mActivity.getResources().getString(R.string.no_data));
                        }
                    } else {
                        responseReceived.onFailure(mActivity.getResources().getString(R.string.no_data));
                    }
                }

                @Override
                public void onFailure(Call<PDF_View_Model> call, Throwable t)
                {
                    // Transport errors pass on the throwable's message, or its string form when
                    // the message is null.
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

    private Bundle getHeaders(String token) {
        Bundle headers = new Bundle();
        headers.putString(USER_AUTH, token);
        return headers;
    }

    public interface DLRPreviewResponseReceived {
        void onSuccess(PDF_View_Model pdfViewModel);

        void onFailure(String errorMessage);

        public void onNoInternet();

    }

}

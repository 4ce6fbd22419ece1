/*
 * Fetches one page of employees matching a search string and hands the result to a
 * SearchResponseReceived callback. getMembernamelist puts the auth token into a header Bundle,
 * obtains the client through the inherited getBaseApiInterface, and enqueues getMembernameList
 * with the search text, page number and page size. Only an OK status with a body counts as
 * success; every other status or an empty body becomes the no_data string, while transport errors
 * forward the exception message.
 */
package com.branezo.hrms.services.api_services;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.branezo.hrms.R;
import com.branezo.hrms.constants.APIConstants;
import com.branezo.hrms.constants.GenericConstants;
import com.branezo.hrms.model.addNewrow_siteClerk.EmployeeList;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MembernameSearchService extends BaseAPIServices implements APIConstants, GenericConstants {

    private Activity mActivity;

    public MembernameSearchService(Activity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    protected Activity getActivity() {
        return mActivity;
    }

    /**
     * The page number and size go into the request unchanged, with no range check here, and
     * nothing is sent when getBaseApiInterface returns null.
     */
    public void getMembernamelist(final String x_auth_token, String searchText, int pageNum,int pagesize, final SearchResponseReceived responseReceived) {
        if (getBaseApiInterface(BASE_URL, getHeaders(x_auth_token), HttpLoggingInterceptor.Level.BASIC, new RetryInterface() {
            @Override
            public void onNoInternet() {
                responseReceived.onNoInternet();
            }
        }) != null) {

            Call<EmployeeList> mEmployeeList = mApiInterface.getMembernameList(searchText,pageNum,pagesize);
            mEmployeeList.enqueue(new Callback<EmployeeList>() {
                @Override
                public void onResponse(Call<EmployeeList> call, Response<EmployeeList> response) {
                    Log.i("MembernameResponse code", "::" + response.code());

                    // Any status other than OK, including error responses that carry a body, is
                    // reported with the same no_data message, so the server's error text is not
                    // passed on.
                    if (response != null && response.code() == OK) {

                        if (response.body() != null) {
                            responseReceived.onSuccess(response.body());
                        } else {
                            responseReceived.onFailure(mActivity.getResources().getString(R.string.no_data));
                        }
                    } else {
                        responseReceived.onFailure(mActivity.getResources().getString(R.string.no_data));
                    }
                }

                @Override
                public void onFailure(Call<EmployeeList> call, Throwable t) {
                    if (t != null && t.getMessage() != null) {
                        responseReceived.onFailure(t.getMessage());
                    } else {
                        // If t is null the concatenation produces the text "null", keeping the
                        // message non-null.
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

    public interface SearchResponseReceived {
        void onSuccess(EmployeeList employeeList);

        void onFailure(String msg);

        void onNoInternet();
    }
}

/*
 * Fetches attendance data for a project and an effective date over Retrofit and reports the
 * outcome through AttendanceDetailsResponseReceived. getAttendanceDetails first asks
 * BaseAPIServices for an APIInterface that carries the auth token header. With no connection that
 * call returns null after onNoInternet has already run, and no request is sent. Otherwise the call
 * runs asynchronously: an OK response with a body is stored through CustomSharedPreference before
 * onSuccess is called, while an empty body or any other status leads to onFailure with the no-data
 * string. Transport failures either open a session-expired dialog or pass the error text on.
 */
package com.branezo.hrms.services.api_services;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.branezo.hrms.R;
import com.branezo.hrms.constants.APIConstants;
import com.branezo.hrms.constants.GenericConstants;
import com.branezo.hrms.controller.APIInterface;
import com.branezo.hrms.model.attendancedata.AttendanceData;
import com.branezo.hrms.utils.CustomSharedPreference;
import com.branezo.hrms.utils.Utils;
import com.branezo.hrms.views.dialog.CustomDialog;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AttendanceDetailsService extends BaseAPIServices implements APIConstants, GenericConstants
{
    /**
     * The log tag is taken from the runtime class's canonical name, so a subclass logs under its
     * own name.
     */
    public String TAG=this.getClass().getCanonicalName();
    private Activity mActivity;


    public AttendanceDetailsService(Activity context)
    {
        mActivity = context;

    }


    @Override
    protected Activity getActivity()
    {
        return mActivity;
    }


    /**
     * Returns at once; the result arrives later through responseReceived, which Retrofit on
     * Android calls on the main thread.
     */
    public void getAttendanceDetails(String token,int selectedProjId, String effectiveDate, final AttendanceDetailsResponseReceived responseReceived)
    {

        APIInterface mApiInterface = getBaseApiInterface(BASE_URL, getHeaders(token), HttpLoggingInterceptor.Level.BASIC, new RetryInterface() {
            @Override
            public void onNoInternet() {
                responseReceived.onNoInternet();
            }
        });

        if(mApiInterface!=null)
        {
            Call<AttendanceData> call = mApiInterface.getAttendanceDataList(selectedProjId, effectiveDate);
            call.enqueue(new Callback<AttendanceData>()
            {
                @Override
                public void onResponse(Call<AttendanceData> call, Response<AttendanceData> response)
                {
                    Log.i(TAG, "Attendance::" + response.code());
                    if (response != null && response.code() == OK)
                    {
                        if(response.body()!=null)
                        {
                            Log.i(TAG,"Attendance DisplayVal"+response.body().getUserdata().getProj_role());
                            // The body is cached before the caller is notified, so code run inside
                            // onSuccess can already read it from the shared preferences.
                            CustomSharedPreference.getInstance().setAttendanceDetails(response.body());
                            responseReceived.onSuccess(response.body());

                        }
                        else
                        {
                            responseReceived.onFailure(mActivity.getResources().getString(R.string.no_data_available));

                        }
                    }

                    else
                    {
                        // Any status other than OK, including error codes, is reported with the
                        // same no-data message, so the caller sees no difference between these
                        // cases.
                        responseReceived.onFailure(mActivity.getResources().getString(R.string.no_data_available));
                    }
                }

                @Override
                public void onFailure(Call<AttendanceData> call, Throwable t) {
                    if (t != null && t.getMessage() != null)
                    {
                        // The server signals an expired session with this non-standard status line
                        if (t.getMessage().contains("Unexpected status line: HTTP/1.1 1007"))
                        {
                            // The dialog's positive button logs the user out. Only the negative
                            // button reports the session-expired text to responseReceived, so
                            // choosing logout ends the request without any callback.
                            new CustomDialog(getActivity(), getActivity().getResources().getString(R.string.error), mActivity.getResources().getString(R.string.session_expired), mActivity.getResources().getString(R.string.logout_btn), mActivity.getResources().getString(R.string.cancel), true, new CustomDialog.DialogButtonClick() {
                                @Override
                                public void onClickPositiveBtn() {
                                    Utils.getInstance().onLogout(getActivity());
                                }

                                @Override
                                public void onClickNegativeBtn() {
                                    responseReceived.onFailure(mActivity.getResources().getString(R.string.session_expired));
                                }
                            }).showDialog();
                        }
                        else
                        {
                            Log.i("shiftype error else..","---");
                            responseReceived.onFailure(t.getMessage());
                        }
                    } else
                    {
                        // Reached when the throwable or its message is null; string concatenation
                        // turns a null t into the text "null" instead of throwing.
                        Log.i("attendance.getMessage()", "-" + t);
                        responseReceived.onFailure(t + "");
                    }
                }
            });
        }
    }

    /**
     * Builds the header bundle, with the token stored under the USER_AUTH key, for
     * getBaseApiInterface.
     */
    private Bundle getHeaders(String token) {
        Bundle headers = new Bundle();
        headers.putString(USER_AUTH, token);
        return headers;
    }

    public interface AttendanceDetailsResponseReceived {
        void onSuccess(AttendanceData attendanceData);
        void onFailure(String errorMessage);
        public void onNoInternet();
    }
}

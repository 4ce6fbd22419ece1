/*
 * Request holding a site code, a selected date and a shift type. Gson writes these under the
 * dailyLabourAttendance key names, and the class is also Parcelable, so it can be passed between
 * Android components inside a Parcel.
 */
package com.branezo.hrms.model.viewDLA;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.branezo.hrms.constants.JSONTags;

public class DLAViewRequest implements JSONTags, Parcelable
{
    @SerializedName("dailyLabourAttendanceSiteCode")
    private int site_code;

    @SerializedName("dlaSelectedDate")
    private String date;

    @SerializedName("dailyLabourAttendanceShiftType")
    private String shift_type;


    /**
     * Reads date, then site_code, then shift_type. This order must match writeToParcel exactly, or
     * the values land in the wrong fields.
     */
    protected DLAViewRequest(Parcel in) {
        date = in.readString();
        site_code = in.readInt();
        shift_type = in.readString();
    }

    public static final Creator<DLAViewRequest> CREATOR = new Creator<DLAViewRequest>() {
        @Override
        public DLAViewRequest createFromParcel(Parcel in) {
            return new DLAViewRequest(in);
        }

        @Override
        public DLAViewRequest[] newArray(int size) {
            return new DLAViewRequest[size];
        }
    };

    public String getShift_type() {
        return shift_type;
    }

    public void setShift_type(String shift_type) {
        this.shift_type = shift_type;
    }

    public int getSite_code() {
        return site_code;
    }

    public void setSite_code(int site_code) {
        this.site_code = site_code;
    }

    /**
     * No-argument constructor for building a request in code; the Parcel constructor is the one
     * CREATOR calls.
     */
    public DLAViewRequest()
    {

    }


    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(date);
        parcel.writeInt(site_code);
        parcel.writeString(shift_type);
    }
}

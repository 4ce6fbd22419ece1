package com.branezo.hrms.model.previousdata;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.branezo.hrms.constants.JSONTags;
import com.branezo.hrms.model.attendancedata.AttendanceBasicData;

/**
 * Response wrapper for the latest stored day before a date; "data" holds that day.
 */
public class PreviousData implements JSONTags, Parcelable {

    @SerializedName("success")
    private String success_message;

    @SerializedName("message")
    private String previous_message;

    @SerializedName("data")
    private AttendanceBasicData data;

    public AttendanceBasicData getUserdata() {
        return data;
    }

    protected PreviousData(Parcel in) {
        success_message = in.readString();
        previous_message = in.readString();
        data = in.readParcelable(AttendanceBasicData.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(success_message);
        dest.writeString(previous_message);
        dest.writeParcelable(data, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PreviousData> CREATOR = new Creator<PreviousData>() {
        @Override
        public PreviousData createFromParcel(Parcel in) {
            return new PreviousData(in);
        }

        @Override
        public PreviousData[] newArray(int size) {
            return new PreviousData[size];
        }
    };
}

/*
 * Gson parses this from the attendance reply, and it is also passed between components as a
 * Parcelable, so it carries both serialized names and parcel code.
 */
package com.branezo.hrms.model.attendancedata;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.branezo.hrms.constants.JSONTags;

/**
 * Response wrapper for a day's attendance; "data" holds the day itself.
 */
public class AttendanceData implements JSONTags, Parcelable {

    @SerializedName("success")
    private String success_message;

    @SerializedName("message")
    private String attendance_message;

    @SerializedName("data")
    private AttendanceBasicData data;

    /**
     * Returns the success field, not the message; the message comes from getAttendanceMessage().
     */
    public String getMessage() {
        return success_message;
    }

    public String getAttendanceMessage() {
        return attendance_message;
    }

    public AttendanceBasicData getUserdata() {
        return data;
    }

    /**
     * Reads in the order writeToParcel writes: success, message, then the day. Changing one order
     * without the other mixes up the fields. PreviousData reuses this constructor through super.
     */
    protected AttendanceData(Parcel in) {
        success_message = in.readString();
        attendance_message = in.readString();
        // The nested type's class loader lets the day be rebuilt from the parcel.
        data = in.readParcelable(AttendanceBasicData.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(success_message);
        dest.writeString(attendance_message);
        dest.writeParcelable(data, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AttendanceData> CREATOR = new Creator<AttendanceData>() {
        @Override
        public AttendanceData createFromParcel(Parcel in) {
            return new AttendanceData(in);
        }

        @Override
        public AttendanceData[] newArray(int size) {
            return new AttendanceData[size];
        }
    };
}

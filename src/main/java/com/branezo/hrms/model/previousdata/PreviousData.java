package com.branezo.hrms.model.previousdata;

import android.os.Parcel;

import com.branezo.hrms.model.attendancedata.AttendanceData;

/**
 * Response wrapper for the latest stored day before a date; the same shape as AttendanceData.
 */
public class PreviousData extends AttendanceData {

    protected PreviousData(Parcel in) {
        super(in);
    }

    /**
     * Its own CREATOR is needed. The inherited one would rebuild an AttendanceData, not a
     * PreviousData. There are no extra fields to write.
     */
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

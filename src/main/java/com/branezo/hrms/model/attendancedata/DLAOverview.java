/*
 * Holds one row of per-category attendance figures: a category label, nine numbers and a total.
 * The nine numbers fall into three groups (aClass, cClass, nonMem), and each group has a Worker, a
 * CS and a TS value. Gson fills a row from JSON through the @SerializedName keys, and Parcelable
 * lets rows travel between Android components via writeToParcel, the Parcel constructor and
 * CREATOR.
 */
package com.branezo.hrms.model.attendancedata;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.branezo.hrms.constants.JSONTags;

public class DLAOverview implements JSONTags, Parcelable {

    @SerializedName("category")
    private String category;

    /**
     * The figures are doubles, so fractional values such as 0.5 survive, and a key missing from
     * the JSON leaves 0.0.
     */
    @SerializedName("aClassWorker")
    private double aClassWorker;

    @SerializedName("aClassCS")
    private double aClassCS;

    @SerializedName("aClassTS")
    private double aClassTS;

    @SerializedName("cClassWorker")
    private double cClassWorker;

    @SerializedName("cClassCS")
    private double cClassCS;

    @SerializedName("cClassTS")
    private double cClassTS;

    @SerializedName("nonMemWorker")
    private double nonMemWorker;

    @SerializedName("nonMemCS")
    private double nonMemCS;
    @SerializedName("nonMemTS")
    private double nonMemTS;
    /**
     * Taken as sent: nothing here sums the nine figures, so a total of 10.0 is kept even if the
     * others add up to 9.0.
     */
    @SerializedName("total")
    private double total;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public double getaClassWorker() {
        return aClassWorker;
    }

    public void setaClassWorker(double aClassWorker) {
        this.aClassWorker = aClassWorker;
    }

    public double getaClassCS() {
        return aClassCS;
    }

    public void setaClassCS(double aClassCS) {
        this.aClassCS = aClassCS;
    }

    public double getaClassTS() {
        return aClassTS;
    }

    public void setaClassTS(double aClassTS) {
        this.aClassTS = aClassTS;
    }

    public double getcClassWorker() {
        return cClassWorker;
    }

    public void setcClassWorker(double cClassWorker) {
        this.cClassWorker = cClassWorker;
    }

    public double getcClassCS() {
        return cClassCS;
    }

    public void setcClassCS(double cClassCS) {
        this.cClassCS = cClassCS;
    }

    public double getcClassTS() {
        return cClassTS;
    }

    public void setcClassTS(double cClassTS) {
        this.cClassTS = cClassTS;
    }

    public double getNonMemWorker() {
        return nonMemWorker;
    }

    public void setNonMemWorker(double nonMemWorker) {
        this.nonMemWorker = nonMemWorker;
    }

    public double getNonMemCS() {
        return nonMemCS;
    }

    public void setNonMemCS(double nonMemCS) {
        this.nonMemCS = nonMemCS;
    }

    public double getNonMemTS() {
        return nonMemTS;
    }

    public void setNonMemTS(double nonMemTS) {
        this.nonMemTS = nonMemTS;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    /**
     * Creates a row with every figure at 0.0 and a null category until the setters or Gson fill
     * it.
     */
    public DLAOverview() {
    }

    /**
     * Reads the category string first and then ten doubles, in the exact order writeToParcel
     * writes them. Because all ten are doubles, a swapped pair would not fail but would swap the
     * two values, so aClassCS would show the aClassWorker figure.
     */
    protected DLAOverview(Parcel in) {
        category = in.readString();
        aClassWorker = in.readDouble();
        aClassCS = in.readDouble();
        aClassTS = in.readDouble();
        cClassWorker = in.readDouble();
        cClassCS = in.readDouble();
        cClassTS = in.readDouble();
        nonMemWorker = in.readDouble();
        nonMemCS = in.readDouble();
        nonMemTS = in.readDouble();
        total = in.readDouble();
    }

    public static final Creator<DLAOverview> CREATOR = new Creator<DLAOverview>() {
        @Override
        public DLAOverview createFromParcel(Parcel in) {
            return new DLAOverview(in);
        }

        @Override
        public DLAOverview[] newArray(int size) {
            return new DLAOverview[size];
        }
    };

    /**
     * Returns 0 because the row holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument i is unused; any new field must be written here and read in the Parcel
     * constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(category);
        parcel.writeDouble(aClassWorker);
        parcel.writeDouble(aClassCS);
        parcel.writeDouble(aClassTS);
        parcel.writeDouble(cClassWorker);
        parcel.writeDouble(cClassCS);
        parcel.writeDouble(cClassTS);
        parcel.writeDouble(nonMemWorker);
        parcel.writeDouble(nonMemCS);
        parcel.writeDouble(nonMemTS);
        parcel.writeDouble(total);
    }
}

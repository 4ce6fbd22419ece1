/*
 * Gson reads totalProperty into an int and rootProperty into a list of
 * Membership_RootPropertyModel; together they form the nested data of a MembershipType response. A
 * missing totalProperty leaves 0 and a missing rootProperty leaves the list null. Nothing here
 * compares the count with the size of the list.
 */
package com.branezo.hrms.model.membershiptype;

import com.google.gson.annotations.SerializedName;
import com.branezo.hrms.constants.JSONTags;

import java.util.ArrayList;

/**
 * Wrapper for membership type payloads including total count and list.
 */
public class MembershipTypeData implements JSONTags {

    @SerializedName("totalProperty")
    private int total_property;

    @SerializedName("rootProperty")
    private ArrayList<Membership_RootPropertyModel> arrayList;

    public int getTotalProperty() {
        return total_property;
    }

    public void setTotalProperty(int total_property) {
        this.total_property = total_property;
    }

    public ArrayList<Membership_RootPropertyModel> getArrayList() {
        return arrayList;
    }

    public void setArrayList(ArrayList<Membership_RootPropertyModel> arrayList) {
        this.arrayList = arrayList;
    }
}

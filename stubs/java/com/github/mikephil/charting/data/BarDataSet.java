// Stand-in for MPAndroidChart's BarDataSet (a chart library is a renderer): a labelled series of
// bars and its colours, given as colour resource ids resolved through a Context.
package com.github.mikephil.charting.data;

import android.content.Context;

import java.util.ArrayList;

public class BarDataSet {
    final ArrayList<BarEntry> mEntries;
    final String mLabel;
    int[] mColors = {0xFF8CEAFF};
    float mBarSpacePercent = 15f;

    public BarDataSet(ArrayList<BarEntry> yVals, String label) {
        mEntries = yVals;
        mLabel = label;
    }

    public void setColors(int[] colorResIds, Context context) {
        mColors = new int[colorResIds.length];
        for (int i = 0; i < colorResIds.length; i++) {
            mColors[i] = context.getResources().getColor(colorResIds[i]);
        }
    }

    public void setBarSpacePercent(float percent) {
        mBarSpacePercent = percent;
    }

    @Override
    public String toString() {
        return "DataSet, label: " + mLabel + ", entries: " + mEntries.size();
    }
}

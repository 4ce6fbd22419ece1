// Stand-in for MPAndroidChart's BarData (a chart library is a renderer): the x labels and the data sets.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class BarData {
    final List<String> mXVals;
    final List<BarDataSet> mDataSets;

    public BarData(List<String> xVals, List<BarDataSet> dataSets) {
        mXVals = xVals;
        mDataSets = dataSets;
    }

    public List<String> getXVals() {
        return mXVals;
    }

    public float getYMax() {
        float max = 0;
        for (BarDataSet set : mDataSets) {
            for (BarEntry entry : set.mEntries) {
                max = Math.max(max, entry.mVal);
            }
        }
        return max;
    }

    /** The value drawn for data set {@code set} at x index {@code xIndex}, or null. */
    public Float getValue(int set, int xIndex) {
        for (BarEntry entry : mDataSets.get(set).mEntries) {
            if (entry.mXIndex == xIndex) {
                return entry.mVal;
            }
        }
        return null;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    /**
     * Only the first colour; the library cycles the colours over the entries.
     */
    public int getColor(int set) {
        return mDataSets.get(set).mColors[0];
    }

    public String getLabel(int set) {
        return mDataSets.get(set).mLabel;
    }
}

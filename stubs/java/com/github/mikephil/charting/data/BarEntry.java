// Stand-in for MPAndroidChart's BarEntry (a chart library is a renderer): one bar's value at an x index.
package com.github.mikephil.charting.data;

public class BarEntry {
    final float mVal;
    final int mXIndex;

    public BarEntry(float val, int xIndex) {
        mVal = val;
        mXIndex = xIndex;
    }

    @Override
    public String toString() {
        return "Entry, xIndex: " + mXIndex + " val: " + mVal;
    }
}

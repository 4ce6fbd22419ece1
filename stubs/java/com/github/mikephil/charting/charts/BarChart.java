// Stand-in for MPAndroidChart's BarChart (a chart library is a renderer): draws each data set's
// entries as plain bars in their colours, grouped by x index with the labels under them, a legend
// and the description.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;

public class BarChart extends View {
    /**
     * Settings on this axis are kept but never read when drawing, unlike the library, which
     * positions the labels and grid lines by them.
     */
    private final XAxis mXAxis = new XAxis();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData mData;
    private String mDescription = "";
    private float mDescriptionX = -1, mDescriptionY = -1;
    private float mVisibleXRangeMaximum = Float.MAX_VALUE;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setDescriptionPosition(float x, float y) {
        mDescriptionX = x;
        mDescriptionY = y;
    }

    public void setData(BarData data) {
        mData = data;
        invalidate();
    }

    public BarData getData() {
        return mData;
    }

    /**
     * Only redraws; the library grows the bars over the given time.
     */
    public void animateY(int durationMillis) {
        invalidate();
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleXRangeMaximum = maxXRange;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float text = mPaint.getTextSize();
        mPaint.setColor(Color.BLACK);
        canvas.drawText(mDescription, mDescriptionX >= 0 ? mDescriptionX : text, mDescriptionY >= 0 ? mDescriptionY : text * 1.5f, mPaint);
        if (mData == null || mData.getXVals().isEmpty()) {
            return;
        }
        // Groups past the maximum are not drawn at all, where the library lets the chart scroll to
        // them.
        int groups = (int) Math.min(mData.getXVals().size(), mVisibleXRangeMaximum);
        int sets = mData.getDataSetCount();
        float left = text, top = text * 3, bottom = getHeight() - text * 4;
        float groupWidth = (getWidth() - 2 * left) / groups;
        float barWidth = groupWidth * 0.8f / Math.max(sets, 1);
        float max = Math.max(mData.getYMax(), 1f);
        for (int x = 0; x < groups; x++) {
            float groupLeft = left + x * groupWidth + groupWidth * 0.1f;
            for (int s = 0; s < sets; s++) {
                Float value = mData.getValue(s, x);
                if (value == null) {
                    continue;
                }
                mPaint.setColor(mData.getColor(s));
                canvas.drawRect(groupLeft + s * barWidth, bottom - (bottom - top) * value / max,
                        groupLeft + (s + 1) * barWidth, bottom, mPaint);
            }
            mPaint.setColor(Color.BLACK);
            canvas.drawText(mData.getXVals().get(x), groupLeft, bottom + text * 1.2f, mPaint);
        }
        canvas.drawLine(left, bottom, getWidth() - left, bottom, mPaint);
        float legendX = left;
        for (int s = 0; s < sets; s++) {
            mPaint.setColor(mData.getColor(s));
            canvas.drawRect(legendX, bottom + text * 2.2f, legendX + text, bottom + text * 3.2f, mPaint);
            mPaint.setColor(Color.BLACK);
            canvas.drawText(mData.getLabel(s), legendX + text * 1.3f, bottom + text * 3.1f, mPaint);
            legendX += text * 2 + mPaint.measureText(mData.getLabel(s));
        }
    }
}

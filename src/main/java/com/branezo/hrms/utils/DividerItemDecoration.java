/*
 * RecyclerView calls onDrawOver after drawing the children, so each line lies over the item's edge
 * rather than in space set aside for it.
 */
package com.branezo.hrms.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a thin line under each row of a vertical list, or beside each item of a horizontal one.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    private final int mOrientation;

    public DividerItemDecoration(Context context, int orientation) {
        mOrientation = orientation;
        mPaint.setColor(Color.LTGRAY);
        // At least one pixel: density 0.75 still gives 1, and density 3 gives 3, which is one dp.
        mPaint.setStrokeWidth(Math.max(1, context.getResources().getDisplayMetrics().density));
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent) {
        // Stops before the last child, so 4 attached children get 3 lines.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            // Any other value takes the vertical-line branch.
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                c.drawLine(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom(), mPaint);
            } else {
                c.drawLine(child.getRight(), child.getTop(), child.getRight(), child.getBottom(), mPaint);
            }
        }
    }
}

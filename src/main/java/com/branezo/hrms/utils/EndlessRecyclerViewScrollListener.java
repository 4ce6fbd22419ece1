/*
 * Counts the RecyclerView's attached children rather than adapter items. It blocks further
 * requests from the time it asks for a page until that count grows.
 */
package com.branezo.hrms.utils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Asks for the next page when the list is scrolled near its end, and tells when it is scrolled
 * down (onHide) or up (onShow).
 */
public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    private static final int VISIBLE_THRESHOLD = 5;
    private int currentPage = 0;
    private int previousTotalItemCount = 0;
    private boolean loading = true;

    public EndlessRecyclerViewScrollListener(LinearLayoutManager layoutManager) {
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        if (dy > 0) {
            onHide();
        } else if (dy < 0) {
            onShow();
        }
        int totalItemCount = view.getChildCount();
        // A larger count means the requested page has arrived, so requests open again; since
        // loading starts true, nothing is asked for before the first children appear.
        if (totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }
        int lastVisibleItem = totalItemCount - 1;
        int bottom = view.getScrollY() + view.getHeight();
        // Steps back while the child before it starts at or below the visible bottom.
        while (lastVisibleItem > 0 && view.getChildAt(lastVisibleItem - 1).getTop() >= bottom) {
            lastVisibleItem--;
        }
        // Example: with 10 children and item 5 found last, 5 + 5 >= 10, so page 1 is requested.
        if (!loading && lastVisibleItem + VISIBLE_THRESHOLD >= totalItemCount) {
            currentPage++;
            loading = true;
            onLoadMore(currentPage, totalItemCount, view);
        }
    }

    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);

    public void onHide() {
    }

    public void onShow() {
    }
}

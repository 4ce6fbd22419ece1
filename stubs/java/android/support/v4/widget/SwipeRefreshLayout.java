// Stand-in for the support library's SwipeRefreshLayout: a FrameLayout that holds the list; the
// code implements its OnRefreshListener but never registers one.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeRefreshLayout extends FrameLayout {
    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}

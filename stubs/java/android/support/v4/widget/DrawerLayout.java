// Stand-in for the support library's DrawerLayout: a FrameLayout whose child with
// layout_gravity start is a drawer, hidden until opened; a touch beside the open drawer closes it.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class DrawerLayout extends FrameLayout {
    private final List<DrawerListener> mListeners = new ArrayList<>();

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface DrawerListener {
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }

    public void addDrawerListener(DrawerListener listener) {
        mListeners.add(listener);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View drawer = findDrawer();
        if (drawer != null) {
            drawer.setVisibility(GONE);
        }
    }

    private View findDrawer() {
        for (int i = 0; i < getChildCount(); i++) {
            int gravity = ((LayoutParams) getChildAt(i).getLayoutParams()).gravity;
            if (gravity != -1 && (Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT) {
                return getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Gravity is ignored in these three calls and the start drawer is always used; the library
     * looks the drawer up by gravity.
     */
    public boolean isDrawerOpen(int gravity) {
        return isDrawerOpen(findDrawer());
    }

    public void openDrawer(int gravity) {
        openDrawer(findDrawer());
    }

    public void closeDrawer(int gravity) {
        closeDrawer(findDrawer());
    }

    public boolean isDrawerOpen(View drawerView) {
        return drawerView.getVisibility() == VISIBLE;
    }

    /**
     * Shows the drawer at once, where the library slides it in and calls onDrawerOpened when it
     * settles.
     */
    public void openDrawer(View drawerView) {
        if (!isDrawerOpen(drawerView)) {
            drawerView.setVisibility(VISIBLE);
            drawerView.bringToFront();
            for (DrawerListener listener : new ArrayList<>(mListeners)) {
                listener.onDrawerOpened(drawerView);
            }
        }
    }

    public void closeDrawer(View drawerView) {
        if (isDrawerOpen(drawerView)) {
            drawerView.setVisibility(GONE);
            for (DrawerListener listener : new ArrayList<>(mListeners)) {
                listener.onDrawerClosed(drawerView);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        View drawer = findDrawer();
        return drawer != null && isDrawerOpen(drawer) && event.getX() > drawer.getRight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View drawer = findDrawer();
        if (drawer != null && event.getAction() == MotionEvent.ACTION_UP) {
            closeDrawer(drawer);
        }
        return true;
    }
}

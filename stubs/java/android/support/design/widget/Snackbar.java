// Stand-in for the design library's Snackbar: a bar with a message and an optional action at the
// bottom of the window of the given view. The message is the TextView with id snackbar_text.
package android.support.design.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Snackbar {
    public static final int LENGTH_LONG = 0;
    private static final long LONG_DURATION_MS = 2750;

    private final ViewGroup mParent;
    private final LinearLayout mView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private Snackbar(ViewGroup parent, CharSequence text) {
        mParent = parent;
        Context context = parent.getContext();
        mView = new LinearLayout(context);
        mView.setBackgroundColor(Color.rgb(50, 50, 50));
        mView.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        mView.setPadding(padding, padding, padding, padding);
        TextView message = new TextView(context);
        message.setId(context.getResources().getIdentifier("snackbar_text", "id", context.getPackageName()));
        message.setTextColor(Color.WHITE);
        message.setText(text);
        mView.addView(message, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    /**
     * duration is ignored, and show always dismisses after 2750 ms. The library's make also looks
     * past the first FrameLayout for a CoordinatorLayout or the content frame.
     */
    public static Snackbar make(View view, CharSequence text, int duration) {
        View parent = view;
        while (!(parent instanceof FrameLayout) && parent.getParent() instanceof View) {
            parent = (View) parent.getParent();
        }
        return new Snackbar((ViewGroup) parent, text);
    }

    public Snackbar setAction(CharSequence text, final View.OnClickListener listener) {
        Button action = new Button(mView.getContext());
        action.setText(text);
        action.setTextColor(Color.rgb(255, 193, 7));
        action.setBackgroundColor(Color.TRANSPARENT);
        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dismiss();
            }
        });
        mView.addView(action);
        return this;
    }

    public View getView() {
        return mView;
    }

    /**
     * Adds the bar at once. The library queues snackbars so that only one shows at a time.
     */
    public void show() {
        mParent.addView(mView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mHandler.postDelayed(this::dismiss, LONG_DURATION_MS);
    }

    public void dismiss() {
        mParent.removeView(mView);
    }
}

/*
 * Shows a web page full-screen inside a dialog, with a header title and a back image that closes
 * it. The constructor runs setLayout, initialiseUI, setWebViewProperties and loadUrl in that
 * order. The later steps use the WebView and progress layout found by initialiseUI, so the order
 * cannot change. The page starts loading in the constructor, before showDialog makes the dialog
 * visible. A WebViewClient keeps link navigation inside the same WebView and hides the progress
 * layout once a page finishes.
 */
package com.branezo.hrms.views.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branezo.hrms.R;
import com.branezo.hrms.constants.GenericConstants;

/*
* This class creates Web View using a Dialog
*/

public class ViewDLRDialog implements GenericConstants {

    /**
     * Created once per instance; isShowing and showDialog both act on this one dialog.
     */
    private Dialog mDialog;
    private Activity mActivity;
    private WebView mWebView;
    private TextView mHeaderTxt;
    private ImageView mImgBack;
    /**
     * Holds the progress indicator shown while the first page loads.
     */
    private LinearLayout mPrgrsLnrLayout;


    /**
     * url is loaded right away, so loading overlaps with the caller deciding when to call
     * showDialog.
     */
    public ViewDLRDialog(Activity activity, String url, String actionbarTitle) {

        this.mActivity = activity;

        // set required layout properties
        setLayout();
        // initialise UI elements
        initialiseUI(actionbarTitle);
        // customise WebView properties
        setWebViewProperties();
        // load a URL
        loadUrl(url);
    }


    private void setLayout() {

        mDialog = new Dialog(mActivity);

        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.custom_dialog_web_view);
        // The window size must be set after setContentView for the dialog to fill the screen
        // rather than wrap its content.
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Back-press closes the dialog, but touches outside it do not; at full screen there is
        // little outside area anyway.
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    /**
     * Must run after initialiseUI, since it uses both mPrgrsLnrLayout and mWebView.
     */
    private void loadUrl(String url) {

        // Initially progress bar is visible
        mPrgrsLnrLayout.setVisibility(View.VISIBLE);

        // Without a client, link taps could be handed to another app; this one keeps them inside
        // the dialog.
        mWebView.setWebViewClient(new WebViewClient() {
            // When webView starts loading , this method executes before the requested url is loaded
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                Log.i("Processing webview url", "loading...");
                // Loading the url here and returning true keeps the navigation in this WebView.
                view.loadUrl(url);
                return true;
            }

            // Webview has successfully loaded the url and onPageFinished() executes
            @Override
            public void onPageFinished(WebView view, String url) {

                Log.i("Finished loading url", url);

                // hide progress bar
                if (mPrgrsLnrLayout.getVisibility() == View.VISIBLE) {
                    mPrgrsLnrLayout.setVisibility(View.GONE);
                }
            }

            // If error occurs during loading the url
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                // Errors are only logged; the user gets no message from this code.
                Log.e("Error loading", description);
            }
        });

        mWebView.loadUrl(url);
    }


    /* set WebView attributes */
    private void setWebViewProperties() {

        WebSettings webSettings = mWebView.getSettings();
        // JavaScript is turned on so pages that depend on scripts can render.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        // Shows on-screen zoom buttons in addition to pinch zoom.
        webSettings.setDisplayZoomControls(true);

        // Scrollbars are drawn over the content edge instead of taking layout space.
        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
    }


    /* initialise UI elements */
    private void initialiseUI(final String actionbarTitle) {

        // Views come from custom_dialog_web_view, which setLayout must already have set as
        // content.
        mWebView = (WebView) mDialog.findViewById(R.id.web_view);
        mPrgrsLnrLayout = (LinearLayout) mDialog.findViewById(R.id.prgrs_bar);

        mHeaderTxt = (TextView) mDialog.findViewById(R.id.header_text);
        mHeaderTxt.setText(actionbarTitle);
        mImgBack = (ImageView) mDialog.findViewById(R.id.img_back);
        // The back image is the in-dialog way to close, alongside the system back button.
        mImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
    }


    /**
     * Lets callers avoid showing the same instance twice.
     */
    public boolean isShowing() {

        return mDialog.isShowing();
    }


    /**
     * The dialog and its page load already exist, so this only makes them visible.
     */
    public void showDialog() {
        // Display the dialog if Activity is not null and not finishing
        if (mActivity != null && !mActivity.isFinishing()) {
            mDialog.show();
        }
    }
}

/*
 * Builds a non-cancelable message dialog with an optional title and an optional second button, and
 * passes each button press to a caller-supplied callback. The constructor stores its arguments,
 * then setLayout creates the Dialog and sets its content view. Next, initialiseUI finds the views
 * in that content and wires both buttons to this object, and setData fills the views. This order
 * matters because the view lookups return nothing until the content view is set. Nothing appears
 * until showDialog is called, and each button press dismisses the dialog before the matching
 * callback runs.
 */
package com.branezo.hrms.views.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.branezo.hrms.R;

/*
 * This class creates Custom Dialog
 * and handles user interaction on the same
 */
public class CustomDialog implements View.OnClickListener {

    /**
     * Created in setLayout and reused for the object's lifetime; a CustomDialog shows one dialog
     * only.
     */
    private Dialog mDialog;
    private Activity mActivity;
    private String mTitle, mContent, mPosBtnTxt, mNegBtnTxt;
    private DialogButtonClick mDialogClick;
    private boolean mShowNegBtn;
    private Button mPosBtn, mNegBtn;
    private TextView mTitleTxtVw, mMsgTxtVw;
    private View mHdrVw;

    /**
     * header must be non-null, because setData calls equals on it; an empty header hides the title
     * area.
     */
    public CustomDialog(Activity activity, String header, String content, String posBtnTxt, String negBtnTxt,
                        boolean showNegBtn, DialogButtonClick dialogButtonClick) {

        this.mActivity = activity;
        this.mTitle = header;
        this.mContent = content;
        this.mPosBtnTxt = posBtnTxt;
        this.mNegBtnTxt = negBtnTxt;
        this.mShowNegBtn = showNegBtn;
        this.mDialogClick = dialogButtonClick;

        // initialise UI and data elements
        setLayout();
        initialiseUI();
        setData();
    }


    // set the required layout properties
    private void setLayout() {

        // The dialog is bound to this activity's window, so it can only be shown while that
        // activity is alive.
        mDialog = new Dialog(mActivity);

        // Android requires window features to be requested before setContentView, so this line
        // must stay first.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.custom_dialog);

        // With back-press and outside-touch cancelling both off, only the two buttons can close
        // the dialog, so one of the callbacks always runs when the dialog goes away.
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        // A transparent window background lets the custom_dialog layout's own shape and margins
        // show instead of the default frame.
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    private void initialiseUI() {

        // These lookups depend on setContentView having run in setLayout; before that they would
        // find nothing.
        mPosBtn = (Button) mDialog.findViewById(R.id.posBtn);
        mNegBtn = (Button) mDialog.findViewById(R.id.negBtn);
        mTitleTxtVw = (TextView) mDialog.findViewById(R.id.header);
        mMsgTxtVw = (TextView) mDialog.findViewById(R.id.msg_text);
        mHdrVw = mDialog.findViewById(R.id.view);

        // Lets a long message scroll inside its TextView instead of stretching the dialog.
        mMsgTxtVw.setMovementMethod(new ScrollingMovementMethod());

        // Both buttons share this listener; onClick tells them apart by comparing the view
        // reference.
        mPosBtn.setOnClickListener(this);
        mNegBtn.setOnClickListener(this);
    }


    /**
     * Fills the views from the stored strings; runs once from the constructor, so later changes to
     * the fields are not shown.
     */
    private void setData() {
        // If title is not available , hide title and divider
        if (mTitle.equals("")) {
            mTitleTxtVw.setVisibility(View.GONE);
            mHdrVw.setVisibility(View.GONE);
        } else {
            mTitleTxtVw.setText(mTitle);
            mTitleTxtVw.setVisibility(View.VISIBLE);
            mHdrVw.setVisibility(View.VISIBLE);
        }

        mMsgTxtVw.setText(mContent);
        mPosBtn.setText(mPosBtnTxt);

        if (mShowNegBtn) {
            mNegBtn.setText(mNegBtnTxt);
            mNegBtn.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the positive button can take the freed space.
            mNegBtn.setVisibility(View.GONE);
        }
    }


    // handle user interaction
    @Override
    public void onClick(View v) {

        // The dialog is dismissed before the callback, so a callback that opens another dialog
        // does not stack it under this one.
        if (v == mPosBtn) {
            mDialog.dismiss();
            mDialogClick.onClickPositiveBtn();
        } else if (v == mNegBtn) {
            mDialog.dismiss();
            mDialogClick.onClickNegativeBtn();
        }
    }


    /**
     * Showing a dialog over a finishing activity fails because its window is being torn down, so
     * the call is skipped in that case.
     */
    public void showDialog() {

        // Show dialog if activity is not null and not finishing
        if (mActivity != null && !mActivity.isFinishing()) {
            mDialog.show();
        }
    }


    // interface that starts events on dialog button click
    public interface DialogButtonClick {

        /**
         * Called after the dialog is dismissed by the positive button.
         */
        void onClickPositiveBtn();

        /**
         * Called only when the negative button was made visible and is pressed.
         */
        void onClickNegativeBtn();
    }
}

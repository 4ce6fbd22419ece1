package com.branezo.hrms.views.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branezo.hrms.R;
import com.branezo.hrms.controller.NavigationController;
import com.branezo.hrms.databinding.ActivityLoginBinding;
import com.branezo.hrms.model.user_credentials.UserCredentials;
import com.branezo.hrms.services.api_services.LoginService;
import com.branezo.hrms.utils.CustomSharedPreference;
import com.branezo.hrms.utils.Utils;

/**
 *
 * This is the login page on which user can login with his credentails
 *
 * */
public class LoginActivity extends BaseActivity implements View.OnClickListener{

    /**Tag name for this activity file*/
    public static final String TAG="LoginActivity";

    /**Edit text field for entering user name*/
    private EditText mEdtTxtUsrName;

    /**Edit text field for entering password*/
    private EditText mEdtTxtPswrd;

    /** Text errror Field for entering user name(it will show error for user name is empty & any server error)*/
    private TextView mTxtVwUsrNameError;

    /** Text errror Field for entering password(it will show error for user password is empty & any server error)*/
    private TextView mTxtVwPswrdError;

    /**Button For Login*/
    private Button mBtnLogin;

    /**Progress Layout for handling the loading state during login*/
    private LinearLayout mPrgrsLayout;

    /**Bundle for get the intent extra values*/
    private Bundle mBundle;

    /**CheckBox for saving login details for succeeding user session*/
    private CheckBox mRmbrChkBox;

    /**
     * Tracks the eye-icon toggle. The field starts with its text hidden.
     */
    private boolean isPasswordVisible = false;

    private ActivityLoginBinding mActivityBinding;

    /** This overides method is automatically called when the activity is created*/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityBinding = (ActivityLoginBinding) getViewBinding();
        mBundle=getIntent().getExtras();
        initialiseUiElements();//initialising all the ui element for this activity
        setLoginData();//filling in the login remembered from the previous session
        setActionListeners();//setting listeners for all the ui elements
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_login;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    /**This method initializes all the ui elements*/
    private void initialiseUiElements() {

        mEdtTxtUsrName= mActivityBinding.inputName;

        mEdtTxtPswrd= mActivityBinding.inputPassword;

        mTxtVwPswrdError= mActivityBinding.passwordErrorText;

        mTxtVwUsrNameError= mActivityBinding.userNameErrorText;

        mBtnLogin= mActivityBinding.loginButton;

        mPrgrsLayout= mActivityBinding.prgrsBar.lnrProgress;

        mRmbrChkBox= mActivityBinding.chkBox;
    }


    /**Set the login data retrived from preference when user had checked remeber me in his previous logged session*/
    private void setLoginData(){

        // Prefills the fields from values stored in preferences.
        mEdtTxtUsrName.setText(CustomSharedPreference.getInstance().getUserLoginUserName());

        mEdtTxtPswrd.setText(CustomSharedPreference.getInstance().getUserLoginPassword());

        // Remember me starts checked only when both a stored user name and a stored password are
        // non-empty.
        if(!CustomSharedPreference.getInstance().getUserLoginUserName().equals("") && !CustomSharedPreference.getInstance().getUserLoginPassword().equals("")){
            mRmbrChkBox.setChecked(true);
        }else{
            mRmbrChkBox.setChecked(false);
        }
    }

    private void setActionListeners(){

        mBtnLogin.setOnClickListener(this);

        //Text Change listener
        mEdtTxtUsrName.addTextChangedListener(new TextWatcher() {
            // Editing the user name hides the password error, and the other watcher does the
            // reverse. At most one error is shown at a time after validation, so any edit clears
            // the stale one.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                //removing error message user showed while first time click
                mTxtVwPswrdError.setVisibility(View.GONE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The field's own error hides only once it holds text again. Clearing the field
                // keeps the error visible.
                if(s.length()>0){
                    mTxtVwUsrNameError.setVisibility(View.GONE);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //Text Change listener
        mEdtTxtPswrd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                //removing error message user showed while first time click
                mTxtVwUsrNameError.setVisibility(View.GONE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if(s.length()>0){
                    mTxtVwPswrdError.setVisibility(View.GONE);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //To show and hide password
        mEdtTxtPswrd.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // The toggle works only when the field has text and only on ACTION_UP.
                if (!mEdtTxtPswrd.getText().toString().equals("")){

                    if(event.getAction() == MotionEvent.ACTION_UP) {
                        // index 2 is the right compound drawable
                        if (event.getRawX() >= (mEdtTxtPswrd.getRight() - mEdtTxtPswrd.getCompoundDrawables()[2].getBounds().width())) {

                            if (!isPasswordVisible) {
                                // A null transformation shows the password as plain text. Both
                                // branches keep R.drawable.password as the left icon and swap only
                                // the right one.
                                mEdtTxtPswrd.setTransformationMethod(null);
                                mEdtTxtPswrd.setCompoundDrawablesWithIntrinsicBounds(R.drawable.password, 0, R.drawable.password_invisible, 0);
                                isPasswordVisible = true;
                            } else {
                                mEdtTxtPswrd.setTransformationMethod(new PasswordTransformationMethod());
                                mEdtTxtPswrd.setCompoundDrawablesWithIntrinsicBounds(R.drawable.password, 0, R.drawable.password_visible, 0);
                                isPasswordVisible = false;
                            }

                        }
                    }
                }
                // Returning false lets the EditText still handle the touch for focus and cursor
                // placement.
                return false;
            }
        });

        mEdtTxtPswrd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if ( actionId == EditorInfo.IME_ACTION_DONE) {
                    // Done on the keyboard runs the same validation and request as the login
                    // button. Returning false lets the default editor handling still run.
                    mBtnLogin.performClick();
                }
                return false;
            }
        });

        mRmbrChkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            }
        });
    }

    /**This method is used to save user login details in preference when user checked the check box for that*/
    private void saveUserLoginDetails(){
        //if user had checked the check box of remember me then save the details otherwise remove it
        if(mRmbrChkBox.isChecked()){

            CustomSharedPreference.getInstance().setUserLoginPassword(mEdtTxtPswrd.getText().toString());

            CustomSharedPreference.getInstance().setUserLoginUserName(mEdtTxtUsrName.getText().toString());

        }else{

            //Passing empty password to preference
            CustomSharedPreference.getInstance().setUserLoginPassword("");

            CustomSharedPreference.getInstance().setUserLoginUserName("");
        }
    }

    @Override
    public void onClick(View v) {

        if(v== mBtnLogin){
            //To hide  the keyboard
            Utils.getInstance().hideKeyboard(getActivity());

            // No request is sent while either field is empty.
            if(validateCredentials()){
                //Doing login api call
                loginApiCall();
            }
        }
    }

    /**This method is to check whether user credentials are okay or not*/
    private boolean validateCredentials(){

        // Only an exactly empty string fails. Whitespace-only input passes. The user name is
        // checked first, so only its error shows when both are empty.
        if (mEdtTxtUsrName.getText().toString().equals("")) {

            mTxtVwUsrNameError.setText(getResources().getString(R.string.enter_username));
            mTxtVwUsrNameError.setVisibility(View.VISIBLE);
            return false;

        } else if (mEdtTxtPswrd.getText().toString().equals("")) {

            mTxtVwPswrdError.setText(getResources().getString(R.string.enter_password));
            mTxtVwPswrdError.setVisibility(View.VISIBLE);
            return false;
        }
        return true;
    }

    private void loginApiCall() {


        //Setting visibility for progress layout
        mPrgrsLayout.setVisibility(View.VISIBLE);

        //Saving user name into preference
        CustomSharedPreference.getInstance().setUserLoginUserName(mEdtTxtUsrName.getText().toString());

        //Saving password in preference
        CustomSharedPreference.getInstance().setUserLoginPassword(mEdtTxtPswrd.getText().toString());

        LoginService loginService = new LoginService(getActivity());

        loginService.postLoginCredentials(mEdtTxtUsrName.getText().toString(), mEdtTxtPswrd.getText().toString(), new LoginService.ResponseReceived() {
            @Override
            public void onSuccess(UserCredentials userCredentials) {

                Log.i("LoginSuccess","userCredentials::"+userCredentials);
                //careful in setting user details
                CustomSharedPreference.getInstance().setUserLoginDetails(userCredentials);
                mPrgrsLayout.setVisibility(View.GONE);

                boolean isPwdReset = userCredentials.getUserdata().isPwdReset();
                Log.i(TAG,"isPwdReset-"+isPwdReset);
                // A false isPwdReset sends the user to the password reset screen instead of home.
                if(!isPwdReset) {
                    Log.i(TAG,"PasswordResetActivity");
                    NavigationController.getInstance().goToNextActivity(getActivity(), PasswordResetActivity.class, true, true, null);
                }else{
                    Log.i(TAG,"HomeActivity");
                    NavigationController.getInstance().goToNextActivity(getActivity(), HomeActivity.class, true, true, null);
                }
            }

            @Override
            public void onFailure(String error) {

                Log.e("login error", "" + error);
                Utils.getInstance().showErrorForApiServices(getActivity(), error, getResources().getString(R.string.try_again)
                        , getResources().getString(R.string.cancel), true, new Utils.ErrorDialogAction() {
                    @Override
                    public void onClickPositive() {
                        // Retry re-runs the button click, so validation and the request repeat
                        // with the current field values.
                        mBtnLogin.performClick();
                    }
                });
                mPrgrsLayout.setVisibility(View.GONE);
            }

            @Override
            public void onNoInternet() {
                Utils.getInstance().showSnackBar(getActivity(), getActivity().getResources().getString(R.string.no_internet_head),
                        getActivity().getResources().getString(R.string.try_again), new Utils.SnackbarActionListener() {
                            @Override
                            public void snackBarAction() {
                                // The snackbar retry repeats the same button path as the error
                                // dialog.
                                mBtnLogin.performClick();
                            }
                        });
                mPrgrsLayout.setVisibility(View.GONE);
            }
        });

    }

    private void loginSuccess() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                mPrgrsLayout.setVisibility(View.GONE);

                NavigationController.getInstance().goToNextActivity(getActivity(), HomeActivity.class, true, true, mBundle);
            }
        });

    }

}

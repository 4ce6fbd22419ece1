/*
 * Lets the signed-in user change their password. onCreate finds the views, then attaches text
 * watchers that hide error labels as the user types. Tapping save runs a chain of local checks:
 * all fields filled, new and confirm differ from current, new equals confirm, and current equals
 * the stored login password. Only when every check passes does it fill ResetPasswordData and send
 * it through ResetPasswordService with the stored token, showing a progress layout until a
 * callback arrives. Each failed check, and each server outcome, shows its own dialog or snack bar,
 * and success leads to HomeActivity.
 */
package com.branezo.hrms.views.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branezo.hrms.R;
import com.branezo.hrms.controller.NavigationController;
import com.branezo.hrms.model.resetPassword.ResetPasswordData;
import com.branezo.hrms.model.resetPassword.ResetPasswordResponse;
import com.branezo.hrms.services.api_services.ResetPasswordService;
import com.branezo.hrms.utils.CustomSharedPreference;
import com.branezo.hrms.utils.Utils;
import com.branezo.hrms.views.dialog.CustomDialog;

public class PasswordResetActivity extends BaseActivity implements
		View.OnClickListener
{
	public static final String TAG = "PasswordResetActivity";
	/**
	 * Three inputs, each with an error label below it; validateCredentials makes a label visible
	 * and the watchers hide it again.
	 */
	private EditText mEdtTxtCurrentPswd, mEdtTxtNewPswd, mEdtTxtConfirmPswd;
	private TextView mCurrentPswdErrorTxt, mNewPswdErrorTxt,
			mConfirmPswdErrorTxt;
	private Button mSave;
	private LinearLayout mPrgrsLayout;
	/**
	 * One request object is kept for the activity's life and reused across save taps; each pass
	 * that reaches the request overwrites all four of its fields before sending.
	 */
	private ResetPasswordData reset_password_data = new ResetPasswordData();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// initialiseUiElements must run first, because setActionListeners dereferences the
		// EditText fields it assigns; reversed, the first addTextChangedListener call would throw
		// a NullPointerException.
		initialiseUiElements();
		setActionListeners();
	}

	@Override
	protected int getLayoutResourceId()
	{
		return R.layout.activity_pwdreset;
	}

	@Override
	protected Activity getActivity()
	{
		return this;
	}

	private void initialiseUiElements()
	{
		Log.i(TAG, "initialiseUiElements");
		mEdtTxtCurrentPswd = (EditText) getActivity().findViewById(
				R.id.current_password);
		mEdtTxtNewPswd = (EditText) getActivity().findViewById(
				R.id.new_password);
		mEdtTxtConfirmPswd = (EditText) getActivity().findViewById(
				R.id.confirm_password);
		mCurrentPswdErrorTxt = (TextView) getActivity().findViewById(
				R.id.current_pswd_error_text);
		mNewPswdErrorTxt = (TextView) getActivity().findViewById(
				R.id.new_pswd_error_text);
		mConfirmPswdErrorTxt = (TextView) getActivity().findViewById(
				R.id.confirm_pswd_error_text);

		mSave = (Button) getActivity().findViewById(R.id.save_pswd_button);
		mSave.setOnClickListener(this);
		// Looked up directly on this activity, which is the same object getActivity() returns
		// here.
		mPrgrsLayout = (LinearLayout) findViewById(R.id.prgrs_bar);
	}

	private void setActionListeners()
	{
		// Each watcher hides the other two labels before any edit and hides its own only when the
		// text is non-empty afterwards; deleting the last character therefore leaves this field's
		// own label as it was.
		mEdtTxtCurrentPswd.addTextChangedListener(new TextWatcher()
		{

			public void afterTextChanged(Editable s)
			{

			}

			public void beforeTextChanged(CharSequence s, int start,
					int count, int after)
			{
				mNewPswdErrorTxt.setVisibility(View.GONE);
				mConfirmPswdErrorTxt.setVisibility(View.GONE);
			}

			public void onTextChanged(CharSequence s, int start, int before,
					int count)
			{
				if (s.length() > 0)
				{
					mCurrentPswdErrorTxt.setVisibility(View.GONE);
				}
			}
		});

		mEdtTxtNewPswd.addTextChangedListener(new TextWatcher()
		{

			public void afterTextChanged(Editable s)
			{

			}

			public void beforeTextChanged(CharSequence s, int start,
					int count, int after)
			{
				mCurrentPswdErrorTxt.setVisibility(View.GONE);
				mConfirmPswdErrorTxt.setVisibility(View.GONE);
			}

			public void onTextChanged(CharSequence s, int start, int before,
					int count)
			{
				if (s.length() > 0)
				{
					mNewPswdErrorTxt.setVisibility(View.GONE);
				}
			}
		});
		mEdtTxtConfirmPswd.addTextChangedListener(new TextWatcher()
		{

			public void afterTextChanged(Editable s)
			{

			}

			public void beforeTextChanged(CharSequence s, int start,
					int count, int after)
			{
				mCurrentPswdErrorTxt.setVisibility(View.GONE);
				mNewPswdErrorTxt.setVisibility(View.GONE);
			}

			public void onTextChanged(CharSequence s, int start, int before,
					int count)
			{
				if (s.length() > 0)
				{
					mConfirmPswdErrorTxt.setVisibility(View.GONE);
				}
			}
		});
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
	}

	@Override
	public void onClick(View view)
	{
		// validateCredentials marks only the first empty field; the same emptiness test is
		// repeated here, so nothing further happens while any field is blank.
		if (view == mSave)
		{
			validateCredentials();
			Log.i(TAG, "view=mSave");
			if (!mEdtTxtCurrentPswd.getText().toString().equals("")
					&& !mEdtTxtNewPswd.getText().toString().equals("")
					&& !mEdtTxtConfirmPswd.getText().toString().equals(""))
			{
				// Rejects reuse of the current password: with current "abc" and new "abc", this
				// check fails and the different_pswd dialog appears, even if confirm differs.
				if (!mEdtTxtCurrentPswd
						.getText()
						.toString()
						.equals(mEdtTxtNewPswd.getText().toString())
						&& !mEdtTxtCurrentPswd
								.getText()
								.toString()
								.equals(mEdtTxtConfirmPswd.getText().toString()))
				{
					// Exact, case-sensitive comparison via String.equals; "Abc" and "abc" fail and
					// show the match_pswd dialog.
					if (mEdtTxtNewPswd.getText().toString()
							.equals(mEdtTxtConfirmPswd.getText().toString()))
					{
						// The typed current password is compared with the one held in
						// CustomSharedPreference; on mismatch the incorrect_pswd dialog appears
						// and no request is sent.
						if (CustomSharedPreference.getInstance()
								.getUserLoginPassword()
								.equals(mEdtTxtCurrentPswd.getText().toString()))
						{
							reset_password_data
									.setUserid(CustomSharedPreference
											.getInstance().getUserLoginDetails()
											.getUserdata().getUserId());
							// Taken from storage rather than the field, but the check above
							// guarantees the two strings are equal at this point.
							reset_password_data
									.setCurrentPswd(CustomSharedPreference
											.getInstance()
											.getUserLoginPassword());
							reset_password_data.setNewPswd(mEdtTxtNewPswd
									.getText().toString());
							reset_password_data
									.setConfirmPswd(mEdtTxtConfirmPswd
											.getText().toString());
							// Shown before the request starts; each of the three callbacks hides
							// it again before showing its message.
							mPrgrsLayout.setVisibility(View.VISIBLE);
							ResetPasswordService resetPasswordService = new ResetPasswordService(
									getActivity());
							// The token from the stored login details is sent alongside the
							// request data, separate from the ResetPasswordData fields.
							resetPasswordService.setResetPassword(
									CustomSharedPreference.getInstance()
											.getUserLoginDetails().getUserdata()
											.getToken(), reset_password_data,
									new ResetPasswordService.ResetPasswordResponseReceived()
									{

										@Override
										public void onSuccess(
												ResetPasswordResponse resetPasswordResponse)
										{
											Log.i(TAG,
													"resetPasswordResponse-"
															+ resetPasswordResponse
																	.getReset_message());
											mPrgrsLayout
													.setVisibility(View.GONE);
											// Both dialog buttons run the same navigation to
											// HomeActivity, so either choice leaves this screen
											// after a successful change.
											new CustomDialog(
													getActivity(),
													getResources()
															.getString(
																	R.string.app_name),
													getResources()
															.getString(
																	R.string.success_reset_pswd),
													getResources()
															.getString(
																	R.string.ok),
													getResources()
															.getString(
																	R.string.cancel),
													true,
													new CustomDialog.DialogButtonClick()
													{

														@Override
														public void onClickPositiveBtn()
														{
															NavigationController
																	.getInstance()
																	.goToNextActivity(
																			getActivity(),
																			HomeActivity.class,
																			true,
																			true,
																			null);
														}

														@Override
														public void onClickNegativeBtn()
														{
															NavigationController
																	.getInstance()
																	.goToNextActivity(
																			getActivity(),
																			HomeActivity.class,
																			true,
																			true,
																			null);
														}
													}).showDialog();

										}

										@Override
										public void onNoInternet()
										{
											mPrgrsLayout
													.setVisibility(View.GONE);
											// The snack bar's action calls mSave.performClick(),
											// which reruns onClick from the top with the fields'
											// current contents, so every check and the request
											// repeat.
											Utils.getInstance().showSnackBar(
													getActivity(),
													getResources()
															.getString(
																	R.string.no_internet_head),
													getResources()
															.getString(
																	R.string.try_again),
													new Utils.SnackbarActionListener()
													{

														@Override
														public void snackBarAction()
														{
															mSave.performClick();
														}
													});
										}

										@Override
										public void onFailure(String error)
										{
											mPrgrsLayout
													.setVisibility(View.GONE);
											// Shows the error text passed by the service. Both
											// button handlers are empty, so the user stays on the
											// form, and nothing here clears the typed values.
											new CustomDialog(
													getActivity(),
													getResources()
															.getString(
																	R.string.app_name),
													error,
													getResources()
															.getString(
																	R.string.ok),
													getResources()
															.getString(
																	R.string.cancel),
													true,
													new CustomDialog.DialogButtonClick()
													{

														@Override
														public void onClickPositiveBtn()
														{

														}

														@Override
														public void onClickNegativeBtn()
														{

														}
													}).showDialog();
										}
									});
						} else
						{
							new CustomDialog(
									getActivity(),
									getResources()
											.getString(R.string.app_name),
									getResources()
											.getString(R.string.incorrect_pswd),
									getResources().getString(R.string.ok),
									getResources().getString(R.string.cancel),
									true,
									new CustomDialog.DialogButtonClick()
									{

										@Override
										public void onClickPositiveBtn()
										{

										}

										@Override
										public void onClickNegativeBtn()
										{

										}
									}).showDialog();

						}
					} else
					{
						new CustomDialog(
								getActivity(),
								getResources().getString(R.string.app_name),
								getResources().getString(R.string.match_pswd),
								getResources().getString(R.string.ok),
								getResources().getString(R.string.cancel),
								true, new CustomDialog.DialogButtonClick()
								{

									@Override
									public void onClickPositiveBtn()
									{

									}

									@Override
									public void onClickNegativeBtn()
									{

									}
								}).showDialog();

					}
				} else
				{
					new CustomDialog(
							getActivity(),
							getResources().getString(R.string.app_name),
							getResources().getString(R.string.different_pswd),
							getResources().getString(R.string.ok),
							getResources().getString(R.string.cancel), true,
							new CustomDialog.DialogButtonClick()
							{

								@Override
								public void onClickPositiveBtn()
								{

								}

								@Override
								public void onClickNegativeBtn()
								{

								}
							}).showDialog();

				}
			}

		}
	}

	/**
	 * Checks the fields in order current, new, confirm and reports only the first empty one. For
	 * example, with current filled and new empty, only the new-password label shows, even if
	 * confirm is also empty. Returns true only when all three are non-empty.
	 */
	private boolean validateCredentials()
	{
		boolean isValid = false;

		if (mEdtTxtCurrentPswd.getText().toString().equals(""))
		{
			mCurrentPswdErrorTxt.setText(getResources().getString(
					R.string.enter_current_pswd));
			mCurrentPswdErrorTxt.setVisibility(View.VISIBLE);
		} else if (mEdtTxtNewPswd.getText().toString().equals(""))
		{

			mNewPswdErrorTxt.setText(getResources().getString(
					R.string.enter_new_pswd));
			mNewPswdErrorTxt.setVisibility(View.VISIBLE);
		} else if (mEdtTxtConfirmPswd.getText().toString().equals(""))
		{

			mConfirmPswdErrorTxt.setText(getResources().getString(
					R.string.enter_confirm_pswd));
			mConfirmPswdErrorTxt.setVisibility(View.VISIBLE);
		} else
		{
			isValid = true;
		}

		return isValid;
	}
}

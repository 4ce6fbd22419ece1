/*
 * Shows the splash progress bar, then after SPLASH_SCREEN_TIME from GenericConstants opens
 * HomeActivity if stored login details exist, or LoginActivity otherwise.
 */
package com.branezo.hrms.views.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.branezo.hrms.R;
import com.branezo.hrms.constants.GenericConstants;
import com.branezo.hrms.controller.NavigationController;
import com.branezo.hrms.utils.CustomSharedPreference;

public class SplashActivity extends BaseActivity implements GenericConstants
{
	private LinearLayout mPrgrsLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mPrgrsLayout = (LinearLayout) getActivity().findViewById(
				R.id.splash_prgrs_bar);
		mPrgrsLayout.setVisibility(View.VISIBLE);
		moveToHome();
	}

	private void registerToFireBaseId()
	{
	}

	@Override
	protected int getLayoutResourceId()
	{
		return R.layout.activity_splash;
	}

	@Override
	protected Activity getActivity()
	{
		return this;
	}

	private void moveToHome()
	{
		// A Handler created in onCreate binds to the main thread's looper, so run executes there
		// and can change view visibility directly.
		new Handler().postDelayed(new Runnable()
		{
			public void run()
			{
				mPrgrsLayout.setVisibility(View.GONE);
				// A non-null login-details object is the only test used here to decide that a user
				// is signed in.
				if (CustomSharedPreference.getInstance().getUserLoginDetails() != null)
				{
					NavigationController.getInstance().goToNextActivity(
							getActivity(), HomeActivity.class, true, true, null);
				} else
				{
					NavigationController.getInstance().goToNextActivity(
							getActivity(), LoginActivity.class, true, true,
							null);
				}

			}
		}, SPLASH_SCREEN_TIME);
	}

}

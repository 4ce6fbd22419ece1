package com.branezo.hrms.views.activity;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * Base of every screen: sets the layout given by the subclass and keeps its binding, which is null
 * for a layout without one.
 */
public abstract class BaseActivity extends FragmentActivity {

    private ViewDataBinding mViewBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses must call super.onCreate before getViewBinding(), which is null until this
        // line runs.
        mViewBinding = DataBindingUtil.setContentView(this, getLayoutResourceId());
    }

    protected ViewDataBinding getViewBinding() {
        return mViewBinding;
    }

    protected abstract int getLayoutResourceId();

    protected abstract Activity getActivity();
}

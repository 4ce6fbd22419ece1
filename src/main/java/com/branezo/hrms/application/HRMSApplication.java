package com.branezo.hrms.application;

import android.app.Application;

/**
 * The application class named in the manifest; it keeps itself as the app-wide Context.
 */
public class HRMSApplication extends Application {

    /**
     * Null until onCreate has run, which Android does before any activity of the app starts.
     */
    private static HRMSApplication mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static HRMSApplication getInstance() {
        return mInstance;
    }
}

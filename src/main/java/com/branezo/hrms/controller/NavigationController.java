/*
 * Starts an activity by class through an explicit Intent, optionally attaching a Bundle of extras
 * and optionally finishing the calling screen. One overload uses startActivity and the other uses
 * startActivityForResult with a request code. Whenever the caller is finished or a result is
 * requested, the Context is cast to Activity, so it must be one.
 */
package com.branezo.hrms.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class NavigationController {
    private static NavigationController ourInstance = new NavigationController();

    public static NavigationController getInstance() {
        // Returns the eagerly created shared instance, or a new unshared one if the field is null.
        return ourInstance == null ? new NavigationController() : ourInstance;
    }

    private NavigationController() {
    }

    /**
     * navigate from current screen to some screen
     */
    public void goToNextActivity(Context context,
                                 Class activityClass, boolean isFinishActivity,
                                 boolean isFinishAllActivity, Bundle bundle) {
        Intent intent = new Intent(context, activityClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }

        // Clearing all takes precedence over finishing only the caller. With CLEAR_TOP, if the
        // target already sits in the task, the activities above it are removed, and the caller is
        // finished as well.
        if (isFinishAllActivity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
            ((Activity) context).finish();
        } else if (isFinishActivity) {
            context.startActivity(intent);
            ((Activity) context).finish();
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * navigate from current screen to some screen
     */
    public void goToNextActivity(Context context,
                                 Class activityClass, boolean isFinishActivity,
                                 boolean isFinishAllActivity, Bundle bundle, int requestCode) {
        Intent intent = new Intent(context, activityClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (isFinishAllActivity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            ((Activity) context).startActivityForResult(intent, requestCode);
            ((Activity) context).finish();
        } else if (isFinishActivity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
            ((Activity) context).finish();
        } else {
            ((Activity) context).startActivityForResult(intent, requestCode);
        }
    }
}

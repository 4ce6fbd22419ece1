/*
 * Checks where the splash screen leads. With no saved login it shows its progress bar, and after
 * two seconds of main-looper time it starts LoginActivity and finishes itself; after a sign-in it
 * starts HomeActivity instead.
 */
package com.branezo.hrms;

import android.view.View;

import com.branezo.hrms.views.activity.HomeActivity;
import com.branezo.hrms.views.activity.LoginActivity;
import com.branezo.hrms.views.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestBase {

    @Test
    public void splashShowsProgressThenOpensLoginAfterTwoSeconds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.splash_prgrs_bar).getVisibility());
        // Nothing is started at 1900 ms. Another 100 ms reaches 2000 ms, and only then does the
        // next activity start.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(next(splash) instanceof LoginActivity);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashOpensHomeWhenALoginIsSaved() {
        // signIn leaves a saved login behind, and that saved login sends the splash screen to
        // HomeActivity.
        signIn("leader", "leader123");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(next(splash) instanceof HomeActivity);
    }
}

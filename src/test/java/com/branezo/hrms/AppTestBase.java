package com.branezo.hrms;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.branezo.hrms.server.HrmsServer;
import com.branezo.hrms.utils.CustomSharedPreference;
import com.branezo.hrms.views.activity.LoginActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import android.content.SharedPreferences;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the HRMS stand-in server, started on a free port for
 * each test; the JVM's HTTP proxy setting sends the app's requests to it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected HrmsServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server take a free port, read back through getPort().
        server = new HrmsServer(0);
        // These properties cover http URLs only. https requests go by https.proxyHost.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        // The preference singleton outlives each test's application: start every test signed out.
        Field preference = CustomSharedPreference.class.getDeclaredField("mPreference");
        // The field is private and reached by name, so renaming mPreference breaks every test.
        // commit() finishes the clear before the test goes on.
        preference.setAccessible(true);
        ((SharedPreferences) preference.get(CustomSharedPreference.getInstance())).edit().clear().commit();
    }

    /** The stand-in server's data set, for a test that needs other data. */
    protected JsonObject serverData() throws Exception {
        // Returns the server's own object, so edits to it change the server's data set.
        Field data = HrmsServer.class.getDeclaredField("data");
        data.setAccessible(true);
        return (JsonObject) data.get(server);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, giving the network time to answer. */
    protected static void waitFor(BooleanSupplier condition) {
        // A 10 s wall-clock deadline. The loop sleeps 5 ms between idles so OkHttp's threads can
        // answer.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            // Runs queued main-thread tasks, where Retrofit delivers its callbacks.
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One last idle runs whatever the met condition queued.
        shadowOf(getMainLooper()).idle();
    }

    /** Starts the activity of an intent, as Android does when the app asks for it. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T start(Intent intent) {
        try {
            // Works only for an explicit intent: getComponent() is null for an implicit one.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup() takes the activity through create, start and resume.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the activity asks for another one, then starts it. */
    protected static <T extends Activity> T next(Activity activity) {
        Intent[] started = new Intent[1];
        // The array lets the lambda keep the intent it found.
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return start(started[0]);
    }

    /** Signs in through the login screen and returns the screen it opens. */
    protected static <T extends Activity> T signIn(String username, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.input_name, username);
        type(login, R.id.input_password, password);
        login.findViewById(R.id.login_button).performClick();
        // Expects a sign-in that opens a screen. If none starts, next() fails after 10 s.
        return next(login);
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(View root, int id) {
        // Throws if the id is absent or the view is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The message of the latest CustomDialog, once one is shown. */
    protected static String dialogMessage() {
        // An earlier dialog still showing passes at once, so close it before waiting on a new one.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The dialog's layout must hold R.id.msg_text, or text() throws.
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.msg_text);
    }
}

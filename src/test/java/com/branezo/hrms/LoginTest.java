/*
 * Tests the login screen: a correct login stores the user and token and opens home, a first login
 * goes to password change, and empty fields are refused without a request. It also covers wrong
 * credentials, error codes served by a separate stub HttpServer, an unreachable server and
 * pre-filling the last login. The login helper builds a fresh LoginActivity on each call, types
 * both fields and presses the button.
 */
package com.branezo.hrms;

import android.view.View;
import android.widget.CheckBox;

import com.branezo.hrms.utils.CustomSharedPreference;
import com.branezo.hrms.views.activity.HomeActivity;
import com.branezo.hrms.views.activity.LoginActivity;
import com.branezo.hrms.views.activity.PasswordResetActivity;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTestBase {

    private LoginActivity login(String username, String password) {
        // A new activity per call, so a test that logs in twice gets two independent screens.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.input_name, username);
        type(login, R.id.input_password, password);
        login.findViewById(R.id.login_button).performClick();
        return login;
    }

    @Test
    public void rightLoginOpensHomeAndKeepsTheToken() {
        HomeActivity home = signIn("leader", "leader123");
        assertEquals("Lena Leader", CustomSharedPreference.getInstance().getUserLoginDetails().getUserdata().getFirstName());
        // The stored token is 36 characters long.
        assertEquals(36, CustomSharedPreference.getInstance().getUserLoginDetails().getUserdata().getToken().length());
        assertTrue(home.findViewById(R.id.content_frame) != null);
    }

    @Test
    public void firstLoginOpensChangePassword() {
        assertTrue(signIn("newbie", "newbie123") instanceof PasswordResetActivity);
    }

    @Test
    public void emptyUserNameOrPasswordShowsItsErrorAndAsksNothing() {
        LoginActivity login = login("", "secret");
        assertEquals(View.VISIBLE, login.findViewById(R.id.user_name_error_text).getVisibility());
        assertEquals("Please enter your user name", text(login.getWindow().getDecorView(), R.id.user_name_error_text));
        login = login("leader", "");
        assertEquals("Please enter your password", text(login.getWindow().getDecorView(), R.id.password_error_text));
        // Neither empty-field attempt reached the server, so the check happens on the device
        // before any request.
        assertTrue(server.getRequests().isEmpty());
    }

    @Test
    public void wrongPasswordAndUnknownUserShowInvalidCredentials() {
        LoginActivity login = login("leader", "wrong");
        assertEquals("Invalid user name or password", dialogMessage());
        assertNull(CustomSharedPreference.getInstance().getUserLoginDetails());
        login.finish();
        login("nobody", "leader123");
        assertEquals("Invalid user name or password", dialogMessage());
        assertEquals(View.GONE, login.findViewById(R.id.prgrs_bar).getVisibility());
    }

    @Test
    public void anotherErrorCodeFailsTheLoginWithOrWithoutAMessage() throws Exception {
        // A one-element array lets the test change the stub's reply between the two logins while
        // the handler lambda keeps reading it.
        String[] reply = {"{\"errorCode\":1010,\"message\":\"Account locked\"}"};
        // Port 0 on loopback lets the system pick any free port. The actual port is read back
        // below.
        HttpServer other = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        other.createContext("/", exchange -> {
            byte[] body = reply[0].getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // Replies with HTTP 200 and puts the error code in the body, so the login must fail on
            // errorCode and not on the status.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        other.start();
        // Sets http.proxyPort to the stub's port. The two logins below then receive its canned
        // replies, as their assertions show.
        System.setProperty("http.proxyPort", String.valueOf(other.getAddress().getPort()));
        try {
            login("leader", "leader123");
            assertEquals("Account locked", dialogMessage());
            ShadowDialog.getLatestDialog().dismiss();
            reply[0] = "{\"errorCode\":1010}";
            login("leader", "leader123");
            // With no message in the reply, the dialog falls back to "No data".
            assertEquals("No data", dialogMessage());
            // A failed login stores nothing.
            assertNull(CustomSharedPreference.getInstance().getUserLoginDetails());
        } finally {
            // Stops the stub with zero delay in finally, so its port is released even when an
            // assertion fails.
            other.stop(0);
        }
    }

    @Test
    public void unreachableServerShowsConnectionError() {
        server.stop();
        login("leader", "leader123");
        assertEquals("Unable to connect to the server", dialogMessage());
    }

    @Test
    public void theLastLoginIsFilledInAgain() {
        signIn("leader", "leader123");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // After a successful sign-in, the next login screen has the user name filled in and the
        // remember box checked.
        assertEquals("leader", text(login.getWindow().getDecorView(), R.id.input_name));
        assertTrue(((CheckBox) login.findViewById(R.id.chk_box)).isChecked());
    }
}

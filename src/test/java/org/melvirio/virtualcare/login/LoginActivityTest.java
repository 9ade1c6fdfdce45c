package org.melvirio.virtualcare.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import backend.TelehealthServer;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melvirio.virtualcare.TestBackend;
import org.melvirio.virtualcare.mainactivity.MainActivity;
import org.melvirio.virtualcare.welcome.WelcomeActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Signing in from the welcome screen's login button, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private static boolean enrolled;
    private TelehealthServer server;

    @Before
    public void startBackend() throws Exception {
        server = TestBackend.start();
        if (!enrolled) {
            enroll("ann@login.example", "Secret123", true);
            enroll("ben@login.example", "Secret123", false);
            enrolled = true;
        }
    }

    @After
    public void clearSettings() {
        TestBackend.clearSettings();
    }

    @Test
    public void registeredUserLogsInAndMainActivityStarts() throws Exception {
        LoginActivity login = openLogin();
        login.binding.emailAddress.setText("ann@login.example");
        login.binding.password.setText("Secret123");
        assertTrue(login.binding.mSaveButton.isEnabled());

        login.binding.mSaveButton.performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);

        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongPasswordStaysOnTheScreenWithAnError() throws Exception {
        LoginActivity login = openLogin();
        login.binding.emailAddress.setText("ann@login.example");
        login.binding.password.setText("not-the-password");

        login.binding.mSaveButton.performClick();
        waitFor(() -> login.findViewById(com.google.android.material.R.id.snackbar_text) != null
                || login.binding.mPasswordLayout.getError() != null || login.binding.mEmailLayout.getError() != null);

        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void outstandingDisclaimerIsShownAndIAgreeLogsIn() throws Exception {
        LoginActivity login = openLogin();
        login.binding.emailAddress.setText("ben@login.example");
        login.binding.password.setText("Secret123");

        login.binding.mSaveButton.performClick();
        waitFor(() -> alertDialog() != null);
        AlertDialog disclaimer = alertDialog();
        assertTrue(disclaimer.isShowing());
        assertNull(shadowOf(login).peekNextStartedActivity());

        disclaimer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void invalidEmailDisablesTheLoginButton() throws Exception {
        LoginActivity login = openLogin();
        login.binding.emailAddress.setText("not-an-email");
        login.binding.password.setText("Secret123");

        assertFalse(login.binding.mSaveButton.isEnabled());
    }

    /** The user's way in: the welcome screen initialises the SDK, then its login button. */
    private LoginActivity openLogin() throws InterruptedException {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> welcome.binding.loginButton.getVisibility() == View.VISIBLE);
        welcome.binding.loginButton.performClick();
        Intent intent = shadowOf(welcome).getNextStartedActivity();
        assertNotNull(intent);
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    private static void enroll(String email, String password, boolean acceptedDisclaimer) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(TestBackend.start().baseUrl() + "/restws/api/members").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString(TelehealthServer.DEFAULT_API_KEY.getBytes(StandardCharsets.UTF_8)));
        String body = "{\"email\":\"" + email + "\",\"password\":\"" + password
                + "\",\"firstName\":\"Ann\",\"lastName\":\"Lee\",\"dob\":\"1990-01-02\",\"acceptedMemberDisclaimer\":" + acceptedDisclaimer + "}";
        c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        assertEquals(200, c.getResponseCode());
    }

    private static AlertDialog alertDialog() {
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("the screen did not get there", condition.getAsBoolean());
    }
}

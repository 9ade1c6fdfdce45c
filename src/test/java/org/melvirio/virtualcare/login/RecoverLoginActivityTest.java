package org.melvirio.virtualcare.login;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.function.BooleanSupplier;
import backend.TelehealthServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melvirio.virtualcare.TestBackend;
import org.melvirio.virtualcare.login.recoverLogin.RecoverLoginActivity;
import org.melvirio.virtualcare.welcome.WelcomeActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Recovering the user name from the login help, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RecoverLoginActivityTest {

    private static boolean enrolled;

    @Before
    public void startBackend() throws Exception {
        TelehealthServer server = TestBackend.start();
        if (!enrolled) {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/restws/api/members").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.setRequestProperty("Authorization", "Basic "
                    + Base64.getEncoder().encodeToString(TelehealthServer.DEFAULT_API_KEY.getBytes(StandardCharsets.UTF_8)));
            c.getOutputStream().write(("{\"email\":\"cara@recover.example\",\"password\":\"Secret123\",\"firstName\":\"Cara\","
                    + "\"lastName\":\"Moss\",\"dob\":\"1985-07-09\",\"acceptedMemberDisclaimer\":true}").getBytes(StandardCharsets.UTF_8));
            assertTrue(c.getResponseCode() == 200);
            enrolled = true;
        }
    }

    @After
    public void clearSettings() {
        TestBackend.clearSettings();
    }

    @Test
    public void knownLastNameAndBirthDateShowTheEmail() throws Exception {
        RecoverLoginActivity recover = openRecoverEmail();
        recover.binding.lastNameInput.setText("Moss");
        recover.binding.dateOfBirthInput.setText("07/09/1985");

        recover.binding.requestResetButton.performClick();
        waitFor(() -> alertDialog() != null);

        TextView message = alertDialog().findViewById(android.R.id.message);
        assertTrue(message.getText().toString(), message.getText().toString().contains("@recover.example"));
    }

    @Test
    public void unknownPersonShowsTheError() throws Exception {
        RecoverLoginActivity recover = openRecoverEmail();
        recover.binding.lastNameInput.setText("Nobody");
        recover.binding.dateOfBirthInput.setText("01/01/2000");

        recover.binding.requestResetButton.performClick();
        waitFor(() -> recover.findViewById(com.google.android.material.R.id.snackbar_text) != null);
    }

    private RecoverLoginActivity openRecoverEmail() throws InterruptedException {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> welcome.binding.loginButton.getVisibility() == View.VISIBLE);
        Intent intent = new Intent(welcome, RecoverLoginActivity.class).putExtra("loginHelpTypeKey", "recoverEmail");
        return Robolectric.buildActivity(RecoverLoginActivity.class, intent).setup().get();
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

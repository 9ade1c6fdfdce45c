package org.melvirio.virtualcare.login;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;
import static org.melvirio.virtualcare.TestBackend.alertDialog;
import static org.melvirio.virtualcare.TestBackend.waitFor;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melvirio.virtualcare.TestBackend;
import org.melvirio.virtualcare.login.recoverLogin.RecoverLoginActivity;
import org.melvirio.virtualcare.welcome.WelcomeActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Recovering the user name from the login help, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RecoverLoginActivityTest {

    @Rule
    public final TestBackend.Settings backend = new TestBackend.Settings();

    @Before
    public void enrollMember() throws Exception {
        TestBackend.enrollOnce("cara@recover.example", "Moss", "1985-07-09", true);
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
        WelcomeActivity welcome = TestBackend.openWelcome();
        Intent intent = new Intent(welcome, RecoverLoginActivity.class).putExtra("loginHelpTypeKey", "recoverEmail");
        return Robolectric.buildActivity(RecoverLoginActivity.class, intent).setup().get();
    }
}

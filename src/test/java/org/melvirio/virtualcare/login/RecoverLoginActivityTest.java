/*
 * Drives RecoverLoginActivity through its two modes: looking up a member's email address, and
 * sending a password-reset link. Success is checked in an alert dialog, and a failed lookup or
 * validation in a snackbar. Before each test the same member is enrolled, and the successful cases
 * type that member's last name and birth date. The email mode is opened directly with an intent
 * extra, while the reset mode is reached the way a user gets there, through the welcome and login
 * screens. Results arrive asynchronously, so each step waits with waitFor instead of asserting
 * right after the click.
 */
package org.melvirio.virtualcare.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;
import static org.melvirio.virtualcare.TestBackend.alertDialog;
import static org.melvirio.virtualcare.TestBackend.waitFor;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.TestBackend;
import org.melvirio.virtualcare.login.recoverLogin.RecoverLoginActivity;
import org.melvirio.virtualcare.welcome.WelcomeActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Recovering the user name or resetting the password from the login help, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RecoverLoginActivityTest {

    @Rule
    public final TestBackend.Settings backend = new TestBackend.Settings();

    @Before
    public void enrollMember() throws Exception {
        // The birth date is enrolled as year-month-day but typed into the form as month/day/year,
        // so 1985-07-09 becomes 07/09/1985 in the tests below.
        TestBackend.enrollOnce("cara@recover.example", "Moss", "1985-07-09", true);
    }

    @Test
    public void knownLastNameAndBirthDateShowTheEmail() throws Exception {
        RecoverLoginActivity recover = openRecoverEmail();
        recover.binding.lastNameInput.setText("Moss");
        // The date is set as plain text here, bypassing the date picker that the reset test goes
        // through.
        recover.binding.dateOfBirthInput.setText("07/09/1985");

        recover.binding.requestResetButton.performClick();
        // The lookup finishes after the click returns, so the test waits until an alert dialog
        // exists before reading its message.
        waitFor(() -> alertDialog() != null);

        TextView message = alertDialog().findViewById(android.R.id.message);
        // Only the domain of the enrolled address is looked for; the assertion message carries the
        // whole dialog text so a failure shows what appeared.
        assertTrue(message.getText().toString(), message.getText().toString().contains("@recover.example"));
    }

    @Test
    public void unknownPersonShowsTheError() throws Exception {
        RecoverLoginActivity recover = openRecoverEmail();
        recover.binding.lastNameInput.setText("Nobody");
        recover.binding.dateOfBirthInput.setText("01/01/2000");

        recover.binding.requestResetButton.performClick();
        // Any snackbar text is enough to pass; its wording is not checked here.
        waitFor(() -> recover.findViewById(com.google.android.material.R.id.snackbar_text) != null);
    }

    @Test
    public void passwordResetFromTheLoginHelpSendsTheLink() throws Exception {
        RecoverLoginActivity recover = openResetPassword();
        recover.binding.lastNameInput.setText("Moss");
        // Clicking the date field opens a DatePickerDialog, fetched as the latest dialog
        // Robolectric recorded.
        recover.binding.dateOfBirthInput.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 6 is July and the field is expected to read
        // 07/09/1985.
        picker.updateDate(1985, 6, 9);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "07/09/1985".equals(recover.binding.dateOfBirthInput.getText().toString()));
        recover.binding.emailInput.setText("cara@recover.example");

        recover.binding.requestResetButton.performClick();
        waitFor(() -> alertDialog() != null);
        TextView message = alertDialog().findViewById(android.R.id.message);
        assertEquals(recover.getString(R.string.weHaveSentALinkToYourEmail), message.getText().toString());
        alertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the success dialog must close the recovery screen, seen as the activity
        // finishing.
        waitFor(recover::isFinishing);
    }

    @Test
    public void passwordResetForAnUnknownPersonShowsTheError() throws Exception {
        RecoverLoginActivity recover = openResetPassword();
        recover.binding.lastNameInput.setText("Nobody");
        recover.binding.dateOfBirthInput.setText("01/01/2000");
        recover.binding.emailInput.setText("nobody@recover.example");

        recover.binding.requestResetButton.performClick();
        waitFor(() -> recover.findViewById(com.google.android.material.R.id.snackbar_text) != null);
    }

    @Test
    public void aResetWithoutABirthDateShowsThatTheDateIsInvalid() throws Exception {
        RecoverLoginActivity recover = openResetPassword();
        recover.binding.lastNameInput.setText("Moss");
        recover.binding.emailInput.setText("cara@recover.example");

        // With no birth date entered, the snackbar must carry the date-validation text, compared
        // literally rather than against a string resource.
        recover.binding.requestResetButton.performClick();
        waitFor(() -> recover.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals("Invalid date of birth",
                ((TextView) recover.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
    }

    /** The user's way to the password reset: the login screen's help, then "Forgot password". */
    private RecoverLoginActivity openResetPassword() throws InterruptedException {
        WelcomeActivity welcome = TestBackend.openWelcome();
        welcome.binding.loginButton.performClick();
        // The welcome's login button starts LoginActivity; building it from the intent Robolectric
        // recorded keeps any extras the welcome screen set.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(welcome).getNextStartedActivity()).setup().get();
        login.binding.mCancelButton.performClick();
        // mCancelButton brings up an alert dialog, and its positive button starts
        // RecoverLoginActivity, built here from that recorded intent.
        alertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return Robolectric.buildActivity(RecoverLoginActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    private RecoverLoginActivity openRecoverEmail() throws InterruptedException {
        WelcomeActivity welcome = TestBackend.openWelcome();
        // The value "recoverEmail" under this key selects the email-recovery mode; the reset path
        // adds no extra itself and takes whatever the login screen put in its intent.
        Intent intent = new Intent(welcome, RecoverLoginActivity.class).putExtra("loginHelpTypeKey", "recoverEmail");
        return Robolectric.buildActivity(RecoverLoginActivity.class, intent).setup().get();
    }
}

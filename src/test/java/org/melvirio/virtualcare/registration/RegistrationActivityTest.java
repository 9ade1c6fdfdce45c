/*
 * Covers sign-up from the welcome screen. openRegistration taps the welcome screen's
 * create-account button and builds the registration activity from the intent it starts. fillForm
 * types every field, picks a state and ticks the terms. Each test then taps sign up and checks the
 * outcome the server decides: either the main activity starts and the account exists, or a
 * snackbar shows the server's message and no account is made. Client-side checks show as field
 * errors and password-rule colours, and they do not stop the request.
 */
package org.melvirio.virtualcare.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.melvirio.virtualcare.TestBackend.alertDialog;
import static org.melvirio.virtualcare.TestBackend.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import com.google.android.material.textfield.TextInputLayout;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.TestBackend;
import org.melvirio.virtualcare.mainactivity.MainActivity;
import org.melvirio.virtualcare.welcome.WelcomeActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Creating an account from the welcome screen's create-account button, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationActivityTest {

    @Rule
    public final TestBackend.Settings backend = new TestBackend.Settings();

    @Test
    public void validFormRegistersAndMainActivityStarts() throws Exception {
        RegistrationActivity registration = openRegistration();
        // An adult birth date and a password with letters and digits pass the form's own checks,
        // so the sign-up button is enabled.
        fillForm(registration, "cara@register.example", "01/02/1980", "Secret123");
        assertTrue(registration.binding.signUpButton.isEnabled());
        // the terms' info icon shows the enrollment disclaimer from the server
        registration.binding.termsInfoIcon.performClick();
        waitFor(() -> alertDialog() != null);
        // The dialog's custom panel holds the disclaimer's WebView as its first child, and the
        // shadow records the HTML last loaded into it.
        android.view.ViewGroup custom = alertDialog().findViewById(androidx.appcompat.R.id.custom);
        WebView disclaimer = (WebView) custom.getChildAt(0);
        assertTrue(shadowOf(disclaimer).getLastLoadData().data.contains("Terms of use"));
        alertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        registration.binding.signUpButton.performClick();
        // peek leaves the intent queued, so the get below still returns it.
        waitFor(() -> shadowOf(registration).peekNextStartedActivity() != null);
        Intent next = shadowOf(registration).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // the main screen is reached only after signing in with the new account's email and password
        assertTrue(TestBackend.registered("cara@register.example"));
    }

    @Test
    public void underAgeBirthDateAndWeakPasswordShowTheirErrorsAndTheServerRefusesTheEnrollment() throws Exception {
        RegistrationActivity registration = openRegistration();
        // Formatted in the MM/dd/yyyy pattern with the US locale, so the digits and separators
        // match what a user types.
        String seventeenYearsAgo = new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(yearsAgo(17));
        fillForm(registration, "dan@register.example", seventeenYearsAgo, "abc");

        TextInputLayout dob = (TextInputLayout) registration.findViewById(R.id.dobContainer);
        assertEquals(registration.getString(R.string.dob_error), String.valueOf(dob.getError()));
        int grey = ContextCompat.getColor(registration, R.color.grey);
        int green = ContextCompat.getColor(registration, R.color.ascensionGreen);
        // Trace for "abc": it is too short and has no digit, so the length and number rules stay
        // grey, while the letter rule is met and turns green.
        assertEquals(grey, ((TextView) registration.findViewById(R.id.minLength)).getCurrentTextColor());
        assertEquals(grey, ((TextView) registration.findViewById(R.id.numberConstraint)).getCurrentTextColor());
        assertEquals(green, ((TextView) registration.findViewById(R.id.letterConstraint)).getCurrentTextColor());

        // the form still signs up: the server refuses a member under 18
        registration.binding.signUpButton.performClick();
        // The form itself does not block the request, so the refusal arrives as a snackbar.
        waitFor(() -> registration.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals("You must be at least 18 years old to enroll.",
                ((TextView) registration.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        // The refusal leaves no account with that email on the server.
        assertFalse(TestBackend.registered("dan@register.example"));
    }

    @Test
    public void halfTypedBirthDateKeepsTheFormUpAndEnrollsNobody() throws Exception {
        RegistrationActivity registration = openRegistration();
        // "07/1" is an incomplete date, so the form flags it as invalid rather than as under age.
        fillForm(registration, "fay@register.example", "07/1", "Secret123");
        TextInputLayout dob = (TextInputLayout) registration.findViewById(R.id.dobContainer);
        assertEquals(registration.getString(R.string.dob_invalid_error), String.valueOf(dob.getError()));

        registration.binding.signUpButton.performClick();
        // Idling the main looper runs the tap's pending work, so any started activity or finishing
        // would show by now.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(registration.isFinishing());
        assertNull(shadowOf(registration).getNextStartedActivity());
        assertFalse(TestBackend.registered("fay@register.example"));
    }

    @Test
    public void emailAlreadyRegisteredShowsTheServersError() throws Exception {
        // enroll, not enrollOnce, registers the email beforehand so that the server's duplicate
        // check triggers.
        TestBackend.enroll("eve@register.example", "Lee", "1990-01-02", true);
        RegistrationActivity registration = openRegistration();
        fillForm(registration, "eve@register.example", "01/02/1980", "Secret123");

        registration.binding.signUpButton.performClick();
        waitFor(() -> registration.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        TextView snackbar = registration.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("An account with this email already exists.", snackbar.getText().toString());
        assertNull(shadowOf(registration).getNextStartedActivity());
    }

    @Test
    public void okOnTheStateDialogWithoutAPickLeavesTheLocationEmpty() throws Exception {
        RegistrationActivity registration = openRegistration();
        registration.binding.currentLocationInput.performClick();
        // OK is pressed with no state picked.
        alertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The field keeps an empty string rather than taking the dialog's first state.
        assertEquals("", String.valueOf(registration.binding.currentLocationInput.getText()));
        assertFalse(registration.isFinishing());
    }

    /** The user's way in: the welcome screen initialises the SDK, then its create-account button. */
    private static RegistrationActivity openRegistration() throws InterruptedException {
        // The welcome screen is opened first, since the create-account button lives on it.
        WelcomeActivity welcome = TestBackend.openWelcome();
        welcome.findViewById(R.id.createAccountButton).performClick();
        Intent intent = shadowOf(welcome).getNextStartedActivity();
        assertEquals(RegistrationActivity.class.getName(), intent.getComponent().getClassName());
        // Building from the captured intent keeps whatever the welcome screen put in it; setup
        // drives the activity through create, start and resume.
        return Robolectric.buildActivity(RegistrationActivity.class, intent).setup().get();
    }

    /** Types the fields, picks Michigan as the current location from the state dialog and ticks the terms. */
    private static void fillForm(RegistrationActivity registration, String email, String dob, String password) {
        registration.binding.firstNameInput.setText("Cara");
        registration.binding.middleNameInput.setText("J");
        registration.binding.lastNameInput.setText("Lee");
        registration.binding.birthDayInput.setText(dob);
        registration.binding.biologicalSexInput.setText("Female");
        registration.binding.genderInput.setText("Woman");
        registration.binding.emailInput.setText(email);
        registration.binding.passwordInput.setText(password);

        registration.binding.currentLocationInput.performClick();
        AlertDialog states = alertDialog();
        ListView list = states.getListView();
        // Item 0 is expected to be Michigan, as the assert below checks.
        shadowOf(list).performItemClick(0);
        states.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the pick reach the location field before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Michigan", String.valueOf(registration.binding.currentLocationInput.getText()));

        // performClick toggles the box, so it must start unticked for the terms to end up agreed.
        assertFalse(registration.binding.termsAgreementInput.isChecked());
        registration.binding.termsAgreementInput.performClick();
    }

    private static java.util.Date yearsAgo(int years) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add moves only the year back and keeps month and day, so seventeen years ago is
        // one year short of 18.
        calendar.add(Calendar.YEAR, -years);
        return calendar.getTime();
    }
}

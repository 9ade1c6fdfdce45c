/*
 * Exercises LoginActivity under Robolectric, opened through the welcome screen's login button.
 * Before each test, enrollMembers enrolls two members who differ only in enrollOnce's last flag.
 * The member enrolled with false gets a disclaimer dialog before MainActivity starts, while the
 * other goes straight through. The tests check a successful login, a wrong password, agreeing to
 * the disclaimer and an invalid email. openLogin builds LoginActivity by hand from the intent the
 * welcome screen recorded.
 */
package org.melvirio.virtualcare.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import androidx.appcompat.app.AlertDialog;
import static org.melvirio.virtualcare.TestBackend.alertDialog;
import static org.melvirio.virtualcare.TestBackend.waitFor;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.TestBackend;
import org.melvirio.virtualcare.mainactivity.MainActivity;
import org.melvirio.virtualcare.welcome.WelcomeActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Signing in from the welcome screen's login button, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Rule
    public final TestBackend.Settings backend = new TestBackend.Settings();

    /**
     * This runs before every test, so both enrollments are requested each time; the tests use
     * Secret123 as the password for both.
     */
    @Before
    public void enrollMembers() throws Exception {
        TestBackend.enrollOnce("ann@login.example", "Lee", "1990-01-02", true);
        TestBackend.enrollOnce("ben@login.example", "Lee", "1990-01-02", false);
    }

    @Test
    public void registeredUserLogsInAndMainActivityStarts() throws Exception {
        LoginActivity login = openLogin();
        login.binding.emailAddress.setText("ann@login.example");
        login.binding.password.setText("Secret123");
        // A well-formed email and a password are enough for the button to enable, and it does so
        // as soon as the text is set.
        assertTrue(login.binding.mSaveButton.isEnabled());

        login.binding.mSaveButton.performClick();
        // peek leaves the start queued for the next line to take.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);

        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // LoginActivity finishes itself once it has started MainActivity.
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongPasswordStaysOnTheScreenWithAnError() throws Exception {
        LoginActivity login = openLogin();
        login.binding.emailAddress.setText("ann@login.example");
        login.binding.password.setText("not-the-password");

        login.binding.mSaveButton.performClick();
        // Any of three error signs ends the wait: a snackbar, a password field error or an email
        // field error.
        waitFor(() -> login.findViewById(com.google.android.material.R.id.snackbar_text) != null
                || login.binding.mPasswordLayout.getError() != null || login.binding.mEmailLayout.getError() != null);

        // Nothing is queued, so the failed login started no activity.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void outstandingDisclaimerIsShownAndIAgreeLogsIn() throws Exception {
        LoginActivity login = openLogin();
        login.binding.emailAddress.setText("ben@login.example");
        login.binding.password.setText("Secret123");

        login.binding.mSaveButton.performClick();
        // The test polls until TestBackend.alertDialog returns a dialog.
        waitFor(() -> alertDialog() != null);
        AlertDialog disclaimer = alertDialog();
        assertTrue(disclaimer.isShowing());
        // No activity starts while the disclaimer is still unanswered.
        assertNull(shadowOf(login).peekNextStartedActivity());

        // By the test's name, the positive button is the one that agrees to the disclaimer.
        disclaimer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void invalidEmailDisablesTheLoginButton() throws Exception {
        LoginActivity login = openLogin();
        // The text has no @, so the button stays off even with a valid password, without any
        // click.
        login.binding.emailAddress.setText("not-an-email");
        login.binding.password.setText("Secret123");

        assertFalse(login.binding.mSaveButton.isEnabled());
    }

    /** The user's way in: the welcome screen initialises the SDK, then its login button. */
    private LoginActivity openLogin() throws InterruptedException {
        WelcomeActivity welcome = TestBackend.openWelcome();
        // The start is recorded during the click, so the intent is read right away with no
        // waitFor.
        welcome.findViewById(R.id.loginButton).performClick();
        Intent intent = shadowOf(welcome).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // setup() drives the activity through create, start and resume, so binding's views are
        // ready for the test.
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }
}

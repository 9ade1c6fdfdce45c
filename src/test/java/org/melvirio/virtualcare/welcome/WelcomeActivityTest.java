/*
 * Launches the welcome screen through Robolectric's full lifecycle and checks what it shows in
 * three backend states: a normal start, the backend's fail-safe switched on, and an API key the
 * backend refuses. Any backend setting a test changes is applied before launch, because startup is
 * what reads it. The launch helper also sends the connectivity broadcast the network banner
 * fragment waits for; each test then waits for the UI its outcome produces.
 */
package org.melvirio.virtualcare.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import java.util.ArrayList;
import java.util.List;
import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.TestBackend;
import static org.melvirio.virtualcare.TestBackend.alertDialog;
import static org.melvirio.virtualcare.TestBackend.waitFor;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The launcher screen, started as the host starts it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {


    @Rule
    public final TestBackend.Settings backend = new TestBackend.Settings();


    @Test
    public void sdkInitializationShowsLoginAndCreateAccount() throws Exception {
        WelcomeActivity activity = launch();
        waitFor(() -> activity.binding.loginButton.getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, activity.binding.createAccountButton.getVisibility());
        // After a normal start, only login and create account are offered; guest login stays
        // hidden.
        assertEquals(View.GONE, activity.binding.guestLoginButton.getVisibility());
        List<String> texts = new ArrayList<>();
        visibleTexts(activity.getWindow().getDecorView(), texts);
        System.out.println("Welcome screen shows: " + texts);
        // Comparing against string resources keeps the check tied to whatever text the resources
        // hold rather than fixed words.
        assertTrue(texts.contains(activity.getString(R.string.login)));
        assertTrue(texts.contains(activity.getString(R.string.createAnAccount)));
    }

    /** The texts a person sees: every shown TextView's text, in layout order. */
    private static void visibleTexts(View view, List<String> out) {
        // isShown is false when the view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        // TextViews with empty text are left out, so the list holds only texts a person can read.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void killSwitchShowsADialogWhoseOkFinishes() throws Exception {
        // Turned on before launch, so startup finds the fail-safe already enabled.
        TestBackend.start().setFailSafeEnabled(true);
        WelcomeActivity activity = launch();
        waitFor(() -> alertDialog() != null);

        AlertDialog dialog = alertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, activity.binding.loginButton.getVisibility());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main looper's pending work, so the click's effect has happened before
        // isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backendRefusalShowsTheErrorSnackbar() throws Exception {
        // Set before launch, so startup sends the backend a key it refuses.
        System.setProperty("telehealth.sdkApiKey", "not-the-key");
        WelcomeActivity activity = launch();
        // The snackbar's text view exists only once the snackbar has been shown, so its presence
        // marks the refusal being reported.
        waitFor(() -> activity.findViewById(com.google.android.material.R.id.snackbar_text) != null);

        TextView message = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertTrue(message.getText().length() > 0);
        assertEquals(View.GONE, activity.binding.loginButton.getVisibility());
        assertEquals(View.GONE, activity.binding.createAccountButton.getVisibility());
    }

    private WelcomeActivity launch() throws InterruptedException {
        // setup() takes the activity through create, start and resume and makes it visible.
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
        // the system's connectivity broadcast, which the network banner fragment waits for
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        return controller.get();
    }
}

/*
 * Walks a guest through an invitation link under Robolectric, up to the video console or a
 * refusal. openGuestLogin builds WelcomeActivity from a view intent whose query carries the
 * invitation id. It waits for the guest button, clicks it and builds GuestActivity from the intent
 * that was recorded. The tests then fill the email and name fields through type and check whether
 * the login button is enabled. Because Robolectric only records started activities, each next
 * screen is built by hand from the recorded intent. A valid invitation comes from
 * BackendProbe.inviteGuest; an unknown id leads to a refusal message and a return to
 * WelcomeActivity.
 */
package org.melvirio.virtualcare.guest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.melvirio.virtualcare.TestBackend.waitFor;
import static org.melvirio.virtualcare.mainactivity.MainActivityTest.texts;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import backend.BackendProbe;
import com.taldavo.sdk.internal.belrodex.view.GuestVideoActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.TestBackend;
import org.melvirio.virtualcare.welcome.WelcomeActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A guest opens an invitation link, gives an email and a name, waits and joins the video visit. */
@RunWith(RobolectricTestRunner.class)
public class GuestVisitTest {

    @Rule
    public final TestBackend.Settings backend = new TestBackend.Settings();

    @Test
    public void aGuestWithAnInvitationWaitsAndJoinsTheVideoVisit() throws Exception {
        TestBackend.enrollOnce("hal@host.example", "Host", "1980-04-02", true);
        // The string inviteGuest returns is the invitation id that openGuestLogin appends to the
        // link as videoInviteId.
        String invitation = BackendProbe.inviteGuest(TestBackend.start(), "hal@host.example", "gus@guest.example");
        GuestActivity guest = openGuestLogin(invitation);
        View login = guest.findViewById(R.id.loginButton);
        // The email goes in first so that the next assertion shows a valid email alone leaves the
        // button off.
        type(guest, R.id.emailInput, "gus@guest.example");
        assertFalse(login.isEnabled()); // no name yet
        type(guest, R.id.nameInput, "Gus");
        assertTrue(login.isEnabled());
        login.performClick();
        // The login has gone through once a view with the leaveVisitButton id is in the guest
        // screen's layout.
        waitFor(() -> guest.findViewById(R.id.leaveVisitButton) != null);
        // the host's provider joins: the guest console starts
        waitFor(() -> shadowOf(guest).peekNextStartedActivity() != null);
        Intent console = shadowOf(guest).getNextStartedActivity();
        assertEquals(GuestVideoActivity.class.getName(), console.getComponent().getClassName());
        // Building the console from the recorded intent passes on whatever extras the guest screen
        // put into it.
        GuestVideoActivity video = Robolectric.buildActivity(GuestVideoActivity.class, console).setup().get();
        // Both checks are needed, because the end button can be in the layout before it turns
        // visible.
        waitFor(() -> video.findViewById(R.id.awsdk_button_end) != null && video.findViewById(R.id.awsdk_button_end).getVisibility() == View.VISIBLE);
        assertFalse(video.isFinishing());
    }

    @Test
    public void aBadEmailKeepsTheSubmitButtonOff() throws Exception {
        TestBackend.enrollOnce("hal@host.example", "Host", "1980-04-02", true);
        GuestActivity guest = openGuestLogin(BackendProbe.inviteGuest(TestBackend.start(), "hal@host.example", "ida@guest.example"));
        type(guest, R.id.nameInput, "Ida");
        // The email has no dot after the @ part; the name is already typed, so only the email can
        // keep the button off.
        type(guest, R.id.emailInput, "ida@guest");
        assertFalse(guest.findViewById(R.id.loginButton).isEnabled());
    }

    @Test
    public void aLinkWhoseInvitationTheServerDoesNotKnowIsRefused() throws Exception {
        // This id never came from inviteGuest, and no host is enrolled in this test.
        GuestActivity guest = openGuestLogin("I-unknown");
        type(guest, R.id.emailInput, "joe@guest.example");
        type(guest, R.id.nameInput, "Joe");
        guest.findViewById(R.id.loginButton).performClick();
        // the server's refusal is shown, then the guest is sent back to the welcome screen
        waitFor(() -> texts(guest.getWindow().getDecorView()).contains("This invitation is not valid."));
        // The loop only peeks, so the start stays queued; it ends once the next recorded start
        // targets WelcomeActivity.
        waitFor(() -> {
            Intent next = shadowOf(guest).peekNextStartedActivity();
            return next != null && WelcomeActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    /** The launcher opened from an invitation link, its guest button, then the guest screen it starts. */
    private static GuestActivity openGuestLogin(String invitation) throws InterruptedException {
        // The invitation id is passed as the videoInviteId query parameter of the link.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://telehealth.example/visit?videoInviteId=" + invitation));
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, link).setup().get();
        // On each pass where the guest button is still hidden, the loop broadcasts
        // CONNECTIVITY_ACTION and returns false so waitFor tries again. It stops at the first pass
        // that finds the button visible.
        waitFor(() -> {
            if (welcome.binding.guestLoginButton.getVisibility() == View.VISIBLE) {
                return true;
            }
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            return false;
        });
        // When the screen is opened from an invitation link, the plain login button is hidden.
        assertEquals(View.GONE, welcome.binding.loginButton.getVisibility());
        welcome.binding.guestLoginButton.performClick();
        waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        Intent started = shadowOf(welcome).getNextStartedActivity();
        assertEquals(GuestActivity.class.getName(), started.getComponent().getClassName());
        GuestActivity guest = Robolectric.buildActivity(GuestActivity.class, started).setup().get();
        // setup() can return before the login button is in the layout, so the test polls for it.
        waitFor(() -> guest.findViewById(R.id.loginButton) != null);
        return guest;
    }

    /**
     * setText runs any text watchers on the field right away, and the enabled checks that follow
     * each call rely on that.
     */
    private static void type(GuestActivity guest, int id, String text) {
        ((EditText) guest.findViewById(id)).setText(text);
    }
}

/*
 * Checks that once the server ends a signed-in member's sessions, the next backend call the app
 * makes sends the member back to the welcome screen. The practices list must be loaded and laid
 * out first, so that a row exists to tap.
 */
package org.melvirio.virtualcare.mainactivity;

import static org.junit.Assert.assertEquals;
import static org.melvirio.virtualcare.TestBackend.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import backend.BackendProbe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.TestBackend;
import org.melvirio.virtualcare.welcome.WelcomeActivity;
import org.robolectric.RobolectricTestRunner;

/** A signed-in member whose session the server has ended. */
@RunWith(RobolectricTestRunner.class)
public class SessionExpiryTest {

    @Rule
    public final TestBackend.Settings backend = new TestBackend.Settings();

    @Test
    public void aCallRefusedWith401LeavesForTheWelcomeScreen() throws Exception {
        MainActivity main = MainActivityTest.signIn("ida@expiry.example");
        RecyclerView practices = main.findViewById(R.id.practicesRecyclerView);
        waitFor(() -> practices.getAdapter() != null && practices.getAdapter().getItemCount() == 3);
        MainActivityTest.layOut(practices);

        // Sessions are ended only after sign-in, so the practices load succeeds and the tap's call
        // is the first to be refused.
        BackendProbe.expireSessions(TestBackend.start(), "ida@expiry.example");
        practices.getChildAt(0).performClick();
        // The main activity finishing, followed by the welcome activity starting, is the visible
        // result of the refusal.
        waitFor(main::isFinishing);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
    }
}

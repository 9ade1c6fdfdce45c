/*
 * Checks the speed pass offered when a member joins a provider directly. A member whose recent
 * visit was with the same provider answers yes to both sheets and skips to the insurance step with
 * an empty stepper. The backend visit then carries the earlier visit's id. When the recent visit
 * was with a different provider, no sheet appears and the flow goes to patient information. The
 * two helpers are shared with other tests: one enrolls a member with a reusable finished visit,
 * the other finds the showing sheet that holds a given view.
 */
package org.melvirio.virtualcare.valvaTra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.melvirio.virtualcare.TestBackend.waitFor;

import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.TextView;
import backend.BackendProbe;
import backend.TelehealthServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.TestBackend;
import org.melvirio.virtualcare.mainactivity.MainActivity;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A visit that reuses the member's recent visit (speed pass), against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SpeedPassTest {

    @Rule
    public final TestBackend.Settings backend = new TestBackend.Settings();

    @Test
    public void aMemberWithARecentVisitSkipsAheadToTheInsuranceStep() throws Exception {
        TelehealthServer server = TestBackend.start();
        // The recent visit uses DR1; the other test uses DR2 with the same first provider and gets
        // no offer.
        String earlier = enrollWithARecentVisit(server, "sam@intake.example", "DR1");
        MainActivity main = VisitIntakeTest.joinTheFirstProvider("sam@intake.example");

        waitFor(() -> sheetWith(R.id.whoIsThisVisitForTextView) != null);
        Dialog whoFor = sheetWith(R.id.whoIsThisVisitForTextView);
        assertEquals("Is this visit for Ann Lee?", ((TextView) whoFor.findViewById(R.id.whoIsThisVisitForTextView)).getText().toString());
        whoFor.findViewById(R.id.yesButton).performClick();
        waitFor(() -> sheetWith(R.id.youCanSkipAheadTextView) != null);
        sheetWith(R.id.youCanSkipAheadTextView).findViewById(R.id.yesButton).performClick();

        waitFor(() -> main.navController.getCurrentDestination().getId() == R.id.insuranceStepFragment);
        waitFor(() -> main.findViewById(R.id.visitIntakeStepper) != null);
        assertEquals(0, ((LinearLayout) main.findViewById(R.id.visitIntakeStepper)).getChildCount()); // no intake steps to count
        assertEquals(earlier, BackendProbe.record(server, "sam@intake.example").getAsJsonObject("visit")
                .get("previousEngagementIdForSpeedPass").getAsString());
    }

    @Test
    public void aRecentVisitWithAnotherProviderOffersNoSpeedPass() throws Exception {
        enrollWithARecentVisit(TestBackend.start(), "sol@intake.example", "DR2");
        MainActivity main = VisitIntakeTest.joinTheFirstProvider("sol@intake.example"); // Anna Rivera
        waitFor(() -> main.navController.getCurrentDestination().getId() == R.id.patientInformationFragment);
        // Only the latest dialog is inspected, so null here means no showing sheet holds the
        // question.
        assertNull(sheetWith(R.id.whoIsThisVisitForTextView));
    }

    /** Enrolls the member with a visit of a day ago with the provider, which a new visit may reuse; returns its id. */
    static String enrollWithARecentVisit(TelehealthServer server, String email, String providerKey) throws Exception {
        TestBackend.enrollOnce(email, "Lee", "1990-01-02", true);
        // The finished visit is created with an age argument of 24 * 60 = 1440. Its id is then
        // registered as the member's speed-pass engagement, the id the new visit later reports.
        String earlier = BackendProbe.finishedVisit(server, email, providerKey, 24 * 60);
        BackendProbe.setSpeedPassEngagement(server, email, earlier);
        return earlier;
    }

    /** The sheet on screen that holds a view with this id, or null. */
    static Dialog sheetWith(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog is checked: an older sheet still showing underneath it is not
        // found, and a dismissed one counts as absent.
        return dialog != null && dialog.isShowing() && dialog.findViewById(id) != null ? dialog : null;
    }
}

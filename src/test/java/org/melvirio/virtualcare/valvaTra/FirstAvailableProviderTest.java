/*
 * Covers the practice's first-available-provider button for two members. One is enrolled with a
 * finished recent visit and a card on file; that member is offered the speed pass, accepts both
 * sheets and lands on payment selection matched to a provider. The backend record then holds the
 * specialty, the earlier visit's id and the chosen provider key. The other member has no recent
 * visit and is sent through patient information to triage, where the repository holds an on-demand
 * choice rather than a provider choice.
 */
package org.melvirio.virtualcare.valvaTra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.melvirio.virtualcare.TestBackend.waitFor;
import static org.melvirio.virtualcare.mainactivity.MainActivityTest.currentFragment;
import static org.melvirio.virtualcare.mainactivity.MainActivityTest.openFirstPractice;
import static org.melvirio.virtualcare.mainactivity.MainActivityTest.signIn;
import static org.melvirio.virtualcare.valvaTra.SpeedPassTest.sheetWith;

import android.view.View;
import android.widget.TextView;
import app.providers.SpecialtyState;
import backend.BackendProbe;
import backend.TelehealthServer;
import com.google.gson.JsonObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.TestBackend;
import org.melvirio.virtualcare.mainactivity.MainActivity;
import org.melvirio.virtualcare.valvaTra.paymentSelection.PaymentSelectionFragment;
import org.melvirio.virtualcare.valvaTra.triage.TriageFragment;
import org.robolectric.RobolectricTestRunner;

/** The first available provider of a practice with one on-demand specialty, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FirstAvailableProviderTest {

    @Rule
    public final TestBackend.Settings backend = new TestBackend.Settings();

    @Test
    public void aMemberWithARecentVisitIsMatchedWithTheFirstAvailableProvider() throws Exception {
        TelehealthServer server = TestBackend.start();
        // The earlier visit is with DR2 while the match below is DR1, so this path offers the
        // speed pass across providers, unlike joining a provider directly in SpeedPassTest.
        String earlier = SpeedPassTest.enrollWithARecentVisit(server, "fay@firstavailable.example", "DR2");
        // With a card on file, payment selection can enable its continue button without going
        // through the add-card form.
        BackendProbe.setCardOnFile(server, "fay@firstavailable.example");
        MainActivity main = signIn("fay@firstavailable.example");
        openFirstPractice(main);
        View firstAvailable = main.findViewById(R.id.firstAvailableProviderButton);
        // The button is found once and polled until it turns visible before it is clicked.
        waitFor(() -> firstAvailable.getVisibility() == View.VISIBLE);
        firstAvailable.performClick();

        // Two sheets come in order: first the who-is-this-for question, then the skip-ahead offer;
        // sheetWith finds each by an id only it holds.
        waitFor(() -> sheetWith(R.id.whoIsThisVisitForTextView) != null);
        assertEquals("Is this visit for Ann Lee?",
                ((TextView) sheetWith(R.id.whoIsThisVisitForTextView).findViewById(R.id.whoIsThisVisitForTextView)).getText().toString());
        sheetWith(R.id.whoIsThisVisitForTextView).findViewById(R.id.yesButton).performClick();
        waitFor(() -> sheetWith(R.id.youCanSkipAheadTextView) != null);
        sheetWith(R.id.youCanSkipAheadTextView).findViewById(R.id.yesButton).performClick();

        // Accepting the skip-ahead goes straight to payment selection, passing over the intake
        // steps.
        waitFor(() -> main.navController.getCurrentDestination().getId() == R.id.paymentSelectionFragment);
        waitFor(() -> main.findViewById(R.id.continueButton) != null && main.findViewById(R.id.continueButton).isEnabled());
        PaymentSelectionFragment payment = (PaymentSelectionFragment) currentFragment(main);
        // The repository's provider is cast to ProviderChoice, so the first-available path has
        // resolved to a concrete provider by the payment step.
        assertEquals("Anna Rivera", ((SpecialtyState.ProviderChoice) payment.getViewModel().valvaTraRepository.getProvider()).provider.getFullName());
        JsonObject held = BackendProbe.record(server, "fay@firstavailable.example");
        assertEquals("FAMILY_MEDICINE", held.getAsJsonObject("visit").get("onDemandSpecialtyId").getAsString());
        assertEquals(earlier, held.getAsJsonObject("visit").get("previousEngagementIdForSpeedPass").getAsString());
        assertEquals("DR1", held.get("visitProvider").getAsString());
    }

    @Test
    public void aMemberWithoutARecentVisitGoesToTheIntakeForTheSpecialty() throws Exception {
        // Without a recent visit no speed-pass sheet appears, so the flow goes directly to patient
        // information.
        MainActivity main = signIn("gil@firstavailable.example");
        openFirstPractice(main);
        View firstAvailable = main.findViewById(R.id.firstAvailableProviderButton);
        waitFor(() -> firstAvailable.getVisibility() == View.VISIBLE);
        firstAvailable.performClick();

        VisitIntakeTest.patientInformationToTriage(main); // the intake's visit is configured for the specialty
        assertTrue(((TriageFragment) currentFragment(main)).getVisitViewModel().valvaTraRepository.getProvider() instanceof SpecialtyState.OnDemandChoice);
    }
}

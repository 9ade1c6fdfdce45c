package org.melvirio.virtualcare.valvaTra;

import static org.junit.Assert.assertEquals;
import static org.melvirio.virtualcare.TestBackend.alertDialog;
import static org.melvirio.virtualcare.TestBackend.waitFor;
import static org.melvirio.virtualcare.valvaTra.VisitIntakeTest.type;
import static org.melvirio.virtualcare.valvaTra.VisitIntakeTest.walkToTriage;

import android.content.DialogInterface;
import backend.BackendProbe;
import com.google.gson.JsonObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.TestBackend;
import org.melvirio.virtualcare.mainactivity.MainActivity;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Insurance added on the visit's insurance step, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class IntakeInsuranceTest {

    @Rule
    public final TestBackend.Settings backend = new TestBackend.Settings();

    @Test
    public void aMemberWithoutInsuranceAddsAPlanThatTheCheckFindsAndGoesOnToPayment() throws Exception {
        // the eligibility follow-up sends the member's gender
        TestBackend.enrollOnce("irma@intake.example", "Lee", "1990-01-02", true);
        BackendProbe.setGender(TestBackend.start(), "irma@intake.example", "FEMALE");
        MainActivity main = walkToInsurance("irma@intake.example");
        main.findViewById(R.id.iHaveInsuranceRadioButton).performClick();
        main.findViewById(R.id.continueButton).performClick();

        // no plan on file: the form opens, first asking about the coverage
        waitFor(() -> main.navController.getCurrentDestination().getId() == R.id.insuranceCoverageBottomSheet);
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.okButton) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.okButton).performClick();
        waitFor(() -> main.navController.getCurrentDestination().getId() == R.id.manageInsuranceFragment);
        // the first plan is selected; the member is the primary subscriber
        main.findViewById(R.id.yesInput).performClick();
        type(main, R.id.noteEdit, "GL765432");
        main.findViewById(R.id.actionBtn).performClick();

        waitFor(() -> main.navController.getCurrentDestination().getId() == R.id.paymentSelectionFragment);
        waitFor(() -> main.findViewById(R.id.creditCardTextView) != null);
        JsonObject insurance = BackendProbe.record(TestBackend.start(), "irma@intake.example").getAsJsonObject("insurance");
        assertEquals("GL765432", insurance.get("subscriberId").getAsString());
        assertEquals("Great Lakes Health Plan", insurance.getAsJsonObject("healthPlan").get("name").getAsString());
    }

    /**
     * Signs in and walks the intake to the insurance step of a visit whose configuration asks no
     * health questions: patient and callback number, consent, no pharmacy.
     */
    static MainActivity walkToInsurance(String email) throws Exception {
        BackendProbe.setHealthQuestionsAsked(TestBackend.start(), false);
        try {
            MainActivity main = walkToTriage(email);
            main.findViewById(R.id.acceptTermsCheckBox).performClick();
            main.findViewById(R.id.continueButton).performClick();
            waitFor(() -> alertDialog() != null); // no pharmacy chosen: go on without one
            alertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            waitFor(() -> main.navController.getCurrentDestination().getId() == R.id.insuranceStepFragment);
            waitFor(() -> main.findViewById(R.id.iHaveInsuranceRadioButton) != null);
            return main;
        } finally {
            BackendProbe.setHealthQuestionsAsked(TestBackend.start(), true);
        }
    }
}

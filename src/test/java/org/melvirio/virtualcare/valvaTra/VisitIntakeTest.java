/*
 * Walks a full on-demand visit intake through the app's screens and checks what the backend record
 * holds afterwards. The public static helpers chain in order. joinTheFirstProvider signs in and
 * joins from the provider detail, and patientInformationToTriage picks the patient and callback
 * number; walkToTriage combines the two. walkToTheWaitingRoom continues through pharmacy, triage,
 * conditions, allergies, medications, vitals, insurance and payment, and allowCameraAndMicrophone
 * finishes at the waiting room. list and type look views up through the activity on every call
 * rather than keeping references across navigation.
 */
package org.melvirio.virtualcare.valvaTra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.melvirio.virtualcare.TestBackend.waitFor;
import static org.melvirio.virtualcare.mainactivity.MainActivityTest.currentFragment;
import static org.melvirio.virtualcare.mainactivity.MainActivityTest.layOut;
import static org.melvirio.virtualcare.mainactivity.MainActivityTest.openFirstPractice;
import static org.melvirio.virtualcare.mainactivity.MainActivityTest.signIn;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import backend.BackendProbe;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.TestBackend;
import org.melvirio.virtualcare.mainactivity.MainActivity;
import org.melvirio.virtualcare.valvaTra.paymentSelection.permission.VisitPermissionRequestFragment;
import org.robolectric.RobolectricTestRunner;

/** One on-demand visit's intake, from the provider's detail to the waiting room, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VisitIntakeTest {

    @Rule
    public final TestBackend.Settings backend = new TestBackend.Settings();

    @Test
    public void anOnDemandVisitWalksEveryStepToTheWaitingRoom() throws Exception {
        walkToTheWaitingRoom("ivy@intake.example");
        JsonObject held = BackendProbe.record(TestBackend.start(), "ivy@intake.example");
        assertEquals("Sore throat and fever", held.getAsJsonObject("visit").get("otherTopic").getAsString());
        assertEquals("3135550123", held.getAsJsonObject("visit").get("callback").getAsString());
        // Picking the first row of each list stores one id, so conditions and allergies each come
        // back as a one-element array.
        assertEquals("[101]", held.get("conditions").toString());
        assertEquals("[201]", held.get("allergies").toString());
        assertEquals("[\"MED2\"]", held.get("medications").toString());
        // The vitals are held as doubles even though whole numbers were typed, and they carry the
        // corrected systolic of 120, not the refused 300.
        assertEquals("{\"systolic\":120.0,\"diastolic\":80.0,\"temperature\":98.6,\"weight\":150.0}", held.get("vitals").toString());
        assertEquals("RX9", held.get("pharmacy").getAsString());
        // Last digits and month come from the card form: 4111111111111111 ends in 1111, and expiry
        // 12/30 gives month 12.
        assertEquals("1111", held.getAsJsonObject("payment").get("lastDigits").getAsString());
        assertEquals(12, held.getAsJsonObject("payment").get("expirationMonth").getAsInt());
    }

    @Test
    public void theFirstDeviceCheckReachesTheBackendWithTheDateItPassed() throws Exception {
        walkToTheWaitingRoom("ike@intake.example");
        JsonObject check = BackendProbe.readiness(TestBackend.start(), "ike@intake.example");
        assertTrue(check.get("techCheckPassed").getAsBoolean());
        // The record's text is the failure message, so a missing date shows what the backend did
        // hold.
        assertTrue(check.toString(), check.has("datePassedTechCheck"));
    }

    /**
     * Signs in and goes through the whole intake of an on-demand visit with the first practice's
     * first provider, as the user would; on the way it checks that triage waits for consent, an empty
     * shipping field keeps the address from being sent, an out-of-range vital is refused, and that a
     * wrong coupon is refused while a good one lowers the cost.
     */
    public static MainActivity walkToTheWaitingRoom(String email) throws Exception {
        MainActivity main = walkToTriage(email);
        main.findViewById(R.id.pharmacyHolder).performClick();
        // The pause lets the pharmacy-type sheet appear before the latest dialog is read.
        idle(500);
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog(); // retail or mail order
        sheet.findViewById(R.id.mailOrderTextView).performClick();
        waitFor(() -> main.navController.getCurrentDestination().getId() == R.id.mailOrderPharmacyFragment);
        // The recycler is laid out again on every poll through list, so the count reflects the
        // adapter's single mail-order pharmacy.
        waitFor(() -> list(main, R.id.mail_order_pharmacy_recycler_view) != null && list(main, R.id.mail_order_pharmacy_recycler_view).getChildCount() == 1);
        list(main, R.id.mail_order_pharmacy_recycler_view).getChildAt(0).performClick();
        waitFor(() -> main.navController.getCurrentDestination().getId() == R.id.chooseShippingAddressFragment);
        waitFor(() -> main.findViewById(R.id.submitButton) != null);
        // This opens the new-address form on the shipping screen; the fields typed next belong to
        // it.
        main.findViewById(R.id.newShippingAddress).performClick();
        type(main, R.id.addressLine1Input, "7 Oak Ave");
        type(main, R.id.cityInput, "Detroit");
        type(main, R.id.stateInput, "Michigan");
        assertFalse(main.findViewById(R.id.submitButton).isEnabled()); // the zip code is still empty
        type(main, R.id.zipcodeInput, "48202");
        main.findViewById(R.id.submitButton).performClick();
        waitFor(() -> main.navController.getCurrentDestination().getId() == R.id.triageFragment);
        // Back on triage, the pharmacy row must show the mail-order name, which confirms the
        // shipping choice was carried back.
        waitFor(() -> main.findViewById(R.id.pharmacyNameTextView) != null
                && "Mail Order Pharmacy".equals(((TextView) main.findViewById(R.id.pharmacyNameTextView)).getText().toString()));
        type(main, R.id.visitTopicInput, "Sore throat and fever");
        assertFalse(main.findViewById(R.id.continueButton).isEnabled()); // no consent yet
        main.findViewById(R.id.acceptTermsCheckBox).performClick();
        main.findViewById(R.id.continueButton).performClick();

        waitFor(() -> main.navController.getCurrentDestination().getId() == R.id.medicalConditionsFragment);
        // Three conditions must be bound before the first row is clicked, since getChildAt(0)
        // returns null on an empty list.
        waitFor(() -> list(main, R.id.medicalConditionsRecyclerView) != null && list(main, R.id.medicalConditionsRecyclerView).getChildCount() == 3);
        list(main, R.id.medicalConditionsRecyclerView).getChildAt(0).performClick();
        main.findViewById(R.id.continueButton).performClick();
        waitFor(() -> main.navController.getCurrentDestination().getId() == R.id.allergiesFragment);
        waitFor(() -> list(main, R.id.allergiesRecyclerView) != null && list(main, R.id.allergiesRecyclerView).getChildCount() == 3);
        list(main, R.id.allergiesRecyclerView).getChildAt(0).performClick();
        main.findViewById(R.id.continueButton).performClick();

        waitFor(() -> main.navController.getCurrentDestination().getId() == R.id.medicationsFragment);
        waitFor(() -> main.findViewById(R.id.addMedicationButton) != null);
        main.findViewById(R.id.addMedicationButton).performClick();
        waitFor(() -> main.navController.getCurrentDestination().getId() == R.id.medicationSearchFragment);
        waitFor(() -> main.findViewById(R.id.searchView) != null);
        ((SearchView) main.findViewById(R.id.searchView)).setQuery("ibu", true);
        waitFor(() -> list(main, R.id.medicationsRecyclerView).getChildCount() == 2);
        // The extra idle lets the two result rows settle before the second one is clicked.
        idle(500);
        list(main, R.id.medicationsRecyclerView).getChildAt(1).performClick();
        waitFor(() -> main.navController.getCurrentDestination().getId() == R.id.medicationsFragment);
        waitFor(() -> list(main, R.id.currentMedicationsRecyclerView) != null && list(main, R.id.currentMedicationsRecyclerView).getChildCount() == 1);
        main.findViewById(R.id.continueButton).performClick();

        waitFor(() -> main.navController.getCurrentDestination().getId() == R.id.vitalsFragment);
        waitFor(() -> main.findViewById(R.id.systolic) != null);
        waitFor(VisitIntakeTest::noDialogShows); // the vitals on file fill the form first
        // 300 is entered as systolic so that it is refused. The other three fields are valid and
        // keep their values, so the retry below only retypes systolic.
        type(main, R.id.systolic, "300");
        type(main, R.id.diastolic, "80");
        type(main, R.id.temperature, "98.6");
        type(main, R.id.weight, "150");
        main.findViewById(R.id.continueButton).performClick();
        TextInputLayout systolic = main.findViewById(R.id.systolicLayout);
        waitFor(() -> systolic.getError() != null); // out of range: refused, the intake stays here
        assertEquals(R.id.vitalsFragment, main.navController.getCurrentDestination().getId());
        type(main, R.id.systolic, "120");
        main.findViewById(R.id.continueButton).performClick();
        waitFor(() -> main.navController.getCurrentDestination().getId() == R.id.insuranceStepFragment);
        waitFor(() -> main.findViewById(R.id.iDoNotHaveInsuranceRadioButton) != null);
        // Declaring no insurance leads straight to payment selection, without the plan form the
        // insurance test reaches.
        main.findViewById(R.id.iDoNotHaveInsuranceRadioButton).performClick();
        main.findViewById(R.id.continueButton).performClick();

        waitFor(() -> main.navController.getCurrentDestination().getId() == R.id.paymentSelectionFragment);
        // This member has no card yet, so the label offers to add one and the payment row opens
        // the add-card form.
        waitFor(() -> main.findViewById(R.id.creditCardTextView) != null
                && "Add credit card".equals(((TextView) main.findViewById(R.id.creditCardTextView)).getText().toString()));
        main.findViewById(R.id.paymentMethodLayout).performClick();
        waitFor(() -> main.navController.getCurrentDestination().getId() == R.id.addCreditCardFragment);
        waitFor(() -> main.findViewById(R.id.btnAddCard) != null);
        fillCardForm(main, "Ann Lee", "4111111111111111", "12/30");
        // fillCardForm must fill enough of the form for the add button to become enabled.
        assertTrue(main.findViewById(R.id.btnAddCard).isEnabled());
        main.findViewById(R.id.btnAddCard).performClick();
        waitFor(() -> main.navController.getCurrentDestination().getId() == R.id.paymentSelectionFragment);
        waitFor(() -> main.findViewById(R.id.continueButton) != null && main.findViewById(R.id.continueButton).isEnabled());
        waitFor(VisitIntakeTest::noDialogShows); // the visit is built and costed behind the loading dialog
        type(main, R.id.couponCode, "NOPE");
        main.findViewById(R.id.applyCouponButton).performClick();
        waitFor(() -> main.findViewById(com.google.android.material.R.id.snackbar_text) != null
                && "This coupon code is not valid.".equals(((TextView) main.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString()));
        TextView cost = main.findViewById(R.id.visitCostTextView);
        // An invalid coupon leaves the cost at $49.00.
        assertEquals("$49.00", cost.getText().toString());
        type(main, R.id.couponCode, "SAVE10");
        main.findViewById(R.id.applyCouponButton).performClick();
        // A valid coupon lowers the cost to $39.00, ten dollars off $49.00, and the test waits for
        // the text to change.
        waitFor(() -> "$39.00".equals(cost.getText().toString()));
        main.findViewById(R.id.continueButton).performClick();
        // Continue leads to the camera and microphone request, which allowCameraAndMicrophone
        // completes.
        return allowCameraAndMicrophone(main);
    }

    /** On the way from payment selection: the user allows the camera and microphone in the system's dialog; the waiting room shows. */
    public static MainActivity allowCameraAndMicrophone(MainActivity main) throws Exception {
        waitFor(() -> main.navController.getCurrentDestination().getId() == R.id.visitPermissionFragment);
        // The fragment's view must exist before the action button on its binding can be clicked.
        waitFor(() -> currentFragment(main) instanceof VisitPermissionRequestFragment && currentFragment(main).getView() != null);
        VisitPermissionRequestFragment permissions = (VisitPermissionRequestFragment) currentFragment(main);
        permissions.binding.actionButton.performClick();
        // Clicking must start the system permission request activity, which Robolectric records
        // instead of showing.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main).getNextStartedActivity().getAction());
        String[] asked = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        // The permissions are granted on the shadow application before the callback runs, so any
        // permission check made there sees them as granted.
        shadowOf(main.getApplication()).grantPermissions(asked);
        // The result is delivered by calling the fragment's callback directly with request code
        // 3000 and one grant per entry in asked.
        permissions.onRequestPermissionsResult(3000, asked, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        waitFor(() -> main.navController.getCurrentDestination().getId() == R.id.waitingRoomFragment);
        return main;
    }

    /** Signs in, picks the first practice's first provider, joins, chooses the patient and a callback number. */
    public static MainActivity walkToTriage(String email) throws Exception {
        // Joining comes first; patientInformationToTriage then waits for the patient information
        // screen that joining leads to.
        return patientInformationToTriage(joinTheFirstProvider(email));
    }

    /** Signs in and joins the first practice's first provider from its detail. */
    public static MainActivity joinTheFirstProvider(String email) throws Exception {
        MainActivity main = signIn(email);
        RecyclerView providers = openFirstPractice(main);
        providers.getChildAt(0).performClick();
        // The join button is clicked only after the detail list has items, so it acts on a loaded
        // provider.
        waitFor(() -> main.findViewById(R.id.detailRecyclerView) != null
                && ((RecyclerView) main.findViewById(R.id.detailRecyclerView)).getAdapter().getItemCount() > 0);
        main.findViewById(R.id.joinWaitingRoomButton).performClick();
        return main;
    }

    /** On the patient information step: chooses the patient and a callback number, and goes on to triage. */
    public static MainActivity patientInformationToTriage(MainActivity main) throws Exception {
        waitFor(() -> main.navController.getCurrentDestination().getId() == R.id.patientInformationFragment);
        // Exactly one selectable patient is expected before the row is tapped.
        waitFor(() -> list(main, R.id.patientSelectRecyclerView).getChildCount() == 1);
        list(main, R.id.patientSelectRecyclerView).getChildAt(0).performClick();
        ((TextView) main.findViewById(R.id.callBackNumber)).setText("3135550123");
        main.findViewById(R.id.continueButton).performClick();
        waitFor(() -> main.navController.getCurrentDestination().getId() == R.id.triageFragment);
        waitFor(() -> main.findViewById(R.id.acceptTermsCheckBox) != null);
        return main;
    }

    /** The list with this id on screen, laid out. */
    public static RecyclerView list(MainActivity main, int id) {
        RecyclerView list = main.findViewById(id);
        // A null list is returned as is, so callers that may run before the view exists check for
        // null first.
        if (list != null) {
            // The layout pass makes the recycler's child views match its adapter before counts or
            // clicks are read.
            layOut(list);
        }
        return list;
    }

    /**
     * Returns true when none of the dialogs Robolectric recorded as shown is still showing,
     * including when none was shown at all.
     */
    public static boolean noDialogShows() {
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                return false;
            }
        }
        return true;
    }

    /** Fills the add-card form: the card (cvv 123) and a billing address in Detroit, Michigan. */
    public static void fillCardForm(MainActivity main, String name, String number, String expiry) {
        type(main, R.id.nameOnCardInput, name);
        type(main, R.id.cardNumberInput, number);
        type(main, R.id.expirationDateInput, expiry);
        type(main, R.id.cvvInput, "123");
        type(main, R.id.addressLine1Input, "1 Elm St");
        type(main, R.id.cityInput, "Detroit");
        type(main, R.id.stateInput, "Michigan");
        type(main, R.id.zipCodeInput, "48201");
    }

    /**
     * Sets text directly on the view found by id, with no key events, so the target must exist and
     * be a TextView.
     */
    public static void type(MainActivity main, int id, String text) {
        ((TextView) main.findViewById(id)).setText(text);
    }

    static void idle(int ms) throws InterruptedException {
        // The loop runs ms / 10 rounds of idling plus a 10 ms sleep: idle(500) runs 50 rounds, and
        // any value under 10 runs none.
        for (int i = 0; i < ms / 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}

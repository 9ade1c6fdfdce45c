/*
 * Exercises the payment info screen, reached from the account tab's seventh row, and the add-card
 * form it opens. The tests fill the form with helpers shared with the visit intake tests and pick
 * the expiry through pickExpiry's dialog. They then check field errors read through error, the add
 * button's enabled state, the server's stored record, or what the scanner icon starts. Expiry
 * years are computed from the current date, so each picked month lies in the future or the past as
 * the test needs.
 */
package org.melvirio.virtualcare.paymentinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.melvirio.virtualcare.TestBackend.waitFor;
import static org.melvirio.virtualcare.mainactivity.MainActivityTest.layOut;
import static org.melvirio.virtualcare.mainactivity.MainActivityTest.openAccountRow;
import static org.melvirio.virtualcare.mainactivity.MainActivityTest.texts;
import static org.melvirio.virtualcare.valvaTra.VisitIntakeTest.fillCardForm;
import static org.melvirio.virtualcare.valvaTra.VisitIntakeTest.type;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.NumberPicker;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import backend.BackendProbe;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import io.card.payment.CardIOActivity;
import java.util.Calendar;
import org.junit.Assume;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.TestBackend;
import org.melvirio.virtualcare.mainactivity.MainActivity;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Payment info from the account tab and the add-card form, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PaymentInfoTest {

    @Rule
    public final TestBackend.Settings backend = new TestBackend.Settings();

    @Test
    public void aCardAddedOnTheFormShowsOnPaymentInfo() throws Exception {
        // The lambda picks the account screen's row, and the class is the fragment that row is
        // expected to open.
        MainActivity main = openAccountRow("pam@payment.example", account -> account.seventhRow, PaymentInfoFragment.class);
        waitFor(() -> main.findViewById(R.id.addPaymentMethod).getVisibility() == View.VISIBLE);
        // With no card on file the add button shows and the card label stays hidden; after a card
        // is added the two swap.
        assertEquals(View.GONE, main.findViewById(R.id.paymentLabel).getVisibility());
        main.findViewById(R.id.addPaymentMethod).performClick();
        waitFor(() -> main.navController.getCurrentDestination().getId() == R.id.addCreditCardFragment);
        waitFor(() -> main.findViewById(R.id.btnAddCard) != null);

        // The expiry string is left empty here because the picker below sets it.
        fillCardForm(main, "Pam Lee", "4111111111111111", "");
        // Month 7 of two years ahead is in the future on any run date.
        pickExpiry(main, Calendar.getInstance().get(Calendar.YEAR) + 2, 7);
        assertTrue(main.findViewById(R.id.btnAddCard).isEnabled());
        main.findViewById(R.id.btnAddCard).performClick();

        waitFor(() -> main.navController.getCurrentDestination().getId() == R.id.paymentInfoFragment
                && main.findViewById(R.id.paymentLabel) != null
                && main.findViewById(R.id.paymentLabel).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.addPaymentMethod).getVisibility());
        // The label ends with the number's last four digits, 1111.
        assertEquals("VISA ending in 1111", ((TextView) main.findViewById(R.id.addCardText)).getText().toString());
    }

    @Test
    public void anEmptyNumberAndAPastMonthAreRefusedOnTheForm() throws Exception {
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so in January no earlier month of this year exists and the
        // test is skipped rather than failed.
        Assume.assumeTrue("January has no past month this year", now.get(Calendar.MONTH) > 0);
        MainActivity main = openAccountRow("pia@payment.example", account -> account.seventhRow, PaymentInfoFragment.class);
        waitFor(() -> main.findViewById(R.id.addPaymentMethod).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.addPaymentMethod).performClick();
        waitFor(() -> main.findViewById(R.id.btnAddCard) != null);
        // January of next year, typed as MM/YY from the year modulo 100, is a valid expiry, so the
        // form starts out acceptable.
        fillCardForm(main, "Pia Lee", "4111111111111111", "01/" + (now.get(Calendar.YEAR) + 1) % 100);
        assertTrue(main.findViewById(R.id.btnAddCard).isEnabled());

        // Clearing the number must both show the error and disable the button, and retyping it
        // must remove the error again.
        type(main, R.id.cardNumberInput, "");
        assertEquals("Please enter a card number.", error(main, R.id.cardNumberInput));
        assertFalse(main.findViewById(R.id.btnAddCard).isEnabled());
        type(main, R.id.cardNumberInput, "4111111111111111");
        assertNull(error(main, R.id.cardNumberInput));

        // last month of this year (the picker months count from 1)
        pickExpiry(main, now.get(Calendar.YEAR), now.get(Calendar.MONTH));
        // Trace: in March Calendar.MONTH is 2, which the 1-based picker reads as February, a month
        // already past.
        assertEquals("Please enter a valid expiration month.", error(main, R.id.expirationDateInput));
        assertFalse(main.findViewById(R.id.btnAddCard).isEnabled());
    }

    @Test
    public void theHomeAddressSwitchBillsTheCardToTheHomeAddress() throws Exception {
        // The member must exist before BackendProbe can set the address, gender and legal
        // residence on the record.
        TestBackend.enrollOnce("pat@payment.example", "Lee", "1990-01-02", true);
        BackendProbe.setAddress(TestBackend.start(), "pat@payment.example", "5 Oak Ave", "Detroit", "MI", "48202");
        // the billing info reads the gender and legal residence too
        BackendProbe.setGender(TestBackend.start(), "pat@payment.example", "MALE");
        BackendProbe.setLegalResidence(TestBackend.start(), "pat@payment.example", "MI");
        MainActivity main = openAccountRow("pat@payment.example", account -> account.seventhRow, PaymentInfoFragment.class);
        waitFor(() -> main.findViewById(R.id.addPaymentMethod).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.addPaymentMethod).performClick();
        waitFor(() -> main.findViewById(R.id.btnAddCard) != null);
        // The checkbox is expected to show for this member, who has a home address on file.
        CheckBox useHome = main.findViewById(R.id.useHomeAddressInput);
        assertEquals(View.VISIBLE, useHome.getVisibility());
        useHome.setChecked(true);
        // Polling lets the fields be filled some time after the tick rather than at once.
        waitFor(() -> "5 Oak Ave".equals(text(main, R.id.addressLine1Input)));
        assertEquals("Detroit", text(main, R.id.cityInput));
        assertEquals("48202", text(main, R.id.zipCodeInput));
        // The state field shows the full name Michigan for the stored code MI.
        assertEquals("Michigan", text(main, R.id.stateInput));
        type(main, R.id.nameOnCardInput, "Pat Lee");
        type(main, R.id.cardNumberInput, "5555555555554444");
        pickExpiry(main, Calendar.getInstance().get(Calendar.YEAR) + 1, 3);
        type(main, R.id.cvvInput, "321");
        main.findViewById(R.id.btnAddCard).performClick();
        // Returning to the payment info screen marks the save as done, so the server record is
        // read only after it.
        waitFor(() -> main.navController.getCurrentDestination().getId() == R.id.paymentInfoFragment);
        // The billing address sits under payment in the record BackendProbe returns, and must
        // match the home address set above.
        JsonObject billing = BackendProbe.record(TestBackend.start(), "pat@payment.example")
                .getAsJsonObject("payment").getAsJsonObject("billingAddress");
        assertEquals("5 Oak Ave", billing.get("address1").getAsString());
        assertEquals("48202", billing.get("zipCode").getAsString());
    }

    @Test
    public void theCameraIconStartsTheCardScanner() throws Exception {
        MainActivity main = openAccountRow("pax@payment.example", account -> account.seventhRow, PaymentInfoFragment.class);
        waitFor(() -> main.findViewById(R.id.addPaymentMethod).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.addPaymentMethod).performClick();
        waitFor(() -> main.findViewById(R.id.btnAddCard) != null);
        // Granting the camera first lets the tap start the scanner directly instead of asking for
        // permission, as in the denial test below.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        TextView number = main.findViewById(R.id.cardNumberInput);
        layOut(number.getRootView());
        // a tap on the camera icon at the end of the number field
        number.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, number.getRight() - 1, 1, 0));
        // The scanner is started for a result, so it is read from the for-result queue.
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(CardIOActivity.class.getName(), scan.getComponent().getClassName());

        // The default is false, so these asserts pass only when the extras are set to true.
        assertTrue(scan.getBooleanExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, false));
        assertTrue(scan.getBooleanExtra(CardIOActivity.EXTRA_REQUIRE_CVV, false));
        // (card.io's CreditCard, the scan's result, fails the JVM's bytecode verifier, so the result is not fed back here)
    }

    @Test
    public void aDeniedCameraExplainsWhatTheScannerNeedsItFor() throws Exception {
        MainActivity main = openAccountRow("pen@payment.example", account -> account.seventhRow, PaymentInfoFragment.class);
        waitFor(() -> main.findViewById(R.id.addPaymentMethod).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.addPaymentMethod).performClick();
        waitFor(() -> main.findViewById(R.id.btnAddCard) != null);
        TextView number = main.findViewById(R.id.cardNumberInput);
        layOut(number.getRootView());
        number.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, number.getRight() - 1, 1, 0));
        // Without the grant, the same tap asks for the camera instead of starting the scanner.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // the user denies the camera
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        // The whole window's text is searched, since the explanation may show outside the form's
        // own views.
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("Camera access is needed to scan your card."));
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** Taps the expiry field and picks a month (1-12) and year in the picker dialog. */
    private static void pickExpiry(MainActivity main, int year, int month) throws InterruptedException {
        // The dialog showing before the tap is remembered, so the wait below skips a stale one
        // from an earlier pick.
        AlertDialog before = TestBackend.alertDialog();
        main.findViewById(R.id.expirationDateInput).performClick();
        waitFor(() -> TestBackend.alertDialog() != null && TestBackend.alertDialog() != before);
        AlertDialog picker = TestBackend.alertDialog();
        ((NumberPicker) picker.findViewById(R.id.picker_year)).setValue(year);
        ((NumberPicker) picker.findViewById(R.id.picker_month)).setValue(month);
        // The positive button commits both picker values to the expiry field.
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Waiting for dismissal means callers check errors and the button only after the dialog
        // has closed.
        waitFor(() -> !picker.isShowing());
    }

    private static String error(MainActivity main, int input) {
        // The TextInputLayout may be several levels above the field, so the loop climbs until it
        // reaches one; the field must sit inside such a layout.
        View parent = (View) main.findViewById(input).getParent();
        while (!(parent instanceof TextInputLayout)) {
            parent = (View) parent.getParent();
        }
        CharSequence error = ((TextInputLayout) parent).getError();
        // A missing error stays null, which assertNull relies on to show that an error was
        // cleared.
        return error == null ? null : error.toString();
    }
}

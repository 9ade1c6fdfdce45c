/*
 * Robolectric tests of a signed-in member's account tab, driven through the screens against the
 * shared backend from TestBackend. The private helpers build on one another: openAccountTab
 * enrolls the member once, writes a fixed profile to the backend, signs in and switches to the
 * tab; openAccountInfo goes on to account info; edit opens one update screen;
 * saveAndWaitForAccountInfo and refusedUntilMended drive its Save button. Results are checked both
 * on screen and through BackendProbe on the stored member, and the assertions before any change
 * expect the profile values openAccountTab writes.
 */
package org.melvirio.virtualcare.accountsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.melvirio.virtualcare.TestBackend.waitFor;
import static org.melvirio.virtualcare.mainactivity.MainActivityTest.currentFragment;
import static org.melvirio.virtualcare.mainactivity.MainActivityTest.signIn;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;
import backend.BackendProbe;
import com.google.android.material.textfield.TextInputLayout;
import java.util.Arrays;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.TestBackend;
import org.melvirio.virtualcare.mainactivity.MainActivity;
import org.melvirio.virtualcare.mainactivity.MainActivityTest;
import org.melvirio.virtualcare.welcome.WelcomeActivity;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The account tab of a signed-in member: its rows, log out, account info and the update screens. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {

    /** Screens other work covers: the walk only checks that the hub gets there. */
    private static final List<String> OTHER_SCREENS = Arrays.asList(
            "org.melvirio.virtualcare.dependentInfo.DependentInfoFragment",
            "org.melvirio.virtualcare.paymentinfo.PaymentInfoFragment",
            "org.melvirio.virtualcare.faq.FAQFragment",
            "org.melvirio.virtualcare.about.AboutFragment",
            "org.melvirio.virtualcare.valrato.ValraToFragment",
            "org.melvirio.virtualcare.insurance.manageinsurance.ManageInsuranceFragment");

    @Rule
    public final TestBackend.Settings backend = new TestBackend.Settings();

    @Test
    public void eachRowOfTheHubOpensItsScreen() throws Exception {
        MainActivity main = openAccountTab("kim@account.example");
        // The screens live in the navigation host's child fragment manager, so the factory is
        // swapped there rather than on the activity's manager.
        FragmentManager screens = main.getSupportFragmentManager().findFragmentById(R.id.navigationHost).getChildFragmentManager();
        FragmentFactory real = screens.getFragmentFactory();
        // Set before any row is tapped, so the listed class names get a bare Fragment and those
        // screens never load; any other name goes to the factory the manager already had.
        screens.setFragmentFactory(new FragmentFactory() {
            @Override
            public Fragment instantiate(ClassLoader classLoader, String className) {
                return OTHER_SCREENS.contains(className) ? new Fragment() : real.instantiate(classLoader, className);
            }
        });
        // Pairs of a hub row's view id and the destination id that tapping it must reach.
        int[][] rowToScreen = {
                {R.id.accountInfo, R.id.accountInfoFragment}, {R.id.childrenInfo, R.id.dependentInfoFragment},
                {R.id.insuranceInfo, R.id.manageInsuranceFragment}, {R.id.paymentInfo, R.id.paymentInfoFragment},
                {R.id.preferencesContainer, R.id.preferencesFragment}, {R.id.serviceKeyContainer, R.id.valraToFragment},
                {R.id.aboutContainer, R.id.aboutFragment}, {R.id.faqContainer, R.id.faqFragment}};
        for (int[] row : rowToScreen) {
            // Looked up on each pass because navigating up builds a new hub view; the wait at the
            // end of the loop makes sure that view exists.
            currentFragment(main).requireView().findViewById(row[0]).performClick();
            waitFor(() -> main.navController.getCurrentDestination().getId() == row[1]);
            main.navController.navigateUp();
            waitFor(() -> currentFragment(main) instanceof AccountSettingsFragment && currentFragment(main).getView() != null);
        }
    }

    @Test
    public void logOutAsksAndReturnsToTheWelcomeScreen() throws Exception {
        MainActivity main = openAccountTab("lou@account.example");
        ((AccountSettingsFragment) currentFragment(main)).binding.sixthRow.performClick();
        // The log-out row asks first, and its prompt is found among the shown alert dialogs.
        waitFor(() -> TestBackend.alertDialog() != null);
        AlertDialog dialog = TestBackend.alertDialog();
        assertTrue(MainActivityTest.texts(dialog.getWindow().getDecorView()).contains("Are you sure you want to log out?"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(main::isFinishing);
        // The oldest start the finished main screen recorded must be the welcome screen.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void accountInfoShowsTheMemberAndANewPhoneReachesTheBackend() throws Exception {
        MainActivity main = openAccountInfo("max@account.example");
        // Enrollment always gives the first name Ann, and openAccountTab enrolls with the last
        // name Lee.
        assertEquals("Ann Lee", text(main, R.id.legalNameText));
        // The profile holds the digits 3135550100, which the screen shows grouped as 313-555-0100.
        assertEquals("313-555-0100", text(main, R.id.phoneText));
        // The state code MI from the profile is shown as the state's name.
        assertEquals("Michigan", text(main, R.id.legalResidenceText));
        // The date's display format is not asserted; the text is kept only to check that saving a
        // phone leaves it unchanged.
        String dob = text(main, R.id.dobText);

        edit(main, R.id.editPersonalInfo, R.id.phoneNumberInput);
        assertEquals("Ann", text(main, R.id.firstNameInput));
        assertEquals("Lee", text(main, R.id.lastNameInput));
        TextView phone = main.findViewById(R.id.phoneNumberInput);
        phone.setText("313-555-0199");
        saveAndWaitForAccountInfo(main);
        // Typed as 313-555-0199, the number is held by the backend as the ten digits 3135550199.
        assertEquals("3135550199", BackendProbe.member(TestBackend.start(), "max@account.example").get("phoneNumber").getAsString());
        assertEquals("313-555-0199", text(main, R.id.phoneText));
        assertEquals(dob, text(main, R.id.dobText));
        // Gender comes from the WOMAN identity key in the profile and is still shown after the
        // save.
        assertEquals("Woman", text(main, R.id.genderText));
    }

    @Test
    public void anInvalidPhoneShowsItsErrorAndKeepsSaveOff() throws Exception {
        MainActivity main = openAccountInfo("ned@account.example");
        edit(main, R.id.editPersonalInfo, R.id.phoneNumberInput);
        ((TextView) main.findViewById(R.id.phoneNumberInput)).setText("555-01");
        TextInputLayout phoneLayout = main.findViewById(R.id.phoneNumberContainer);
        assertEquals("Please enter a valid US phone number.", String.valueOf(phoneLayout.getError()));
        assertFalse(main.findViewById(R.id.btnSaveChanges).isEnabled());
        ((TextView) main.findViewById(R.id.phoneNumberInput)).setText("313-555-0142");
        // A full number clears the error as soon as it is typed, without saving.
        assertNull(phoneLayout.getError());
    }

    @Test
    public void anInvalidPhoneSavedAnywayIsRefusedByTheServerWithItsMessage() throws Exception {
        MainActivity main = openAccountInfo("ora@account.example");
        edit(main, R.id.editPersonalInfo, R.id.phoneNumberInput);
        ((TextView) main.findViewById(R.id.middleNameInput)).setText("J");
        ((TextView) main.findViewById(R.id.phoneNumberInput)).setText("414-88");
        // with every field given, the phone's error does not hold Save back
        assertTrue(main.findViewById(R.id.btnSaveChanges).isEnabled());
        // With every field filled, Save is on despite the short phone, so the request reaches the
        // backend, whose refusal shows in a snackbar.
        main.findViewById(R.id.btnSaveChanges).performClick();
        waitFor(() -> main.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals("The phone number must be ten digits.",
                ((TextView) main.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        // The refused save leaves the stored phone at the value openAccountTab wrote.
        assertEquals("3135550100", BackendProbe.member(TestBackend.start(), "ora@account.example").get("phoneNumber").getAsString());
    }

    @Test
    public void aNewAddressReachesTheBackendAndAnEmptyCurrentLocationIsRefused() throws Exception {
        MainActivity main = openAccountInfo("ona@account.example");
        TextView currentLocation = edit(main, R.id.editAddressInfo, R.id.currentLocationInput);
        assertEquals("Michigan", currentLocation.getText().toString());
        // Saving with an empty current location shows the state prompt, and typing Texas removes
        // it.
        refusedUntilMended(main, currentLocation, "", "Please choose a state.", "Texas");
        ((TextView) main.findViewById(R.id.addressLine1Input)).setText("12 Elm St");
        ((TextView) main.findViewById(R.id.cityInput)).setText("Austin");
        main.findViewById(R.id.stateInput).performClick();
        AlertDialog states = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks position 1 of the state list, which the assertion below expects to be Texas;
        // idling the looper then runs what the confirm button posted.
        shadowOf(states.getListView()).performItemClick(1);
        states.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Texas", text(main, R.id.stateInput));
        ((TextView) main.findViewById(R.id.zipcodeInput)).setText("73301");
        saveAndWaitForAccountInfo(main);
        // The backend keeps the code TX while account info shows the name.
        assertEquals("TX", BackendProbe.member(TestBackend.start(), "ona@account.example").get("currentLocationState").getAsString());
        assertEquals("Texas", text(main, R.id.legalResidenceText));
        assertEquals("12 Elm St", text(main, R.id.addressLine1));
        // City, state code and zip share the third line; the second line is hidden because none
        // was entered.
        assertEquals("Austin, TX 73301", text(main, R.id.addressLine3));
        assertEquals(View.GONE, main.findViewById(R.id.addressLine2).getVisibility());
    }

    @Test
    public void whereTheConfigurationRequiresAnAddressItsEmptyFieldsAreRefused() throws Exception {
        // The setting lives on the shared server, which outlives this test, so the finally block
        // turns it off again even when an assertion fails.
        BackendProbe.setMemberAddressRequired(TestBackend.start(), true);
        try {
            MainActivity main = openAccountInfo("ria@account.example");
            edit(main, R.id.editAddressInfo, R.id.currentLocationInput);
            // Save is tapped with the address fields still empty.
            main.findViewById(R.id.btnSaveChanges).performClick();
            for (int field : new int[] {R.id.addressLine1Container, R.id.cityContainer, R.id.stateContainer, R.id.zipcodeContainer}) {
                assertNotNull(((TextInputLayout) main.findViewById(field)).getError());
            }
            // The current location, prefilled from the profile, is the one field without an error.
            assertNull(((TextInputLayout) main.findViewById(R.id.currentLocationContainer)).getError());
            // The refusal happens on the screen, which stays on the address update destination.
            assertEquals(R.id.updateConsumerAddressFragment, main.navController.getCurrentDestination().getId());
        } finally {
            BackendProbe.setMemberAddressRequired(TestBackend.start(), false);
        }
    }

    @Test
    public void aNewEmailReachesTheBackendAndAnInvalidOneIsRefused() throws Exception {
        MainActivity main = openAccountInfo("pia@account.example");
        TextView email = edit(main, R.id.editEmailInfo, R.id.emailInput);
        // pia@ lacks a domain and is refused; the full address clears the error before the save.
        refusedUntilMended(main, email, "pia@", "Please enter a valid email address.", "pia.new@account.example");
        saveAndWaitForAccountInfo(main);
        assertNotNull(BackendProbe.member(TestBackend.start(), "pia.new@account.example"));
        assertEquals("pia.new@account.example", text(main, R.id.emailText));
    }

    @Test
    public void aWrongCurrentPasswordIsRefusedAndTheNewPasswordThenLogsIn() throws Exception {
        MainActivity main = openAccountInfo("quin@account.example");
        TextView current = edit(main, R.id.editPasswordInfo, R.id.currentPasswordInput);
        TextView password = main.findViewById(R.id.passwordInput);

        password.requestFocus();
        // Focusing the new password field shows its error container before anything is typed.
        assertEquals(View.VISIBLE, main.findViewById(R.id.passwordErrorContainer).getVisibility());
        password.setText("Newer456");
        // With the current password left empty, the save is refused on the screen.
        main.findViewById(R.id.btnSaveChanges).performClick();
        assertEquals("Please enter your current password.",
                String.valueOf(((TextInputLayout) main.findViewById(R.id.currentPasswordContainer)).getError()));

        current.setText("Wrong999");
        main.findViewById(R.id.btnSaveChanges).performClick();
        // A wrong current password reaches the backend, whose refusal shows as a snackbar while
        // the update screen stays open.
        waitFor(() -> main.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals("There was an error with your E-Mail/Password combination. Please try again.",
                ((TextView) main.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        assertEquals(R.id.updatePasswordFragment, main.navController.getCurrentDestination().getId());

        // Secret123 is the password TestBackend.enroll gives each member it enrolls.
        current.setText("Secret123");
        saveAndWaitForAccountInfo(main);
        assertEquals("Newer456", BackendProbe.member(TestBackend.start(), "quin@account.example").get("password").getAsString());
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the main screen started so far (the log-in below reads the next one)
        }
        // A fresh sign-in with the new password ends the test.
        MainActivityTest.signIn("quin@account.example", "Newer456");
    }

    @Test
    public void appointmentReminderTextsAreSwitchedOn() throws Exception {
        MainActivity main = openAccountTab("rae@account.example");
        ((AccountSettingsFragment) currentFragment(main)).binding.eighthRow.performClick();
        // The eighth row's screen is ready once the reminder box exists.
        waitFor(() -> main.findViewById(R.id.reminderCheckBox) != null);
        CheckBox reminders = main.findViewById(R.id.reminderCheckBox);
        // The box starts unchecked for this member; one tap switches it on, and the screen then
        // returns to the account tab.
        assertFalse(reminders.isChecked());
        reminders.performClick();
        waitFor(() -> main.navController.getCurrentDestination().getId() == R.id.myAccountFragment);
        assertTrue(BackendProbe.member(TestBackend.start(), "rae@account.example").get("appointmentReminderTextsEnabled").getAsBoolean());
    }

    /** Signs in a member with what enrollment records (sex, gender, legal residence, phone) and opens the account tab. */
    private static MainActivity openAccountTab(String email) throws Exception {
        // The backend outlives each test, so enrollment happens once, but the profile below is
        // written every time so a reused member starts from the same values.
        TestBackend.enrollOnce(email, "Lee", "1990-01-02", true);
        // Key-value pairs written straight to the stored member; the account-info assertions
        // expect exactly these values.
        BackendProbe.setProfile(TestBackend.start(), email, "gender", "FEMALE", "genderIdentityKey", "WOMAN",
                "currentLocationState", "MI", "phoneNumber", "3135550100");
        MainActivity main = signIn(email);
        // The account tab is selected only after the home tab's list shows that sign-in has
        // settled.
        waitFor(() -> main.findViewById(R.id.practicesRecyclerView) != null);
        main.binding.bottomNav.setSelectedItemId(R.id.myAccountFragment);
        waitFor(() -> currentFragment(main) instanceof AccountSettingsFragment && currentFragment(main).getView() != null);
        return main;
    }

    private static MainActivity openAccountInfo(String email) throws Exception {
        MainActivity main = openAccountTab(email);
        ((AccountSettingsFragment) currentFragment(main)).binding.secondRow.performClick();
        waitFor(() -> main.findViewById(R.id.editPersonalInfo) != null);
        return main;
    }

    /** Taps an entry of account info and waits for its update screen's field. */
    private static TextView edit(MainActivity main, int entryId, int inputId) throws InterruptedException {
        main.findViewById(entryId).performClick();
        waitFor(() -> main.findViewById(inputId) != null);
        return main.findViewById(inputId);
    }

    /** Saves the update screen, which goes back to account info when the backend took the change. */
    private static void saveAndWaitForAccountInfo(MainActivity main) throws InterruptedException {
        main.findViewById(R.id.btnSaveChanges).performClick();
        // The destination alone is not enough: the email text must exist too, so account info's
        // view has been built again.
        waitFor(() -> main.navController.getCurrentDestination().getId() == R.id.accountInfoFragment
                && main.findViewById(R.id.emailText) != null);
    }

    /** A save with the wrong text shows the field's error, which goes when the field is typed in again. */
    private static void refusedUntilMended(MainActivity main, TextView field, String wrong, String error, String mended) {
        // Material's TextInputLayout puts its edit text inside an inner frame, so the layout is
        // the field's grandparent.
        TextInputLayout layout = (TextInputLayout) field.getParent().getParent();
        field.setText(wrong);
        main.findViewById(R.id.btnSaveChanges).performClick();
        // String.valueOf turns a missing error into the text null, so the assertion fails instead
        // of throwing.
        assertEquals(error, String.valueOf(layout.getError()));
        // Typing again removes the error without a save.
        field.setText(mended);
        assertNull(layout.getError());
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}

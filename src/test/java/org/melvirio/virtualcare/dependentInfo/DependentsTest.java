/*
 * Robolectric tests of a member's dependents and of access requests between members, driven
 * through the screens and checked on the shared backend with BackendProbe. openAddDependent walks
 * from the home tab through the account tab and the dependents list to the add-dependent tabs,
 * createProfileForm reaches the create-profile form there, and fill types a child into it. For
 * access requests the backend gets the request directly; answerTheRequestDialog then signs the
 * guardian in, confirms the prompt requestDialog finds, and builds the grant activity from the
 * intent the main screen started.
 */
package org.melvirio.virtualcare.dependentInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.melvirio.virtualcare.TestBackend.waitFor;
import static org.melvirio.virtualcare.mainactivity.MainActivityTest.currentFragment;
import static org.melvirio.virtualcare.mainactivity.MainActivityTest.layOut;
import static org.melvirio.virtualcare.mainactivity.MainActivityTest.signIn;
import static org.melvirio.virtualcare.mainactivity.MainActivityTest.texts;
import static org.melvirio.virtualcare.valvaTra.VisitIntakeTest.list;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.DependentFormBinding;
import backend.BackendProbe;
import backend.TelehealthServer;
import com.google.android.material.textfield.TextInputLayout;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.TestBackend;
import org.melvirio.virtualcare.accountsettings.AccountSettingsFragment;
import org.melvirio.virtualcare.adddependent.AddDependentTabFragment;
import org.melvirio.virtualcare.adddependent.createprofile.CreateProfileFragment;
import org.melvirio.virtualcare.adddependent.linkprofile.LinkProfileFragment;
import org.melvirio.virtualcare.mainactivity.MainActivity;
import org.melvirio.virtualcare.meldevo.GrantMeldeVoActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** A member's dependents, adding and editing one, and access requests between members, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DependentsTest {

    @Rule
    public final TestBackend.Settings backend = new TestBackend.Settings();

    @Test
    public void aDependentIsAddedListedThenEditedAndTheChangeSaved() throws Exception {
        MainActivity main = signIn("dana@dependents.example");
        // The member starts without dependents, which the single-row wait in openAddDependent
        // requires.
        DependentFormBinding form = createProfileForm(openAddDependent(main));
        // Dates are typed month/day/year, and the edit screen shows the same text back.
        fill(form, "Mia", "Lee", "03/04/2015");
        assertTrue(form.addOrSaveChildButton.isEnabled());
        form.addOrSaveChildButton.performClick();

        waitFor(() -> main.navController.getCurrentDestination().getId() == R.id.dependentInfoFragment);
        // Two rows now: the new dependent and the add row that was alone before.
        waitFor(() -> list(main, R.id.dependentsRecyclerView).getAdapter().getItemCount() == 2);
        assertTrue(texts(list(main, R.id.dependentsRecyclerView)).contains("Mia Lee"));

        // Position 0 is now the dependent, so this opens its edit screen rather than the add
        // screen.
        list(main, R.id.dependentsRecyclerView).getChildAt(0).performClick();
        waitFor(() -> main.navController.getCurrentDestination().getId() == R.id.editDependentFragment);
        // The edit form fills in after its data loads, so the wait checks the loaded first name
        // and not only the fragment.
        waitFor(() -> currentFragment(main) instanceof CreateProfileFragment
                && "Mia".equals(((CreateProfileFragment) currentFragment(main)).binding.firstNameInput.getText().toString()));
        DependentFormBinding edit = ((CreateProfileFragment) currentFragment(main)).binding;
        assertEquals("03/04/2015", edit.birthDayInput.getText().toString());
        edit.firstNameInput.setText("Maya");
        edit.addOrSaveChildButton.performClick();

        waitFor(() -> main.navController.getCurrentDestination().getId() == R.id.dependentInfoFragment);
        waitFor(() -> texts(list(main, R.id.dependentsRecyclerView)).contains("Maya Lee"));
        // Exactly one dependent on the backend, renamed, so saving the edit changed the record
        // instead of adding another.
        assertEquals(Collections.singletonList("Maya Lee"), BackendProbe.dependents(TestBackend.start(), "dana@dependents.example"));
    }

    @Test
    public void anAdultBirthDateIsRefused() throws Exception {
        MainActivity main = signIn("ada@dependents.example");
        DependentFormBinding form = createProfileForm(openAddDependent(main));
        fill(form, "Max", "Lee", "01/02/1990");
        TextInputLayout dobLayout = main.findViewById(R.id.dobContainer);
        // A 1990 birth date brings up the under-eighteen warning on the date's layout as soon as
        // it is typed.
        assertEquals(main.getString(R.string.under_eighteen_warning), String.valueOf(dobLayout.getError()));

        // the warning leaves the button on; the stand-in refuses the enrollment
        form.addOrSaveChildButton.performClick();
        waitFor(() -> main.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals("A dependent must be under 18.",
                ((TextView) main.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        // After the refusal the add screen stays open and the backend holds no dependent for this
        // member.
        assertEquals(R.id.addDependentFragment, main.navController.getCurrentDestination().getId());
        assertTrue(BackendProbe.dependents(TestBackend.start(), "ada@dependents.example").isEmpty());
    }

    @Test
    public void aLinkProfileRequestByEmailReachesTheOtherMember() throws Exception {
        TestBackend.enrollOnce("gwen@dependents.example", "Ng", "1985-05-06", true);
        MainActivity main = signIn("lou@dependents.example");
        AddDependentTabFragment tabs = openAddDependent(main);
        // Tab 1 is the link-profile tab; its container must be visible before its fragment is
        // looked up.
        tabs.binding.tabLayout.getTabAt(1).select();
        waitFor(() -> tabs.binding.secondContainer.getVisibility() == android.view.View.VISIBLE);
        LinkProfileFragment link = (LinkProfileFragment) tabs.getChildFragmentManager().findFragmentById(R.id.linkDependentFragment);

        link.binding.inputField.setText("gwen@dependents");
        // Submit is off for gwen@dependents and on for the full address.
        assertFalse(link.binding.submitButton.isEnabled());
        link.binding.inputField.setText("gwen@dependents.example");
        assertTrue(link.binding.submitButton.isEnabled());
        link.binding.submitButton.performClick();

        waitFor(() -> main.navController.getCurrentDestination().getId() == R.id.dependentInfoFragment);
        // Requests read back as requester: status, with the status null while nobody has answered.
        assertTrue(BackendProbe.accessRequests(TestBackend.start(), "gwen@dependents.example").contains("lou@dependents.example: null"));
    }

    @Test
    public void aPendingRequestIsGrantedAndAnotherDeclined() throws Exception {
        TelehealthServer server = TestBackend.start();
        String guardian = "gia@dependents.example";
        TestBackend.enrollOnce(guardian, "Park", "1980-01-02", true);
        TestBackend.enrollOnce("rex@dependents.example", "Stone", "1982-03-04", true);
        TestBackend.enrollOnce("ray@dependents.example", "Vale", "1983-04-05", true);
        // Two dependents, which the grant screen's wait for two items relies on.
        BackendProbe.addDependent(server, guardian, "Ivy", "Park", "2016-07-08");
        BackendProbe.addDependent(server, guardian, "Jay", "Park", "2014-09-10");

        // The request is made on the backend directly, so the prompt appears at the guardian's
        // next sign-in.
        BackendProbe.requestAccess(server, "rex@dependents.example", guardian);
        ActivityController<GrantMeldeVoActivity> granting = answerTheRequestDialog(guardian);
        GrantMeldeVoActivity grant = granting.get();
        // The header names the requester as Ann Stone, since enroll always gives the first name
        // Ann.
        assertTrue(texts(grant.binding.headerTextView).contains("Ann Stone"));
        // Grant stays off until a dependent is chosen.
        assertFalse(grant.binding.grantAccessButton.isEnabled());
        RecyclerView rows = grant.binding.dependentsRecyclerView;
        // layOut is called so that getChildAt can return the rows.
        layOut(rows);
        // The second row; the result below expects it to be Jay.
        rows.getChildAt(1).findViewById(R.id.shareDependentRadioButton).performClick();
        assertTrue(grant.binding.grantAccessButton.isEnabled());
        grant.binding.grantAccessButton.performClick();
        waitFor(grant::isFinishing);
        // The finished grant activity is taken through pause, stop and destroy before the guardian
        // signs in again.
        granting.pause().stop().destroy();
        while (shadowOf(grant).getNextStartedActivity() != null) {
            // starts left from the first main screen, which the next sign-in must not take for its own
        }
        // Only the chosen dependent was shared with the requester.
        assertEquals(Collections.singletonList("Jay Park"), BackendProbe.dependents(server, "rex@dependents.example"));

        BackendProbe.requestAccess(server, "ray@dependents.example", guardian);
        GrantMeldeVoActivity decline = answerTheRequestDialog(guardian).get();
        decline.binding.dontGrantAccessButton.performClick();
        waitFor(decline::isFinishing);
        // Both requests stay on record, in the order made, with their answers.
        assertEquals(Arrays.asList("rex@dependents.example: ACCEPTED", "ray@dependents.example: DECLINED"),
                BackendProbe.accessRequests(server, guardian));
        // Declining shares no dependent.
        assertTrue(BackendProbe.dependents(server, "ray@dependents.example").isEmpty());
    }

    /** Signs in, answers Yes to the prompt the pending request brings up, and opens the grant screen once its dependents load. */
    private static ActivityController<GrantMeldeVoActivity> answerTheRequestDialog(String email) throws Exception {
        MainActivity main = signIn(email);
        waitFor(() -> requestDialog(main) != null);
        requestDialog(main).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the main screen's own starts (its permission request) are taken off the queue as well
        Intent[] next = new Intent[1];
        waitFor(() -> {
            // Each poll drains every queued start and keeps the grant screen's intent; the null
            // check passes over starts without a component.
            for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
                if (GrantMeldeVoActivity.class.getName().equals(i.getComponent() == null ? null : i.getComponent().getClassName())) {
                    next[0] = i;
                }
            }
            return next[0] != null;
        });
        // The start was only recorded, so the grant activity is built by hand from that intent.
        ActivityController<GrantMeldeVoActivity> grant = Robolectric.buildActivity(GrantMeldeVoActivity.class, next[0]).setup();
        // The grant activity is ready once its adapter holds the guardian's two dependents.
        waitFor(() -> grant.get().dependentsAdapter.getItemCount() == 2);
        return grant;
    }

    /** The prompt a pending access request brings up, or null. */
    private static AlertDialog requestDialog(MainActivity main) {
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Matched by the prompt's label text, so other alert dialogs on screen are passed
            // over.
            if (dialog instanceof AlertDialog && dialog.isShowing()
                    && texts(dialog.getWindow().getDecorView()).contains(main.getString(R.string.grant_dependent_access_alert_dialog_label))) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    /** The account tab's dependents row (a member without dependents), then its add row. */
    private static AddDependentTabFragment openAddDependent(MainActivity main) throws InterruptedException {
        // The account tab is chosen only after the home list shows that sign-in has settled.
        waitFor(() -> main.findViewById(R.id.practicesRecyclerView) != null);
        main.binding.bottomNav.setSelectedItemId(R.id.myAccountFragment);
        waitFor(() -> currentFragment(main) instanceof AccountSettingsFragment && currentFragment(main).getView() != null);
        ((AccountSettingsFragment) currentFragment(main)).binding.thirdRow.performClick();
        waitFor(() -> main.navController.getCurrentDestination().getId() == R.id.dependentInfoFragment);
        // The list can still be missing while navigation settles; one item means only the add row.
        waitFor(() -> list(main, R.id.dependentsRecyclerView) != null
                && list(main, R.id.dependentsRecyclerView).getAdapter().getItemCount() == 1);
        list(main, R.id.dependentsRecyclerView).getChildAt(0).performClick();
        waitFor(() -> main.navController.getCurrentDestination().getId() == R.id.addDependentFragment);
        waitFor(() -> currentFragment(main) instanceof AddDependentTabFragment && currentFragment(main).getView() != null);
        return (AddDependentTabFragment) currentFragment(main);
    }

    /** The create-profile tab of the add-dependent screen. */
    private static DependentFormBinding createProfileForm(AddDependentTabFragment tabs) throws InterruptedException {
        // The create-profile fragment is hosted under R.id.addDependentFragment and is waited for
        // because it may not be attached yet.
        waitFor(() -> tabs.getChildFragmentManager().findFragmentById(R.id.addDependentFragment) != null);
        return ((CreateProfileFragment) tabs.getChildFragmentManager().findFragmentById(R.id.addDependentFragment)).binding;
    }

    private static void fill(DependentFormBinding form, String first, String last, String dob) {
        form.firstNameInput.setText(first);
        form.lastNameInput.setText(last);
        form.birthDayInput.setText(dob);
        // The false argument skips the filtering of these dropdown fields, so no suggestion list
        // opens.
        form.biologicalSexInput.setText("Female", false);
        form.genderInput.setText("Woman", false);
    }
}

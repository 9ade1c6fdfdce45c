/*
 * Drives the visits tab of the main screen under Robolectric against the TestBackend rule. Each
 * test signs a member in and taps through lists, detail screens and dialogs. Where a test needs
 * data, it enrolls the member with member and seeds visits or appointments through BackendProbe
 * before signIn. Every step that depends on background work is guarded by waitFor on a condition,
 * so the next view is only touched once it exists. The helpers openVisits, tapFirst and reminder
 * are shared by the tests and wait for, or lay out, the views they return or touch.
 */
package org.melvirio.virtualcare.visits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.melvirio.virtualcare.TestBackend.waitFor;
import static org.melvirio.virtualcare.mainactivity.MainActivityTest.currentFragment;
import static org.melvirio.virtualcare.mainactivity.MainActivityTest.layOut;
import static org.melvirio.virtualcare.mainactivity.MainActivityTest.signIn;
import static org.melvirio.virtualcare.mainactivity.MainActivityTest.texts;
import static org.melvirio.virtualcare.valvaTra.VisitIntakeTest.list;
import static org.melvirio.virtualcare.valvaTra.VisitIntakeTest.type;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import backend.BackendProbe;
import androidx.core.content.FileProvider;
import java.io.FileInputStream;
import java.io.InputStream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.TestBackend;
import androidx.fragment.app.Fragment;
import org.melvirio.virtualcare.mainactivity.AppointmentReminderBottomSheet;
import org.melvirio.virtualcare.mainactivity.MainActivity;
import app.care.appointments.AppointmentAdapter;
import org.melvirio.virtualcare.providers.detail.ProviderDetailFragment;
import org.melvirio.virtualcare.valvaTra.VisitIntakeTest;
import org.melvirio.virtualcare.valvaTra.insurancestep.InsuranceStepFragment;
import org.melvirio.virtualcare.valvaTra.paymentSelection.PaymentSelectionFragment;
import org.melvirio.virtualcare.valvaTra.triage.TriageFragment;
import com.google.gson.JsonObject;
import org.melvirio.virtualcare.visits.visitdetail.pastvisitdetail.PastVisitDetailFragment;
import org.melvirio.virtualcare.visits.visitdetail.upcomingappointmentdetail.UpcomingAppointmentDetailFragment;
import org.robolectric.RobolectricTestRunner;

/** The visits tab: upcoming appointments and past visits of a signed-in member, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VisitsTest {

    /**
     * The JUnit rule wraps every test in this class with the TestBackend settings.
     */
    @Rule
    public final TestBackend.Settings backend = new TestBackend.Settings();

    @Test
    public void anEmptyAccountShowsTheEmptyStateWhoseButtonLeadsToPractices() throws Exception {
        // Nothing is seeded for this member, so the visits list has no rows to show.
        MainActivity main = signIn("amy@visits.example");
        RecyclerView list = openVisits(main);
        View empty = main.findViewById(R.id.btnSeeAvailableProviders);
        // The empty-state button and a zero row count together make up the empty state; the button
        // is waited for, since it shows only after the screen has settled.
        waitFor(() -> empty.isShown());
        assertEquals(0, list.getAdapter().getItemCount());

        // The button's click is checked only by where navigation ends up, the practices
        // destination.
        empty.performClick();
        waitFor(() -> main.navController.getCurrentDestination().getId() == R.id.practicesFragment);
    }

    @Test
    public void aFinishedVisitShowsAsPastWithItsReportAndOpensItsSummary() throws Exception {
        String email = "bo@visits.example";
        // The finished visit is seeded before sign-in, so the first fetch of the visits list
        // already holds it.
        BackendProbe.finishedVisit(TestBackend.start(), member(email), "DR1", 30);
        MainActivity main = signIn(email);
        RecyclerView list = openVisits(main);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // A RecyclerView creates its child rows only in a layout pass, so getChildAt(0) would be
        // null without this.
        layOut(list);
        // The row's texts double as the failure message, so a failing run shows what the row did
        // contain.
        assertTrue(texts(list.getChildAt(0)), texts(list.getChildAt(0)).contains("Anna Rivera"));

        tapFirst(list);
        waitFor(() -> currentFragment(main) instanceof PastVisitDetailFragment);
        PastVisitDetailFragment detail = (PastVisitDetailFragment) currentFragment(main);
        // The summary file fills in the background; checking the screen or tapping the footer
        // before it has content would test an unfinished screen.
        waitFor(() -> detail.tempFile != null && detail.tempFile.length() > 0);
        View root = detail.requireView();
        layOut(root);
        // Only the leading texts are matched, so content after the second summary heading may
        // change without failing the test.
        assertTrue(texts(root), texts(root).startsWith("Payment | Visit summary | Amount paid: $49.00 | Card not charged | Visit summary"));

        detail.getBinding().footerLayout.performClick();
        // Robolectric records started activities instead of launching them, and
        // getNextStartedActivity hands back the recorded intent.
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_QUICK_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // The data must be the content URI that the app's FileProvider authority gives for this
        // same temp file, not a plain file path.
        assertEquals(FileProvider.getUriForFile(main, "org.melvirio.android.ascn.onlinecare.provider", detail.tempFile), view.getData());
        try (InputStream pdf = new FileInputStream(detail.tempFile)) {
            // PDF files begin with this four-byte ASCII signature, so reading four bytes is enough
            // to tell the file is a PDF.
            assertEquals("%PDF", new String(pdf.readNBytes(4), "US-ASCII"));
        }
    }

    @Test
    public void withoutAQuickViewerTheSummaryOpensInThePdfViewer() throws Exception {
        String email = "flo@visits.example";
        BackendProbe.finishedVisit(TestBackend.start(), member(email), "DR1", 30);
        MainActivity main = signIn(email);
        // the device has a PDF viewer, but nothing that quick-views
        ComponentName viewer = new ComponentName("com.example.pdf", "com.example.pdf.Viewer");
        IntentFilter pdf = new IntentFilter(Intent.ACTION_VIEW);
        pdf.addCategory(Intent.CATEGORY_DEFAULT);
        pdf.addDataType("application/pdf");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(viewer, pdf);
        // With activity checking on, Robolectric throws when a started intent matches no activity,
        // so only an intent the registered viewer matches can start; the assertions below expect
        // that ACTION_VIEW one.
        shadowOf(main.getApplication()).checkActivities(true);
        RecyclerView list = openVisits(main);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        tapFirst(list);
        waitFor(() -> currentFragment(main) instanceof PastVisitDetailFragment);
        PastVisitDetailFragment detail = (PastVisitDetailFragment) currentFragment(main);
        waitFor(() -> detail.tempFile != null && detail.tempFile.length() > 0);

        detail.getBinding().footerLayout.performClick();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
    }

    @Test
    public void aTimeSlotOfASchedulingProviderBooksAnAppointmentThatThenShowsAsUpcoming() throws Exception {
        MainActivity main = signIn("cy@visits.example");
        RecyclerView practices = list(main, R.id.practicesRecyclerView);
        // The adapter is attached and filled asynchronously, so both are awaited before laying out
        // and tapping the second row.
        waitFor(() -> practices.getAdapter() != null && practices.getAdapter().getItemCount() == 3);
        layOut(practices);
        practices.getChildAt(1).performClick(); // the clinic that schedules
        // list returns null until the providers screen is in place, so the null check comes first
        // in the condition.
        waitFor(() -> list(main, R.id.providersRecyclerView) != null && list(main, R.id.providersRecyclerView).getChildCount() == 1);
        list(main, R.id.providersRecyclerView).getChildAt(0).performClick();
        waitFor(() -> currentFragment(main) instanceof ProviderDetailFragment && currentFragment(main).getView() != null);
        // The provider detail's second list holds the bookable time slots.
        RecyclerView slots = ((ProviderDetailFragment) currentFragment(main)).getBinding().secondRecyclerView;
        waitFor(() -> slots.getAdapter() != null && slots.getAdapter().getItemCount() > 0);
        layOut(slots);
        slots.getChildAt(0).performClick();
        waitFor(() -> main.navController.getCurrentDestination().getId() == R.id.patientInformationFragment
                && main.findViewById(R.id.continueButton) != null);
        type(main, R.id.callBackNumber, "3135550177");
        main.findViewById(R.id.continueButton).performClick();
        waitFor(() -> main.navController.getCurrentDestination().getId() == R.id.appointmentScheduledBottomSheet);
        // Checks on the backend side, not only in the UI, that exactly one open appointment now
        // exists for the member.
        assertEquals(1, BackendProbe.openAppointments(TestBackend.start(), "cy@visits.example"));

        // The second argument false keeps practices itself on the stack, so the main screen is
        // back and openVisits can find the practices list it waits for.
        main.navController.popBackStack(R.id.practicesFragment, false);
        RecyclerView visits = openVisits(main);
        waitFor(() -> visits.getAdapter().getItemCount() == 1);
        layOut(visits);
        assertTrue(texts(visits.getChildAt(0)), texts(visits.getChildAt(0)).contains("Chloe Nguyen"));
        // Besides the row text, the adapter's first entry must carry a non-null appointment
        // object.
        assertTrue(((AppointmentAdapter) visits.getAdapter()).appointments.get(0).appointment != null);
    }

    @Test
    public void cancellingAnUpcomingAppointmentRemovesIt() throws Exception {
        String email = "di@visits.example";
        // One appointment with provider DR3 is seeded before sign-in.
        BackendProbe.appointment(TestBackend.start(), member(email), "DR3", 24 * 60);
        MainActivity main = signIn(email);
        RecyclerView visits = openVisits(main);
        waitFor(() -> visits.getAdapter().getItemCount() == 1);
        tapFirst(visits);
        waitFor(() -> currentFragment(main) instanceof UpcomingAppointmentDetailFragment && currentFragment(main).getView() != null);
        UpcomingAppointmentDetailFragment detail = (UpcomingAppointmentDetailFragment) currentFragment(main);

        // In this screen the header's provider name raises the dialog, and its negative button is
        // the one that cancels.
        detail.getBinding().headerBinding.providerNameText.performClick();
        waitFor(() -> TestBackend.alertDialog() != null);
        TestBackend.alertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> currentFragment(main) instanceof VisitsFragment && currentFragment(main).getView() != null);
        assertEquals(0, BackendProbe.openAppointments(TestBackend.start(), email));
        // The list is found anew on the returned visits screen instead of reusing the reference
        // from before the detail was opened.
        RecyclerView after = list(main, R.id.appointmentsRecyclerView);
        waitFor(() -> after.getAdapter().getItemCount() == 0 && main.findViewById(R.id.btnSeeAvailableProviders).isShown());
    }

    @Test
    public void theReminderOfAnAppointmentDueNowLeadsToItsDetailWhoseCheckInReachesTheWaitingRoom() throws Exception {
        String email = "ed@visits.example";
        // The returned id is kept to compare with the engagement id the backend records at the
        // end.
        String appointment = BackendProbe.appointment(TestBackend.start(), member(email), "DR3", 2);
        BackendProbe.setCardOnFile(TestBackend.start(), email);
        MainActivity main = signIn(email);
        // the main screen reminds of an appointment ready for check-in
        waitFor(() -> main.navController.getCurrentDestination().getId() == R.id.appointmentReminderBottomSheet);
        // The reminder sheet and its binding come up after the main screen, so reminder and its
        // binding are both null-checked before the tap.
        waitFor(() -> main.findViewById(R.id.practicesRecyclerView) != null && reminder(main) != null && reminder(main).binding != null);
        reminder(main).binding.mActionButton.performClick();
        waitFor(() -> currentFragment(main) instanceof UpcomingAppointmentDetailFragment && currentFragment(main).getView() != null);
        UpcomingAppointmentDetailFragment detail = (UpcomingAppointmentDetailFragment) currentFragment(main);
        // Check-in is tapped only once the workflow view model's repository holds a session.
        waitFor(() -> detail.getWorkflowViewModel().valvaTraRepository.session != null);

        // Health questions are turned off on the backend for this flow; the finally block turns
        // them back on even when a step throws, so the setting does not outlast this test.
        BackendProbe.setHealthQuestionsAsked(TestBackend.start(), false);
        try {
            detail.getBinding().actionButton.performClick();
            // the appointment's visit: no patient to choose, the callback number, consent, no pharmacy, no insurance
            waitFor(() -> main.navController.getCurrentDestination().getId() == R.id.patientInformationFragment
                    && main.findViewById(R.id.continueButton) != null);
            type(main, R.id.callBackNumber, "3135550188");
            main.findViewById(R.id.continueButton).performClick();
            waitFor(() -> currentFragment(main) instanceof TriageFragment && main.findViewById(R.id.acceptTermsCheckBox) != null);
            main.findViewById(R.id.acceptTermsCheckBox).performClick();
            main.findViewById(R.id.continueButton).performClick();
            // Continuing from triage raises a dialog; its negative button leads on to the
            // insurance step.
            waitFor(() -> TestBackend.alertDialog() != null);
            TestBackend.alertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            waitFor(() -> currentFragment(main) instanceof InsuranceStepFragment && main.findViewById(R.id.iDoNotHaveInsuranceRadioButton) != null);
            main.findViewById(R.id.iDoNotHaveInsuranceRadioButton).performClick();
            main.findViewById(R.id.continueButton).performClick();
            waitFor(() -> currentFragment(main) instanceof PaymentSelectionFragment && main.findViewById(R.id.continueButton).isEnabled());
            waitFor(VisitIntakeTest::noDialogShows); // the visit is built behind the loading dialog
            main.findViewById(R.id.continueButton).performClick();
            VisitIntakeTest.allowCameraAndMicrophone(main);
        } finally {
            BackendProbe.setHealthQuestionsAsked(TestBackend.start(), true);
        }
        // The backend's record for the member must name the booked appointment as the visit's
        // engagement id and DR3 as the provider, showing check-in went through that appointment.
        JsonObject held = BackendProbe.record(TestBackend.start(), email);
        assertEquals(appointment, held.getAsJsonObject("visit").get("engagementId").getAsString());
        assertEquals("DR3", held.get("visitProvider").getAsString());
    }

    /**
     * Searches the child fragments of the navigation host and returns the first reminder sheet, or
     * null when none is added yet; a missing navigation host fragment ends in a
     * NullPointerException.
     */
    static AppointmentReminderBottomSheet reminder(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().findFragmentById(R.id.navigationHost).getChildFragmentManager().getFragments()) {
            if (f instanceof AppointmentReminderBottomSheet) {
                return (AppointmentReminderBottomSheet) f;
            }
        }
        return null;
    }

    /** Enrolls the member as signIn does, so that the stand-in can hold their data first. */
    static String member(String email) throws java.io.IOException {
        TestBackend.enrollOnce(email, "Lee", "1990-01-02", true);
        // Returning the email lets a call sit inline as a BackendProbe argument.
        return email;
    }

    /** Taps the list's first row once the list takes taps (it drops those in its first 500 ms). */
    static void tapFirst(RecyclerView list) throws InterruptedException {
        // 600 ms clears the list's 500 ms tap guard with 100 ms to spare.
        Thread.sleep(600);
        layOut(list);
        list.getChildAt(0).performClick();
    }

    /** Selects the visits tab and returns its list once the adapter is set. */
    static RecyclerView openVisits(MainActivity main) throws InterruptedException {
        // Waits for the main screen's practices list before switching tabs, so the tab change
        // happens on a built screen.
        waitFor(() -> main.findViewById(R.id.practicesRecyclerView) != null);
        main.binding.bottomNav.setSelectedItemId(R.id.visitsFragment);
        waitFor(() -> main.findViewById(R.id.appointmentsRecyclerView) != null);
        RecyclerView list = main.findViewById(R.id.appointmentsRecyclerView);
        // Only the adapter is awaited; it may still be empty, so callers wait for the item count
        // they expect.
        waitFor(() -> list.getAdapter() != null);
        return list;
    }
}

/*
 * Covers insurance screens under Robolectric, reached from the account screen's fifth row and from
 * the FAQ's insurance answer. Two tests set a gender through BackendProbe and fill
 * ManageInsuranceFragment's form, once as primary subscriber and once for a dependent. Each
 * submits through actionBtn and then reopens the row to read back what ViewInsuranceFragment
 * shows. A third follows the nav controller into the sample-card and coverage bottom sheets and
 * back. The fourth clicks the link span in the FAQ answer to reach the accepted-plans list. The
 * text helper reads a TextView by id, and snackbar does the same but returns null while no
 * snackbar is shown.
 */
package org.melvirio.virtualcare.insurance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.melvirio.virtualcare.TestBackend.waitFor;
import static org.melvirio.virtualcare.mainactivity.MainActivityTest.currentFragment;
import static org.melvirio.virtualcare.mainactivity.MainActivityTest.layOut;
import static org.melvirio.virtualcare.mainactivity.MainActivityTest.openAccountRow;
import static org.melvirio.virtualcare.mainactivity.MainActivityTest.texts;
import static org.melvirio.virtualcare.valvaTra.VisitIntakeTest.type;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import java.time.Duration;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.answer.AnswerToggleHolder;
import app.answer.LinkSpan;
import app.ui.binding.AnswerBaseBinding;
import backend.BackendProbe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.TestBackend;
import org.melvirio.virtualcare.accountsettings.AccountSettingsFragment;
import org.melvirio.virtualcare.faq.FAQFragment;
import org.melvirio.virtualcare.insurance.manageinsurance.ManageInsuranceFragment;
import org.melvirio.virtualcare.mainactivity.MainActivity;
import org.melvirio.virtualcare.util.VirtualCareSpinnerView;
import org.melvirio.virtualcare.valvaTra.VisitIntakeTest;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Insurance from the account tab and the FAQ, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class InsuranceTest {

    @Rule
    public final TestBackend.Settings backend = new TestBackend.Settings();

    @Test
    public void aSubscriptionTheCheckFindsIsSavedAndShowsOnViewInsurance() throws Exception {
        // the eligibility follow-up sends the member's gender
        TestBackend.enrollOnce("ivan@insurance.example", "Lee", "1990-01-02", true);
        BackendProbe.setGender(TestBackend.start(), "ivan@insurance.example", "MALE");
        MainActivity main = openAccountRow("ivan@insurance.example", account -> account.fifthRow, ManageInsuranceFragment.class);
        // the first plan is selected; the member is the primary subscriber
        main.findViewById(R.id.yesInput).performClick();
        assertFalse(main.findViewById(R.id.actionBtn).isEnabled());
        // type comes from VisitIntakeTest. With this value the check fails, and the form stays
        // open with the snackbar below.
        type(main, R.id.noteEdit, "no");
        assertTrue(main.findViewById(R.id.actionBtn).isEnabled());
        main.findViewById(R.id.actionBtn).performClick();
        // The check result arrives later, so the test polls until the snackbar text exists before
        // comparing it.
        waitFor(() -> snackbar(main) != null);
        assertEquals("The insurance could not be found. Please check that your plan, member ID, Name and DOB are accurate.", snackbar(main));

        // Retyping replaces the earlier value. This time the submit succeeds and the app returns
        // to AccountSettingsFragment.
        type(main, R.id.noteEdit, "GL123456");
        main.findViewById(R.id.actionBtn).performClick();
        // A fragment can be current before its view exists, and binding is used next, so both
        // conditions are needed.
        waitFor(() -> currentFragment(main) instanceof AccountSettingsFragment && currentFragment(main).getView() != null);

        ((AccountSettingsFragment) currentFragment(main)).binding.fifthRow.performClick();
        waitFor(() -> currentFragment(main) instanceof ViewInsuranceFragment && currentFragment(main).getView() != null);
        // The test waits on this field because it fills in after the view appears; the two fields
        // after it are asserted directly.
        waitFor(() -> "GL123456".equals(text(main, R.id.tv_label2back_sp)));
        // On the view screen, tv_label3_member_id holds the plan name and tvGroupNumber holds the
        // answer to the primary-subscriber question.
        assertEquals("Great Lakes Health Plan", text(main, R.id.tv_label3_member_id));
        assertEquals("Yes", text(main, R.id.tvGroupNumber));
    }

    @Test
    public void aDependentsSubscriptionShowsItsSubscriberAndRelationship() throws Exception {
        TestBackend.enrollOnce("iris@insurance.example", "Lee", "1990-01-02", true);
        BackendProbe.setGender(TestBackend.start(), "iris@insurance.example", "FEMALE");
        MainActivity main = openAccountRow("iris@insurance.example", account -> account.fifthRow, ManageInsuranceFragment.class);
        ((VirtualCareSpinnerView) main.findViewById(R.id.healthPlanSpinnerView)).vcSpinner.setSelection(1); // Lone Star Care
        // Choosing no shows the primary subscriber container, whose fields the next lines fill.
        main.findViewById(R.id.noInput).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.primarySubscriberInfoContainer).getVisibility());
        type(main, R.id.phoneEdit, "Sam");
        type(main, R.id.addressEdit, "Lee");
        // nameEdit takes the subscriber's birth date in MM/dd/yyyy form.
        type(main, R.id.nameEdit, "01/02/1980");
        // With three fields filled the button is still off; it enables only once cityAutoComplete
        // has the relationship too.
        assertFalse(main.findViewById(R.id.actionBtn).isEnabled());
        type(main, R.id.cityAutoComplete, "Spouse");
        assertTrue(main.findViewById(R.id.actionBtn).isEnabled());
        // a half-typed birth date stops the save and takes the spinner down again
        type(main, R.id.nameEdit, "01/0");
        // A partial date keeps the button enabled, so the date is only rejected when the button is
        // clicked.
        assertTrue(main.findViewById(R.id.actionBtn).isEnabled());
        main.findViewById(R.id.actionBtn).performClick();
        // Idling runs every task posted to the main looper, so any dialog the click would open has
        // already shown before the next check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(VisitIntakeTest.noDialogShows());
        // With the full date back in place, the same click now saves and leaves the form.
        type(main, R.id.nameEdit, "01/02/1980");
        main.findViewById(R.id.actionBtn).performClick();
        waitFor(() -> currentFragment(main) instanceof AccountSettingsFragment && currentFragment(main).getView() != null);

        ((AccountSettingsFragment) currentFragment(main)).binding.fifthRow.performClick();
        waitFor(() -> currentFragment(main) instanceof ViewInsuranceFragment && currentFragment(main).getView() != null);
        // The read-back fields map one to one to the form: plan, the no answer, then phoneEdit,
        // addressEdit, nameEdit and cityAutoComplete in order.
        waitFor(() -> "Lone Star Care".equals(text(main, R.id.tv_label3_member_id)));
        assertEquals("No", text(main, R.id.tvGroupNumber));
        assertEquals("Sam", text(main, R.id.tv_label3_bin));
        assertEquals("Lee", text(main, R.id.tv_label2back_bin));
        assertEquals("01/02/1980", text(main, R.id.tvBin));
        assertEquals("Spouse", text(main, R.id.tv_label2back_pcn));
    }

    @Test
    public void aPlansSampleCardAndTheCoverageQuestionShowInTheirSheets() throws Exception {
        MainActivity main = openAccountRow("isa@insurance.example", account -> account.fifthRow, ManageInsuranceFragment.class);
        VirtualCareSpinnerView plans = main.findViewById(R.id.healthPlanSpinnerView);
        plans.vcSpinner.setSelection(1); // Lone Star Care has no sample card
        // Choosing a plan without a sample card hides the subscriberIdInfo button.
        waitFor(() -> main.findViewById(R.id.subscriberIdInfo).getVisibility() == View.GONE);
        plans.vcSpinner.setSelection(0);
        // Switching back to index 0 shows the button again, and the next line clicks it.
        waitFor(() -> main.findViewById(R.id.subscriberIdInfo).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.subscriberIdInfo).performClick();
        waitFor(() -> main.navController.getCurrentDestination().getId() == R.id.showSampleInsuranceCardBottomSheet);
        // The dialog can exist before its content is inflated, so the test also waits for the card
        // image view.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.insuranceCardImage) != null);
        Dialog card = ShadowDialog.getLatestDialog();
        ImageView image = card.findViewById(R.id.insuranceCardImage);
        // the picture is fitted to the view once it is drawn: frames come as the clock moves on
        waitFor(() -> {
            // idle() runs only tasks that are already due; idleFor moves the clock 20 ms on each
            // pass, so delayed frame callbacks run until the drawable is set.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return image.getDrawable() != null;
        });
        card.findViewById(R.id.okButton).performClick();
        // OK closes the sheet, and navigation returns to the form destination.
        waitFor(() -> main.navController.getCurrentDestination().getId() == R.id.manageInsuranceFragment);

        // as the visit's insurance step opens the form
        Bundle args = new Bundle();
        // Navigating to the form with this flag set leads on to insuranceCoverageBottomSheet, as
        // the wait below checks.
        args.putBoolean("shouldShowInsuranceCoverageBottomSheet", true);
        main.navController.navigate(R.id.manageInsuranceFragment, args);
        waitFor(() -> main.navController.getCurrentDestination().getId() == R.id.insuranceCoverageBottomSheet);
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.insuranceCoverageQuestion) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.okButton).performClick();
        waitFor(() -> main.navController.getCurrentDestination().getId() == R.id.manageInsuranceFragment);
    }

    @Test
    public void theLinkInTheFaqListsTheAcceptedPlans() throws Exception {
        MainActivity main = openAccountRow("ina@insurance.example", account -> account.fourthRow, FAQFragment.class);
        RecyclerView questions = main.findViewById(R.id.questionsRecyclerView);
        waitFor(() -> questions.getAdapter() != null && questions.getAdapter().getItemCount() == 7);
        layOut(questions);
        // Child 1 is the second question, which is the row with the insurance link.
        AnswerBaseBinding answer7 = (AnswerBaseBinding) ((AnswerToggleHolder) questions.getChildViewHolder(questions.getChildAt(1))).getBinding();
        answer7.showAnswerIcon.performClick();
        Spanned text = (Spanned) answer7.bodyText.getText();
        // The span's onClick is called directly, with the body text view, so no touch event is
        // needed.
        text.getSpans(0, text.length(), LinkSpan.class)[0].onClick(answer7.bodyText);

        waitFor(() -> currentFragment(main) instanceof AcceptedInsuranceFragment && currentFragment(main).getView() != null);
        RecyclerView plans = main.findViewById(R.id.acceptedInsuranceRecyclerView);
        // The list is expected to hold exactly the two plans offered in the form's spinner.
        waitFor(() -> plans.getAdapter() != null && plans.getAdapter().getItemCount() == 2);
        layOut(plans);
        // texts joins a row's text; each row here shows only its plan name.
        assertEquals("Great Lakes Health Plan", texts(plans.getChildAt(0)));
        assertEquals("Lone Star Care", texts(plans.getChildAt(1)));
    }

    /**
     * The cast fails if the id is not a TextView, and a missing view gives a NullPointerException.
     */
    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static String snackbar(MainActivity main) {
        // snackbar_text is the text view inside a Material snackbar; findViewById returns null
        // when no snackbar is shown.
        TextView text = main.findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }
}

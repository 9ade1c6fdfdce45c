/*
 * Drives the FAQ screen, reached through the account screen's fourth row, under Robolectric. The
 * test waits for the question list to hold seven items and lays it out so rows exist. It then
 * opens and closes the second question's answer and checks the link span inside it. Next it
 * registers shadow activities that accept dial and mailto intents and clicks the call and email
 * labels. After each click it unwraps the chooser through offered, which consumes the next
 * recorded start, so every click needs exactly one offered call, in the same order.
 */
package org.melvirio.virtualcare.faq;

import static org.junit.Assert.assertEquals;
import static org.melvirio.virtualcare.TestBackend.waitFor;
import static org.melvirio.virtualcare.mainactivity.MainActivityTest.layOut;
import static org.melvirio.virtualcare.mainactivity.MainActivityTest.openAccountRow;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.Spanned;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.answer.AnswerToggleHolder;
import app.answer.LinkSpan;
import app.ui.binding.AnswerBaseBinding;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.TestBackend;
import org.melvirio.virtualcare.mainactivity.MainActivity;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

/** The FAQ screen from the account tab: answers open on tap, the contact buttons. */
@RunWith(RobolectricTestRunner.class)
public class FAQFragmentTest {

    /**
     * JUnit creates a new test object for each test method, so each test gets its own Settings
     * instance.
     */
    @Rule
    public final TestBackend.Settings backend = new TestBackend.Settings();

    @Test
    public void anAnswerOpensOnTapAndTheButtonsOfferToCallAndToWrite() throws Exception {
        // The lambda picks the fourth row of the account screen, and FAQFragment.class is the
        // fragment class handed to openAccountRow alongside it.
        MainActivity main = openAccountRow("fen@faq.example", account -> account.fourthRow, FAQFragment.class);
        RecyclerView questions = main.findViewById(R.id.questionsRecyclerView);
        // Checking only for a non-null adapter could read a list that is still partly filled, so
        // the count of seven is part of the condition.
        waitFor(() -> questions.getAdapter() != null && questions.getAdapter().getItemCount() == 7);
        // A RecyclerView creates no child views until it is measured and laid out, so without this
        // getChildAt(1) returns null.
        layOut(questions);
        // the insurance question comes second, its answer linking to the accepted plans
        AnswerBaseBinding row = (AnswerBaseBinding) ((AnswerToggleHolder) questions.getChildViewHolder(questions.getChildAt(1))).getBinding();
        assertEquals("Does my insurance cover a visit?", row.titleText.getText().toString());
        // Answers start collapsed, with the body hidden.
        assertEquals(View.GONE, row.bodyText.getVisibility());
        // Clicking the show icon expands the body and brings up the hide icon in its place.
        row.showAnswerIcon.performClick();
        assertEquals(View.VISIBLE, row.bodyText.getVisibility());
        assertEquals(View.VISIBLE, row.hideAnswerIcon.getVisibility());
        Spanned answer = (Spanned) row.bodyText.getText();
        // This takes the first LinkSpan over the whole text; indexing [0] throws if the answer
        // carries no link.
        LinkSpan link = answer.getSpans(0, answer.length(), LinkSpan.class)[0];
        // The span's start and end offsets cut out exactly the linked words.
        assertEquals("accepted insurance", answer.subSequence(answer.getSpanStart(link), answer.getSpanEnd(link)).toString());
        // Clicking the hide icon collapses the same row again.
        row.hideAnswerIcon.performClick();
        assertEquals(View.GONE, row.bodyText.getVisibility());

        // a dialer and a mail app on the device
        ShadowPackageManager packages = shadowOf(main.getPackageManager());
        // These components only need to be registered with the shadow package manager, so that
        // intent resolution finds a handler for each action.
        ComponentName dialer = new ComponentName("com.example.dialer", "com.example.dialer.Dial");
        ComponentName mail = new ComponentName("com.example.mail", "com.example.mail.Compose");
        packages.addActivityIfNotPresent(dialer);
        packages.addActivityIfNotPresent(mail);
        IntentFilter dial = new IntentFilter(Intent.ACTION_DIAL);
        // Implicit activity starts match only filters that declare CATEGORY_DEFAULT, so the filter
        // needs it alongside the action and the tel scheme.
        dial.addCategory(Intent.CATEGORY_DEFAULT);
        dial.addDataScheme("tel");
        packages.addIntentFilterForActivity(dialer, dial);
        IntentFilter write = new IntentFilter(Intent.ACTION_SENDTO);
        write.addCategory(Intent.CATEGORY_DEFAULT);
        write.addDataScheme("mailto");
        packages.addIntentFilterForActivity(mail, write);

        // The click is expected to start a chooser that wraps a dial intent.
        main.findViewById(R.id.callLabel).performClick();
        Intent call = offered(main);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:1-800-555-0100", call.getDataString());

        main.findViewById(R.id.emailLabel).performClick();
        Intent email = offered(main);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        // The data is a bare mailto: with no address; the recipient travels in EXTRA_EMAIL
        // instead, as the next line checks.
        assertEquals("mailto:", email.getDataString());
        assertEquals("support@telehealth.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    /** The intent the chooser just started offers. */
    private static Intent offered(MainActivity main) {
        // getNextStartedActivity removes the intent from the shadow's queue, so the next call sees
        // the following start; if nothing was started it returns null and getAction fails.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // A chooser intent carries the intent it offers in its EXTRA_INTENT extra.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }
}

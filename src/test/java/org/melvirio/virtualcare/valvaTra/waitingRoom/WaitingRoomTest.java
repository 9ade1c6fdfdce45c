/*
 * Runs a visit past the waiting room on the test backend: the provider joining into the video or
 * chat console, ending the visit through the wrap-up ratings and summary recipients, guest
 * invites, waiting-room chat, text alerts, cancelling, and the two kinds of transfer sheet.
 * console builds the activity the waiting room started and gives it a front camera; confirmEnd
 * answers the end dialog; sheet waits for a transfer sheet. Backend switches such as the join
 * delay, chat visits and transfers are set per test, and the @After resets them together with the
 * RxJava hook that visitResultsOnTheMainLooper installs.
 */
package org.melvirio.virtualcare.valvaTra.waitingRoom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.melvirio.virtualcare.mainactivity.MainActivityTest.currentFragment;
import static org.melvirio.virtualcare.mainactivity.MainActivityTest.layOut;
import static org.melvirio.virtualcare.TestBackend.waitFor;
import static org.melvirio.virtualcare.mainactivity.MainActivityTest.texts;
import static org.melvirio.virtualcare.valvaTra.VisitIntakeTest.list;
import static org.melvirio.virtualcare.valvaTra.VisitIntakeTest.type;
import static org.melvirio.virtualcare.valvaTra.VisitIntakeTest.walkToTheWaitingRoom;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.taldavo.sdk.internal.belrodex.view.ConsumerChatActivity;
import com.taldavo.sdk.internal.belrodex.view.ConsumerVideoActivity;
import com.taldavo.sdk.internal.ui.invite.InviteGuestDialog;
import android.widget.RatingBar;
import backend.BackendProbe;
import backend.TelehealthServer;
import com.google.gson.JsonObject;
import android.os.Handler;
import android.os.Looper;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import com.google.android.material.textfield.TextInputLayout;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.subjects.PublishSubject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melvirio.virtualcare.TestBackend;
import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.mainactivity.MainActivity;
import org.melvirio.virtualcare.practices.PracticesFragment;
import org.melvirio.virtualcare.valvaTra.waitingRoom.chat.ChatFragment;
import org.melvirio.virtualcare.valvaTra.visitWrapUp.VisitWrapUpFragment;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** From the waiting room of an intake-complete visit, against the backend and WebRTC stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class WaitingRoomTest {

    @Rule
    public final TestBackend.Settings backend = new TestBackend.Settings();

    @Rule
    public final LiveDataOnAnyThread liveData = new LiveDataOnAnyThread();

    /**
     * The backend's switches and RxJavaPlugins are both global, so both are reset here. Otherwise
     * the next test would inherit a long join delay, a pending transfer, chat visits, or the
     * PublishSubject hook.
     */
    @After
    public void restoreTheBackend() throws Exception {
        RxJavaPlugins.reset();
        BackendProbe.setProviderJoinDelay(TestBackend.start(), 300);
        BackendProbe.setDeclineAndTransferTo(TestBackend.start(), null);
        BackendProbe.setSuggestTransferTo(TestBackend.start(), null);
        BackendProbe.setChatVisits(TestBackend.start(), false);
    }

    @Test
    public void theProviderJoinsTheConsoleRunsAndEndingItLeadsThroughTheRatingsToPractices() throws Exception {
        MainActivity main = walkToTheWaitingRoom("jay@waiting.example");
        ConsumerVideoActivity video = console(main, ConsumerVideoActivity.class);
        // the console joins the visit's conference on the stand-in: setting up gives way to the provider
        TextView provider = video.findViewById(R.id.durationText);
        // The durationText view shows the provider's name once the conference is joined. Until
        // then the console is still setting up, and detailText is checked to be hidden after that.
        waitFor(() -> provider.isShown() && "Anna Rivera".equals(provider.getText().toString()));
        assertFalse(video.findViewById(R.id.detailText).isShown());
        assertFalse(video.isFinishing());

        // End asks for confirmation first
        video.findViewById(R.id.awsdk_button_end).performClick();
        confirmEnd(video);
        // The console's result carries a bundle under awsdkVisitFinishedExtras, and
        // statusProviderConnected must be true because the provider joined.
        assertTrue(shadowOf(video).getResultIntent().getBundleExtra("awsdkVisitFinishedExtras").getBoolean("statusProviderConnected"));
        // the console's token, call and ack reached the conference, and it released the token on leaving
        JsonObject joined = BackendProbe.lastVisit(TestBackend.start(), "jay@waiting.example").getAsJsonArray("conference").get(0).getAsJsonObject();
        assertTrue(joined.get("member").getAsBoolean() && joined.get("acked").getAsBoolean() && joined.get("released").getAsBoolean());
        // Robolectric does not return a finished activity's result by itself, so the console's
        // result code and intent are handed to the main activity here, as the system would hand
        // them back.
        shadowOf(main).receiveResult(video.getIntent(), shadowOf(video).getResultCode(), shadowOf(video).getResultIntent());
        // The wrap-up counts as ready only when its complete button has a click listener, not as
        // soon as the fragment is current.
        waitFor(() -> currentFragment(main) instanceof VisitWrapUpFragment
                && currentFragment(main).getView().findViewById(R.id.completeButton).hasOnClickListeners());
        VisitWrapUpFragment wrapUp = (VisitWrapUpFragment) currentFragment(main);
        View screen = wrapUp.requireView();
        // three addresses for the summary, the middle one removed and a fourth added, then the
        // first removed: the summary goes to the third and the fourth
        ((TextView) summaryRow(main, 0).findViewById(R.id.emailOrPhoneInput)).setText("ann@share.example");
        summaryRow(main, 1).performClick(); // the add row
        ((TextView) summaryRow(main, 1).findViewById(R.id.emailOrPhoneInput)).setText("bo@share.example");
        summaryRow(main, 2).performClick();
        ((TextView) summaryRow(main, 2).findViewById(R.id.emailOrPhoneInput)).setText("cy@share.example");
        summaryRow(main, 1).findViewById(R.id.removeButton).performClick();
        // A second on the main looper lets the work posted by the removal run before rows are
        // looked up by position again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        summaryRow(main, 2).performClick();
        ((TextView) summaryRow(main, 2).findViewById(R.id.emailOrPhoneInput)).setText("dee@share.example");
        summaryRow(main, 0).findViewById(R.id.removeButton).performClick();
        // With no answer and no ratings yet, the complete button stays disabled.
        assertFalse(screen.findViewById(R.id.completeButton).isEnabled());
        // the feedback answer first: the button is checked again on each rating
        screen.findViewById(R.id.questionInput).performClick();
        AlertDialog options = TestBackend.alertDialog();
        // The option at position 1 is the answer that the backend later returns as My employer.
        options.getListView().performItemClick(null, 1, 1);
        options.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        rate(screen.findViewById(R.id.providerRating), 5);
        // One rating alone is not enough to enable the button.
        assertFalse(screen.findViewById(R.id.completeButton).isEnabled());
        // The visit rating is given 3.5 stars, and the backend is expected to record 4.
        rate(screen.findViewById(R.id.visitRating), 3.5f);
        waitFor(() -> screen.findViewById(R.id.completeButton).isEnabled());
        screen.findViewById(R.id.completeButton).performClick();
        waitFor(() -> currentFragment(main) instanceof PracticesFragment);
        JsonObject visit = BackendProbe.lastVisit(TestBackend.start(), "jay@waiting.example");
        assertEquals(5, visit.get("providerRating").getAsInt());
        assertEquals(4, visit.get("visitRating").getAsInt());
        assertEquals("My employer", visit.get("feedbackAnswer").getAsString());
        Set<String> recipients = new HashSet<>();
        visit.getAsJsonArray("summaryRecipients").forEach(recipient -> recipients.add(recipient.getAsString()));
        assertEquals(new HashSet<>(Arrays.asList("cy@share.example", "dee@share.example")), recipients);
    }

    /** A row of the wrap-up's list of addresses to send the summary to, laid out. */
    private static View summaryRow(MainActivity main, int row) {
        // getChildAt indexes the laid-out child views. It matches adapter positions only while
        // every row is on screen, as it is with these few addresses.
        return list(main, R.id.shareVisitSummaryRecyclerView).getChildAt(row);
    }

    @Test
    public void aChatVisitRunsInTheChatConsoleWhereASentMessageComesBackAndEndingItFinishesWithTheResult() throws Exception {
        // With chat visits on, the waiting room starts the chat console instead of the video
        // console.
        BackendProbe.setChatVisits(TestBackend.start(), true);
        MainActivity main = walkToTheWaitingRoom("amy@chatvisit.example");
        ConsumerChatActivity chat = console(main, ConsumerChatActivity.class);
        View messages = chat.findViewById(R.id.awsdk_visit_chat_console_chatItems);
        // the list opens with the provider's entry
        waitFor(() -> {
            // The list is laid out on each poll, because messages arrive asynchronously and texts
            // reads only the laid-out views.
            layOut(messages);
            return texts(messages).contains("has joined the visit");
        });
        ((TextView) chat.findViewById(R.id.chatInput)).setText("I have a rash on my arm.");
        chat.findViewById(R.id.sendButton).performClick();
        waitFor(() -> {
            layOut(messages);
            return texts(messages).contains("I have a rash on my arm.");
        });

        chat.findViewById(R.id.awsdk_button_end).performClick();
        confirmEnd(chat);
        assertTrue(shadowOf(chat).getResultIntent().hasExtra("awsdkVisitFinishedExtras"));
        JsonObject visit = BackendProbe.lastVisit(TestBackend.start(), "amy@chatvisit.example");
        // Ending from the console records MEMBER_END as the end reason, while cancelling in the
        // waiting room records MEMBER_CANCEL.
        assertEquals("MEMBER_END", visit.get("endReason").getAsString());
    }

    @Test
    public void aGuestInvitedFromTheVideoConsoleIsRefusedForABadEmailAndSentForAGoodOne() throws Exception {
        // The hook must be in place before the console subscribes, so it is installed before
        // walking to the waiting room.
        visitResultsOnTheMainLooper();
        MainActivity main = walkToTheWaitingRoom("ivy@guests.example");
        ConsumerVideoActivity video = console(main, ConsumerVideoActivity.class);
        waitFor(() -> video.findViewById(R.id.awsdk_bottom_sheet_invite_guest).getVisibility() == View.VISIBLE);
        video.findViewById(R.id.awsdk_bottom_sheet_invite_guest).performClick();
        waitFor(() -> video.getSupportFragmentManager().findFragmentByTag(InviteGuestDialog.TAG) != null);
        View dialog = video.getSupportFragmentManager().findFragmentByTag(InviteGuestDialog.TAG).requireView();
        View emails = dialog.findViewById(R.id.recyclerView_add_guests);
        layOut(emails);
        // The first child of the laid-out address list is the TextInputLayout for the first guest.
        TextInputLayout email = (TextInputLayout) ((ViewGroup) emails).getChildAt(0);
        email.getEditText().setText("ann@guest");
        dialog.findViewById(R.id.btn_send_invite).performClick();
        // The bad address is refused with an error on the field.
        assertEquals(video.getString(R.string.awsdk_validation_email_invalid), String.valueOf(email.getError()));

        email.getEditText().setText("ann@guest.example");
        dialog.findViewById(R.id.btn_send_invite).performClick();
        String sent = video.getString(R.string.awsdk_custom_toast_invites_sent);
        // The confirmation is a toast with a custom view, and its text is read from that view's
        // R.id.text child.
        waitFor(() -> ShadowToast.getLatestToast() != null
                && sent.equals(((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString()));
        // Only the good address reaches the visit, so the guests array holds exactly that one
        // address.
        assertEquals("[\"ann@guest.example\"]", BackendProbe.lastVisit(TestBackend.start(), "ivy@guests.example").get("guests").toString());
    }

    /**
     * On a device Retrofit hands the SDK's visit results to the console on the main thread, where
     * the invite dialog is shown at once (showNow, which refuses any other thread); under
     * Robolectric they come on OkHttp's thread, so here the visit presenter's results are passed on
     * through the main looper.
     */
    private static void visitResultsOnTheMainLooper() {
        Handler main = new Handler(Looper.getMainLooper());
        // The hook sees every Observable subscription. Observables other than PublishSubject get
        // their own observer back unchanged. For a PublishSubject, only onNext is posted to the
        // main looper, while subscribe, error and completion are passed on the calling thread.
        RxJavaPlugins.setOnObservableSubscribe((observable, observer) -> !(observable instanceof PublishSubject) ? observer : new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                observer.onSubscribe(disposable);
            }

            @Override
            public void onNext(Object result) {
                main.post(() -> observer.onNext(result));
            }

            @Override
            public void onError(Throwable error) {
                observer.onError(error);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }
        });
    }

    /** The console the waiting room starts when the provider joins, started for its result as the host starts it. */
    static <T extends Activity> T console(MainActivity main, Class<T> type) throws InterruptedException {
        // The waiting room starts the console asynchronously once the provider joins, so the test
        // polls for it, peeking first, then takes the intent from the queue.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // the device's front camera, which the video console opens
        CameraCharacteristics front = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(front).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT);
        // A front-facing camera with id 1 is registered with the CameraManager so the video
        // console finds one when it opens. The chat console goes through the same step.
        shadowOf(main.getSystemService(CameraManager.class)).addCamera("1", front);
        T console = Robolectric.buildActivity(type, intent).setup().get();
        // The calling activity is set so that the console sees a caller, as it does when started
        // for a result.
        shadowOf(console).setCallingActivity(main.getComponentName());
        return console;
    }

    /** Answers End on the console's end confirmation; the console then finishes. */
    private static void confirmEnd(Activity console) throws InterruptedException {
        // The latest dialog may be another one, so the test waits for a showing AlertDialog whose
        // positive button reads the console's End text before it clicks.
        String endVisit = console.getString(R.string.awsdk_console_end);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && endVisit.equals(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).getText().toString()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(console::isFinishing);
    }

    /** Stars as a user's touch gives them to the bar's listener. */
    private static void rate(RatingBar bar, float stars) {
        // The listener is called directly with fromUser set to true, so the screen handles the
        // value as a user's rating.
        bar.getOnRatingBarChangeListener().onRatingChanged(bar, stars, true);
    }

    @Test
    public void aChatMessageSentWhileWaitingComesBackInTheChatList() throws Exception {
        // The long join delay keeps the member in the waiting room for the whole test.
        BackendProbe.setProviderJoinDelay(TestBackend.start(), 600_000);
        MainActivity main = walkToTheWaitingRoom("kim@chat.example");
        // the front desk greets: its banner leads to the chat
        waitFor(() -> main.findViewById(R.id.chatContainer).getVisibility() == View.VISIBLE);
        assertEquals("Front Desk", ((TextView) main.findViewById(R.id.chatSenderTextView)).getText().toString());
        main.findViewById(R.id.chatContainer).performClick();
        // The chat opens holding one message, the front desk's greeting, and sending adds a
        // second. The backend's chat array must then hold the same two.
        waitFor(() -> currentFragment(main) instanceof ChatFragment && list(main, R.id.chatMessageRecyclerView).getChildCount() == 1);
        type(main, R.id.chatMessageInput, "Is it long?");
        main.findViewById(R.id.chatMessageSend).performClick();
        waitFor(() -> list(main, R.id.chatMessageRecyclerView).getChildCount() == 2);
        assertTrue(texts(list(main, R.id.chatMessageRecyclerView)).contains("Is it long?"));
        assertEquals(2, BackendProbe.lastVisit(TestBackend.start(), "kim@chat.example").getAsJsonArray("chat").size());
    }

    @Test
    public void theChatListKeepsTheNewestMessageInView() throws Exception {
        BackendProbe.setProviderJoinDelay(TestBackend.start(), 600_000);
        MainActivity main = walkToTheWaitingRoom("lea@chat.example");
        waitFor(() -> main.findViewById(R.id.chatContainer).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.chatContainer).performClick();
        waitFor(() -> currentFragment(main) instanceof ChatFragment && list(main, R.id.chatMessageRecyclerView).getChildCount() == 1);
        // more messages than the screen shows at once; frames are drawn after each
        RecyclerView chat = main.findViewById(R.id.chatMessageRecyclerView);
        for (int i = 1; i <= 15; i++) {
            // Each send makes one more item than i, because the greeting is already there: after
            // message 15 there are 16.
            int count = i + 1;
            type(main, R.id.chatMessageInput, "Message " + i);
            main.findViewById(R.id.chatMessageSend).performClick();
            waitFor(() -> chat.getAdapter().getItemCount() == count);
            // Fifty milliseconds on the main looper lets a frame run after each send.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // Fewer than 16 child views means that not every message is laid out at once. The last
        // laid-out child must be Message 15, so the list has stayed at its newest end.
        assertTrue(chat.getChildCount() < 16);
        assertEquals("Message 15", texts(chat.getChildAt(chat.getChildCount() - 1)));
    }

    @Test
    public void aValidNumberSignsUpForTextAlertsAndAnInvalidOneIsRefused() throws Exception {
        BackendProbe.setProviderJoinDelay(TestBackend.start(), 600_000);
        MainActivity main = walkToTheWaitingRoom("ned@alerts.example");
        waitFor(() -> main.findViewById(R.id.textMeCheckBox) != null);
        main.findViewById(R.id.textMeCheckBox).performClick();
        // Eleven digits are refused with phone_error. The ten-digit number that follows is
        // accepted and stored exactly as typed, parentheses and dash included.
        type(main, R.id.phoneNumberEditText, "+1 313 555 0123"); // 11 digits
        main.findViewById(R.id.submitPhoneNumberButton).performClick();
        assertEquals(main.getString(R.string.phone_error), String.valueOf(((TextInputLayout) main.findViewById(R.id.phoneUmberTextLayout)).getError()));
        type(main, R.id.phoneNumberEditText, "(313) 555-0123");
        main.findViewById(R.id.submitPhoneNumberButton).performClick();
        waitFor(() -> main.findViewById(R.id.phoneNumberRegisteredTextView).getVisibility() == View.VISIBLE);
        assertEquals("(313) 555-0123", BackendProbe.lastVisit(TestBackend.start(), "ned@alerts.example").get("alertsPhone").getAsString());
    }

    @Test
    public void cancellingInTheWaitingRoomEndsTheVisit() throws Exception {
        BackendProbe.setProviderJoinDelay(TestBackend.start(), 600_000);
        MainActivity main = walkToTheWaitingRoom("lee@cancel.example");
        waitFor(() -> main.findViewById(R.id.cancelVisitButton) != null);
        main.findViewById(R.id.cancelVisitButton).performClick();
        // The confirmation here is the framework android.app.AlertDialog, not the AppCompat one
        // that the consoles use, and its message is checked before Yes is pressed.
        android.app.AlertDialog sure = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.areYouSureYouWantToCancelYourVisit), shadowOf(sure).getMessage().toString());
        sure.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> currentFragment(main) instanceof PracticesFragment);
        JsonObject visit = BackendProbe.lastVisit(TestBackend.start(), "lee@cancel.example");
        assertTrue(visit.get("ended").getAsBoolean());
        assertEquals("MEMBER_CANCEL", visit.get("endReason").getAsString());
    }

    @Test
    public void aProviderWhoDeclinesAndTransfersShowsTheTransferSheetWhoseYesGoesOnWithTheOtherProvider() throws Exception {
        // The provider declines and transfers the visit to DR2, and the sheet names Ben Okafor.
        BackendProbe.setDeclineAndTransferTo(TestBackend.start(), "DR2");
        MainActivity main = walkToTheWaitingRoom("max@transfer.example");
        DialogFragment sheet = sheet(main, "DeclineAndTransferBottomSheet");
        assertTrue(texts(sheet.getDialog().getWindow().getDecorView()).contains("Ben Okafor"));

        // the visit is built anew with him; its cost differs, so the intake is shown again
        sheet.getDialog().findViewById(R.id.yesButton).performClick();
        // Yes returns navigation to triage. The member's record then holds DR2 as visitProvider
        // and marks the visit as a quick transfer.
        waitFor(() -> main.navController.getCurrentDestination().getId() == R.id.triageFragment);
        JsonObject held = BackendProbe.record(TestBackend.start(), "max@transfer.example");
        assertEquals("DR2", held.get("visitProvider").getAsString());
        assertTrue(held.getAsJsonObject("visit").get("isQuickTransfer").getAsBoolean());
    }

    @Test
    public void noToAProviderSuggestedWhileWaitingDeclinesItAndTheWaitGoesOn() throws Exception {
        // The server is kept in a variable here because this test reads it several times.
        TelehealthServer server = TestBackend.start();
        BackendProbe.setProviderJoinDelay(server, 600_000);
        BackendProbe.setSuggestTransferTo(server, "DR2");
        MainActivity main = walkToTheWaitingRoom("noa@transfer.example");
        DialogFragment sheet = sheet(main, "SuggestedTransferBottomSheet");
        assertTrue(texts(sheet.getDialog().getWindow().getDecorView()).contains("Ben Okafor"));
        sheet.getDialog().findViewById(R.id.noButton).performClick();
        // The test waits until the backend has recorded the No. Only then does it check that the
        // member is still in the waiting room and that the visit has not ended.
        waitFor(() -> BackendProbe.lastVisit(server, "noa@transfer.example").get("suggestionAnswered").getAsBoolean());
        assertEquals(R.id.waitingRoomFragment, main.navController.getCurrentDestination().getId());
        assertFalse(BackendProbe.lastVisit(server, "noa@transfer.example").get("ended").getAsBoolean());
    }

    /** The transfer sheet with this tag, once it shows over the waiting room. */
    private static DialogFragment sheet(MainActivity main, String tag) throws InterruptedException {
        // The sheets are found in the parent fragment manager of the current fragment, the same
        // manager that holds the waiting room. The test then waits for the sheet's dialog itself
        // to be showing.
        waitFor(() -> currentFragment(main).getParentFragmentManager().findFragmentByTag(tag) != null);
        DialogFragment sheet = (DialogFragment) currentFragment(main).getParentFragmentManager().findFragmentByTag(tag);
        waitFor(() -> sheet.getDialog() != null && sheet.getDialog().isShowing());
        return sheet;
    }
}

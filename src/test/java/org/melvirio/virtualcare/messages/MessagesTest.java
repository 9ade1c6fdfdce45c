/*
 * Drives the messages tab end to end. deliver puts messages, and optionally a PDF, in a member's
 * server inbox before sign-in, and openInbox switches tabs and waits for an exact row count. The
 * tests then tap, swipe or press back, and check both the screen and the server through
 * BackendProbe, whose inbox listing gives subjects with unread ones suffixed " (unread)". rowWith
 * finds a row by subject, and swipeLeft replays a fast leftward drag, then advances the main
 * looper so the slide-out finishes.
 */
package org.melvirio.virtualcare.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.melvirio.virtualcare.TestBackend.waitFor;
import static org.melvirio.virtualcare.mainactivity.MainActivityTest.currentFragment;
import static org.melvirio.virtualcare.mainactivity.MainActivityTest.layOut;
import static org.melvirio.virtualcare.mainactivity.MainActivityTest.signIn;
import static org.melvirio.virtualcare.mainactivity.MainActivityTest.texts;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import backend.BackendProbe;
import backend.TelehealthServer;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.TestBackend;
import org.melvirio.virtualcare.mainactivity.MainActivity;
import org.robolectric.RobolectricTestRunner;

/** The messages tab of a signed-in member whose inbox the backend stand-in holds. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Rule
    public final TestBackend.Settings backend = new TestBackend.Settings();

    @Test
    public void theInboxShowsTheUnreadMessageAndOpeningItShowsItsTextAndClearsTheBadge() throws Exception {
        String email = "ivy@messages.example";
        // Delivered before sign-in, so the first inbox fetch already holds one unread message.
        deliver(email, "Your lab results", "Your blood test results are normal.", null);
        MainActivity main = signIn(email);
        // The badge can only turn visible once the unread count arrives after sign-in, hence the
        // wait.
        waitFor(() -> main.badgeView.getVisibility() == View.VISIBLE);
        // the badge is a dot the person sees, not an empty frame
        waitFor(() -> main.badgeView.isShown() && main.badgeView.getWidth() > 0 && main.badgeView.getHeight() > 0);

        RecyclerView list = openInbox(main, 1);
        // The time is read back from the row itself, so the expected string does not depend on
        // when the message was delivered.
        View row = list.getChildAt(0);
        // the sender's initial and name, the unread rows' time, subject and preview
        assertEquals("R | Anna Rivera | " + timeOf(row, R.id.secondaryText) + " | Your lab results | Your blood test results are normal.",
                texts(row));

        // Tapping the row opens its detail; the wait covers both the navigation and the fragment's
        // view being created.
        row.performClick();
        waitFor(() -> main.navController.getCurrentDestination().getId() == R.id.messageDetailFragment
                && currentFragment(main).getView() != null);
        View detail = currentFragment(main).getView();
        layOut(detail);
        // endsWith skips whatever the detail screen shows before the sender's name.
        assertTrue(texts(detail).endsWith("Anna Rivera | R | Your lab results | Your blood test results are normal."));
        // The subject carries no " (unread)" suffix here, so opening the message marked it read on
        // the server.
        assertEquals(Collections.singletonList("Your lab results"), BackendProbe.inbox(TestBackend.start(), email));

        // Back leaves the detail; the badge then hides because no unread message is left.
        main.onBackPressed();
        waitFor(() -> main.badgeView.getVisibility() == View.GONE);
        RecyclerView again = openInbox(main, 1);
        // shown as read once the inbox is fetched again
        waitFor(() -> {
            // Laying out on every poll rebinds the rows, so the refetched read state shows up as a
            // hidden time field.
            layOut(again);
            return again.getChildAt(0).findViewById(R.id.secondaryText).getVisibility() == View.GONE;
        });
    }

    @Test
    public void swipingAMessageDeletesItOnTheBackend() throws Exception {
        String email = "jon@messages.example";
        deliver(email, "Visit follow-up", "How are you feeling?", null);
        deliver(email, "Prescription sent", "Your pharmacy has it.", null);
        MainActivity main = signIn(email);
        RecyclerView list = openInbox(main, 2);

        // Only the row with this subject is dragged, so the other message must survive.
        swipeLeft(list, rowWith(list, "Prescription sent"));
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        TelehealthServer server = TestBackend.start();
        // The server delete may land after the row leaves the list, so the server inbox is polled
        // on its own.
        waitFor(() -> BackendProbe.inbox(server, email).size() == 1);
        // The remaining message was never opened, so it still carries the unread suffix.
        assertEquals(Collections.singletonList("Visit follow-up (unread)"), BackendProbe.inbox(server, email));
    }

    @Test
    public void aDeleteTheBackendRefusesShowsItsErrorAndReloadsTheInbox() throws Exception {
        String email = "max@messages.example";
        // deliver returns the server's message id, which the removal below needs.
        String gone = deliver(email, "Old reminder", "Remember your visit.", null);
        deliver(email, "New reminder", "Your visit is tomorrow.", null);
        MainActivity main = signIn(email);
        RecyclerView list = openInbox(main, 2);
        TelehealthServer server = TestBackend.start();
        // meanwhile the member deleted the old one elsewhere, and a new message came in
        BackendProbe.removeMessage(server, email, gone);
        // Trace: the screen shows Old reminder and New reminder, while the server now holds New
        // reminder and Lab results, so a reload shows up as Lab results appearing.
        deliver(email, "Lab results", "All normal.", null);

        swipeLeft(list, rowWith(list, "Old reminder"));
        // The refused delete surfaces as a snackbar carrying the server's message.
        waitFor(() -> main.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals("This message no longer exists.",
                ((TextView) main.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        // After the reload the list holds two rows again, New reminder and Lab results, and the
        // swiped Old reminder is gone.
        waitFor(() -> {
            layOut(list);
            return list.getAdapter().getItemCount() == 2 && texts(list).contains("Lab results");
        });
        assertTrue(texts(rowWith(list, "Lab results")).endsWith("Lab results | All normal."));
    }

    @Test
    public void anAttachmentIsWrittenToTheCacheAndOfferedToAViewer() throws Exception {
        String email = "kim@messages.example";
        deliver(email, "Your visit summary", "The summary is attached.", "visit-summary.pdf");
        MainActivity main = signIn(email);
        RecyclerView list = openInbox(main, 1);
        list.getChildAt(0).performClick();
        waitFor(() -> main.findViewById(R.id.attachmentsRecyclerview) != null);
        RecyclerView attachments = main.findViewById(R.id.attachmentsRecyclerview);
        waitFor(() -> attachments.getAdapter().getItemCount() == 1);
        layOut(attachments);
        // The 12-byte body "%PDF summary" shows as 0 KB, after the file name and its PDF type.
        assertEquals("visit-summary.pdf | PDF | 0 KB", texts(attachments.getChildAt(0)));
        attachments.getChildAt(0).performClick();
        // A one-element array lets the polling lambda hand the intent out, since captured locals
        // must be effectively final.
        Intent[] view = new Intent[1];
        waitFor(() -> {
            Intent next = shadowOf(main).getNextStartedActivity();
            // Each call consumes one started intent; only the first one carrying data is kept, so
            // a later empty poll cannot clear it.
            view[0] = next != null && next.getData() != null ? next : view[0];
            return view[0] != null;
        });
        // The attachment is expected as the only file in the cache's attachments folder, holding
        // exactly the delivered bytes.
        File[] cached = new File(main.getCacheDir(), "attachments").listFiles();
        assertEquals(1, cached.length);
        assertEquals("%PDF summary", new String(Files.readAllBytes(cached[0].toPath()), StandardCharsets.UTF_8));
        // the viewer action of API 24 and later, readable through the app's FileProvider
        assertEquals(Intent.ACTION_QUICK_VIEW, view[0].getAction());
        assertEquals("application/pdf", view[0].getType());
        // Masking the flags checks just the read-grant bit, whatever other flags are set.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, view[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The content URI maps the attachments folder and ends in the cached file's name.
        assertEquals("content://org.melvirio.android.ascn.onlinecare.provider/attachments/" + cached[0].getName(),
                view[0].getData().toString());
    }

    @Test
    public void anEmptyInboxShowsTheEmptyStateWhoseButtonOpensThePractices() throws Exception {
        // No message is delivered to this member, so the inbox is empty.
        MainActivity main = signIn("lou@messages.example");
        main.binding.bottomNav.setSelectedItemId(R.id.messagesFragment);
        waitFor(() -> currentFragment(main) instanceof InboxFragment && currentFragment(main).getView() != null);
        InboxFragment inbox = (InboxFragment) currentFragment(main);
        waitFor(() -> inbox.binding.toolbarLayout.getRoot().getVisibility() == View.VISIBLE);
        layOut(inbox.getView());
        // The toolbar's texts come before the empty-state texts in the view tree.
        assertEquals("Start your visit | See available providers | No messages yet | Messages from your providers will show here.",
                texts(inbox.getView()));
        // The toolbar's action button, not the bottom navigation, is what leads to the practices
        // screen.
        inbox.binding.toolbarLayout.actionButton.performClick();
        waitFor(() -> main.navController.getCurrentDestination().getId() == R.id.practicesFragment);
    }

    /** A message from Dr. Anna Rivera to the member (enrolled if new), with a small PDF when {@code attachment} names one. */
    private static String deliver(String email, String subject, String body, String attachment) throws Exception {
        // The member is enrolled first so that a message can be delivered before any sign-in.
        TestBackend.enrollOnce(email, "Lee", "1990-01-02", true);
        // DR1 is the sender id; bytes are sent only when an attachment name is given, so a null
        // name sends a plain message.
        return BackendProbe.deliverMessage(TestBackend.start(), email, "DR1", subject, body, attachment, "application/pdf",
                attachment == null ? null : "%PDF summary".getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Only rows currently attached to the list are searched, so the list must be laid out; when
     * nothing matches, the test fails naming the subject.
     */
    private static View rowWith(RecyclerView list, String subject) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(subject)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + subject);
    }

    private static String timeOf(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Opens the messages tab and returns its list, laid out once it holds {@code count} rows. */
    private static RecyclerView openInbox(MainActivity main, int count) throws InterruptedException {
        main.binding.bottomNav.setSelectedItemId(R.id.messagesFragment);
        waitFor(() -> main.findViewById(R.id.inboxRecyclerView) != null);
        RecyclerView list = main.findViewById(R.id.inboxRecyclerView);
        // The count must match exactly, so this also waits out adapter contents from before the
        // fetch.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        layOut(list);
        Thread.sleep(600); // the rows take taps from half a second after the list is made (the app reads the real clock)
        return list;
    }

    /** A finger drawn leftwards across the row, then the row's slide-out animation. */
    private static void swipeLeft(RecyclerView list, View row) {
        // Trace: the finger goes down at x 1000, makes ten moves of 90 px every 10 ms to reach x
        // 100 at 100 ms, and lifts at x 100 at 110 ms, a 900 px drag.
        long start = SystemClock.uptimeMillis();
        // The vertical midpoint keeps every event over the chosen row.
        float y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 1000, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 10, MotionEvent.ACTION_MOVE, 1000 - i * 90, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(start, start + 110, MotionEvent.ACTION_UP, 100, y, 0));
        // A second of main-looper time lets the swipe's animation and its callbacks run before the
        // caller checks the result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}

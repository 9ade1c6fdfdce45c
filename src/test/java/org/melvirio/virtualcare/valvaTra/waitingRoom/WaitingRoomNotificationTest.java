/*
 * Checks the waiting room's foreground service. Walking to the waiting room with a long provider
 * join delay makes the app start WaitingRoomService, and the test runs that service from the
 * recorded intent. The test then reads the ongoing notification from the shadow
 * NotificationManager. Setting the delay to zero lets the provider join; the test then checks the
 * ready alert, its immutable tap intent back to MainActivity, and that the waiting room stopped
 * the service.
 */
package org.melvirio.virtualcare.valvaTra.waitingRoom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.melvirio.virtualcare.TestBackend.waitFor;
import static org.melvirio.virtualcare.valvaTra.VisitIntakeTest.walkToTheWaitingRoom;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import backend.BackendProbe;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.TestBackend;
import org.melvirio.virtualcare.mainactivity.MainActivity;
import org.melvirio.virtualcare.mainactivity.WaitingRoomService;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNotificationManager;

/** The waiting room's foreground service and its "provider is ready" alert. */
@RunWith(RobolectricTestRunner.class)
public class WaitingRoomNotificationTest {

    @Rule
    public final TestBackend.Settings backend = new TestBackend.Settings();

    @Rule
    public final LiveDataOnAnyThread liveData = new LiveDataOnAnyThread();

    /**
     * The join delay is a backend setting, and later tests would inherit it, so it is set back
     * here after the test changes it.
     */
    @After
    public void restoreTheBackend() throws Exception {
        BackendProbe.setProviderJoinDelay(TestBackend.start(), 300);
    }

    @Test
    public void whileWaitingTheServiceShowsResumeYourVisitAndWhenTheProviderJoinsItAlertsAndStops() throws Exception {
        // The long delay keeps the provider from joining while the ongoing notification is
        // checked.
        BackendProbe.setProviderJoinDelay(TestBackend.start(), 600_000);
        MainActivity main = walkToTheWaitingRoom("una@notify.example");
        ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());
        // This takes the start the waiting room recorded. Robolectric does not run the service
        // itself.
        Intent serviceIntent = application.getNextStartedService();
        assertEquals(WaitingRoomService.class.getName(), serviceIntent.getComponent().getClassName());
        // Robolectric records the start; the service runs from that intent as the system would run it
        Robolectric.buildService(WaitingRoomService.class, serviceIntent).create().startCommand(0, 1);
        ShadowNotificationManager notifications = shadowOf(
                (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE));
        // The ongoing notification is posted under id 4565. It must sit on the waiting room
        // channel, show the resume text and carry FLAG_ONGOING_EVENT.
        Notification ongoing = notifications.getNotification(4565);
        assertEquals(main.getString(R.string.waitingRoomService), ongoing.getChannelId());
        assertEquals(main.getString(R.string.resumeYourVisit), ongoing.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue((ongoing.flags & Notification.FLAG_ONGOING_EVENT) != 0);

        // A zero delay lets the provider join. The ready alert under id 3456 is posted
        // asynchronously, so the test polls for it.
        BackendProbe.setProviderJoinDelay(TestBackend.start(), 0);
        waitFor(() -> notifications.getNotification(3456) != null);
        Notification ready = notifications.getNotification(3456);
        assertEquals(main.getString(R.string.waitingRoomReady), ready.getChannelId());
        assertEquals(main.getString(R.string.yourProviderisReadyToSeeYou), ready.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // targeting API 31+, a PendingIntent without FLAG_IMMUTABLE or FLAG_MUTABLE is refused
        assertTrue(shadowOf(ready.contentIntent).isImmutable());
        // The saved intent behind the tap must open MainActivity, with
        // extraVisitResumedNotification set to true.
        Intent tap = shadowOf(ready.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertTrue(tap.getBooleanExtra("extraVisitResumedNotification", false));
        // the call starts (the same event): the waiting room has stopped the service
        assertEquals(serviceIntent.getComponent(), application.getNextStoppedService().getComponent());
    }
}

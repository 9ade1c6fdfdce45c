package org.melvirio.virtualcare.valvaTra.waitingRoom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.melvirio.virtualcare.TestBackend.waitFor;
import static org.melvirio.virtualcare.valvaTra.VisitIntakeTest.walkToTheWaitingRoom;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import com.taldavo.sdk.internal.belrodex.view.ConsumerVideoActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melvirio.virtualcare.TestBackend;
import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.mainactivity.MainActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** From the waiting room of an intake-complete visit, against the backend and WebRTC stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class WaitingRoomTest {

    @Rule
    public final TestBackend.Settings backend = new TestBackend.Settings();

    @Test
    public void theProviderJoinsTheConsoleStartsAndEndAsksToConfirm() throws Exception {
        MainActivity main = walkToTheWaitingRoom("jay@waiting.example");
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent console = shadowOf(main).getNextStartedActivity();
        assertEquals(ConsumerVideoActivity.class.getName(), console.getComponent().getClassName());
        ConsumerVideoActivity video = Robolectric.buildActivity(ConsumerVideoActivity.class, console).setup().get();
        waitFor(() -> video.findViewById(R.id.awsdk_button_end).getVisibility() == View.VISIBLE);
        assertFalse(video.isFinishing());

        // End asks for confirmation first
        video.findViewById(R.id.awsdk_button_end).performClick();
        String endVisit = video.getString(R.string.awsdk_console_end);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && endVisit.equals(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).getText().toString()));
    }
}

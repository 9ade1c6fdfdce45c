/*
 * Covers the flexible update flow of MainActivity through the AppUpdateHelper held in
 * main.inAppUpdateManager. Without a replaced update manager, the signed-in screen keeps
 * restartFAB gone, updateFlag false and no dialog. The second test swaps the helper's lazily
 * created manager for a FakeAppUpdateManager by reflection. It then walks the states in order:
 * offered, accepted, downloading, downloaded, and the restart dialog declined and then accepted.
 */
package org.melvirio.virtualcare.mainactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.melvirio.virtualcare.TestBackend.waitFor;
import static org.melvirio.virtualcare.mainactivity.MainActivityTest.signIn;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import app.update.AppUpdateHelper;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import java.lang.reflect.Field;
import kotlin.LazyKt;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.TestBackend;
import org.robolectric.RobolectricTestRunner;

/** The flexible in-app update of the main screen: quiet without Play, the restart button with it. */
@RunWith(RobolectricTestRunner.class)
public class InAppUpdateTest {

    @Rule
    public final TestBackend.Settings backend = new TestBackend.Settings();

    @Test
    public void withoutPlayTheMainScreenShowsNoUpdate() throws Exception {
        MainActivity main = signIn("ivy@update.example");
        // Waiting for the practices list lets the screen finish starting before its update state
        // is read.
        waitFor(() -> main.findViewById(R.id.practicesRecyclerView) != null);
        assertEquals(View.GONE, main.binding.restartFAB.getVisibility());
        assertFalse(main.updateFlag);
        assertNull(TestBackend.alertDialog());
    }

    @Test
    public void aDownloadedUpdateOffersARestartThatAsksFirst() throws Exception {
        MainActivity main = signIn("ivy@update.example");
        waitFor(() -> main.findViewById(R.id.practicesRecyclerView) != null);
        // Play, with a newer version of the app to offer
        FakeAppUpdateManager play = new FakeAppUpdateManager(main);
        // 2 is the version code the manager reports as available.
        play.setUpdateAvailable(2);
        Field lazy = AppUpdateHelper.class.getField("appUpdateManagerLazy");
        lazy.setAccessible(true);
        // The field holds a Kotlin Lazy, so the replacement is wrapped with LazyKt.lazyOf; it has
        // to be in place before checkForUpdate reads the manager through it.
        lazy.set(main.inAppUpdateManager, LazyKt.lazyOf(play));

        main.inAppUpdateManager.checkForUpdate(false); // as on resume
        waitFor(play::isConfirmationDialogVisible);
        play.userAcceptsUpdate();
        // The acceptance is delivered by hand to onActivityResult with RESULT_OK before the
        // download is started on the manager.
        main.onActivityResult(17363, Activity.RESULT_OK, null);
        play.downloadStarts();
        assertTrue(main.updateFlag);
        // While downloading, updateFlag is true but the restart button stays hidden; completion
        // clears the flag and shows the button.
        assertEquals(View.GONE, main.binding.restartFAB.getVisibility());
        play.downloadCompletes();
        assertFalse(main.updateFlag);
        assertEquals(View.VISIBLE, main.binding.restartFAB.getVisibility());

        main.binding.restartFAB.performClick();
        AlertDialog ask = TestBackend.alertDialog();
        assertEquals("The update is ready. Restart the app now to install it?", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        // Declining closes the dialog but keeps the button and does not start the install, so the
        // member can restart later.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitFor(() -> !ask.isShowing());
        assertEquals(View.VISIBLE, main.binding.restartFAB.getVisibility());
        assertFalse(play.isInstallSplashScreenVisible());

        main.binding.restartFAB.performClick();
        AlertDialog again = TestBackend.alertDialog();
        // Accepting makes the manager show its install splash screen and hides the restart button.
        again.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> !again.isShowing());
        assertTrue(play.isInstallSplashScreenVisible());
        assertEquals(View.GONE, main.binding.restartFAB.getVisibility());
    }
}

/*
 * Checks the network loss banner on the welcome screen by changing Robolectric's connectivity
 * state and broadcasting CONNECTIVITY_ACTION, as the system would on a change. The active
 * NetworkInfo is saved first so it can be put back; going offline must show the banner and hide
 * the login and account buttons, and restoring must hide it again.
 */
package org.melvirio.virtualcare.welcome;

import static org.junit.Assert.assertEquals;
import static org.melvirio.virtualcare.TestBackend.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import app.network.notification.NetworkNotificationFragment;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.TestBackend;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;

/** The network loss banner on the launcher screen, whose listener is the screen itself. */
@RunWith(RobolectricTestRunner.class)
public class NetworkBannerTest {

    @Rule
    public final TestBackend.Settings backend = new TestBackend.Settings();

    @Test
    public void losingTheNetworkShowsTheBannerWhoseTitleOpensSettingsAndRestoringHidesIt() throws Exception {
        WelcomeActivity welcome = TestBackend.openWelcome();
        NetworkNotificationFragment banner = (NetworkNotificationFragment) welcome.getSupportFragmentManager()
                .findFragmentById(R.id.network_notification_fragment);
        // With the network up, the banner starts hidden.
        assertEquals(View.GONE, banner.binding.contentLayout.getVisibility());
        ConnectivityManager manager = (ConnectivityManager) welcome.getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager connectivity = shadowOf(manager);
        NetworkInfo network = manager.getActiveNetworkInfo();

        // Both a null active network and an inactive default network are set, so every way of
        // asking reports offline.
        connectivity.setActiveNetworkInfo(null);
        connectivity.setDefaultNetworkActive(false);
        // The shadow changes alone send no event; the broadcast is what makes the screen re-read
        // connectivity.
        welcome.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> banner.binding.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, welcome.binding.loginButton.getVisibility());
        assertEquals(View.GONE, welcome.binding.createAccountButton.getVisibility());

        banner.binding.titleText.performClick();
        // Tapping the banner's title starts the system settings screen.
        assertEquals("android.settings.SETTINGS", shadowOf(welcome).getNextStartedActivity().getAction());

        connectivity.setActiveNetworkInfo(network);
        connectivity.setDefaultNetworkActive(true);
        welcome.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Both conditions are awaited together, since the banner and the buttons update
        // asynchronously.
        waitFor(() -> banner.binding.contentLayout.getVisibility() == View.GONE
                && welcome.binding.loginButton.getVisibility() == View.VISIBLE);
    }
}

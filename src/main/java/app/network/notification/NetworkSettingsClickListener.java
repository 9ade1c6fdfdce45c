/*
 * Handles a tap on the network banner by opening the system settings screen from the fragment's
 * host activity. requireActivity throws if the fragment has no activity at that moment.
 */
package app.network.notification;

import android.content.Intent;
import android.view.View;

public final class NetworkSettingsClickListener implements View.OnClickListener {
    public final NetworkNotificationFragment fragment;

    public NetworkSettingsClickListener(NetworkNotificationFragment networkNotificationFragment) {
        this.fragment = networkNotificationFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.requireActivity().startActivity(new Intent("android.settings.SETTINGS"));
    }
}

/*
 * Shows a banner while the connectivity receiver reports the network lost and hides it once it
 * reports it available, relaying both changes to an optional listener. A NetworkBroadcastReceiver
 * is created lazily with this fragment as its callback. It is registered for connectivity
 * broadcasts once the view exists and unregistered when the fragment is destroyed. Tapping the
 * banner title opens the system settings screen.
 */
package app.network.notification;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.ui.binding.SimpleLayoutBinding;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.networknotification.NetworkBroadcastReceiver;

public final class NetworkNotificationFragment extends Fragment implements NetworkBroadcastReceiver.ConnectivityListener {
    public SimpleLayoutBinding binding;
    /**
     * Assigned from outside; both connectivity callbacks skip it when it is null.
     */
    public NetworkNotificationListener listener;
    public NetworkBroadcastReceiver networkReceiver;

    public interface NetworkNotificationListener {
        void onNetworkLost();

        void onNetworkRestored();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container.
        SimpleLayoutBinding simpleLayoutBinding = (SimpleLayoutBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_network_notification, viewGroup, false, null);
        this.binding = simpleLayoutBinding;
        View view = simpleLayoutBinding.getRoot();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // getNetworkReceiver creates the receiver when the field is null, so it never returns null
        // and this branch always runs.
        NetworkBroadcastReceiver networkReceiver2 = getNetworkReceiver();
        if (networkReceiver2 != null) {
            Context requireContext = requireContext();
            requireContext.unregisterReceiver(networkReceiver2);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        NetworkBroadcastReceiver networkReceiver2 = getNetworkReceiver();
        if (networkReceiver2 != null) {
            Context requireContext = requireContext();
            // The receiver reports back through its listener field, which getNetworkReceiver sets
            // to this fragment.
            requireContext.registerReceiver(networkReceiver2, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        }
        SimpleLayoutBinding simpleLayoutBinding = this.binding;
        // binding was assigned in onCreateView, which runs before onViewCreated.
        simpleLayoutBinding.titleText.setOnClickListener(new NetworkSettingsClickListener(this));
    }

    /**
     * Returning one cached instance lets unregisterReceiver receive the same object that
     * registerReceiver was given.
     */
    public final NetworkBroadcastReceiver getNetworkReceiver() {
        if (this.networkReceiver == null) {
            NetworkBroadcastReceiver networkBroadcastReceiver = new NetworkBroadcastReceiver();
            networkBroadcastReceiver.listener = this;
            this.networkReceiver = networkBroadcastReceiver;
        }
        return this.networkReceiver;
    }

    @Override
    public void onNetworkAvailable() {
        NetworkNotificationListener networkNotificationListener = this.listener;
        if (networkNotificationListener != null) {
            // The outside listener is told first, then the banner is hidden.
            networkNotificationListener.onNetworkRestored();
        }
        SimpleLayoutBinding simpleLayoutBinding = this.binding;
        ViewGroup viewGroup = simpleLayoutBinding.contentLayout;
        // 8 is View.GONE, which also removes the banner from layout.
        viewGroup.setVisibility(8);
    }

    @Override
    public void onNetworkLost() {
        NetworkNotificationListener networkNotificationListener = this.listener;
        if (networkNotificationListener != null) {
            networkNotificationListener.onNetworkLost();
        }
        SimpleLayoutBinding simpleLayoutBinding = this.binding;
        ViewGroup viewGroup = simpleLayoutBinding.contentLayout;
        // 0 is View.VISIBLE.
        viewGroup.setVisibility(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}

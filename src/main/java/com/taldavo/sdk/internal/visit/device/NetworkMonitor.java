package com.taldavo.sdk.internal.visit.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.taldavo.sdk.internal.util.SdkLogger;

import java.util.Objects;

/**
 * {@code NetworkMonitor} is responsible for determining if the network is disconnected during a visit.
 */
public class NetworkMonitor {

    /**
     * {@code NetworkListener} is the callback interface for reporting on network changes.
     *
     * Objects implementing this interface will be informed if the network changes,
     * so that they can update the timeout manager accordingly ({@link TimeoutManager}).
     */
    public interface NetworkListener {
        void onConnected();

        void onDisconnected();

        void onBandwidthChanged(boolean wifiDisconnected);
    }

    private static final String TAG = "com.taldavo.sdk.internal.d.g.b";

    private ConnectivityReceiver receiver;
    private NetworkListener listener;
    private ConnectivityManager connectivityManager;

    /**
     * Sole constructor.
     */
    public NetworkMonitor(NetworkListener listener) {
        this.listener = listener;
        receiver = new ConnectivityReceiver();
    }

    /**
     * Registers the receiver to start receiving system notifications regarding connectivity changes.
     *
     * @param context a context
     */
    public void startMonitoring(Context context) {
        // connectivityManager stays null until this runs. Until then, isWifiDisconnected reports
        // true.
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Unregisters the receiver to stop receiving connectivity changes events.
     *
     * @param context a context
     */
    public void stopMonitoring(Context context) {
        // Unregistering a receiver that is not registered throws IllegalArgumentException. It is
        // caught here, so calling this twice or before startMonitoring only logs.
        if (receiver != null) {
            try {
                context.unregisterReceiver(receiver);
                logVerbose("Unregistered " + receiver.getClass().getSimpleName());
            } catch (Exception e) {
                logVerbose("\"" + receiver.getClass().getSimpleName() + "\" not registered - could not be be unregistered");
            }
        }
    }

    private void logInfo(String msg) {
        SdkLogger.info("VISIT", TAG, msg);
    }

    private void logVerbose(String msg) {
        SdkLogger.verbose("VISIT", TAG, msg);
    }

    private void logError(String msg) {
        SdkLogger.warn("VISIT", TAG, msg);
    }

    /**
     * {@code ConnectivityReceiver} is a receiver for handling network state changes, identifying disconnections/connections.
     */
    public class ConnectivityReceiver extends BroadcastReceiver {

        private ConnectivityReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Missing extras or network info throw from requireNonNull and land in the catch
            // below.
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                try {
                    Bundle extras = intent.getExtras();
                    Objects.requireNonNull(extras);
                    NetworkInfo networkInfo = extras.getParcelable(ConnectivityManager.EXTRA_NETWORK_INFO);
                    Objects.requireNonNull(networkInfo);

                    // ignore if the connection is MMS only
                    if (ConnectivityManager.TYPE_MOBILE_MMS == networkInfo.getType()) {
                        reportError(NetworkMonitor.this, "Connectivity change received. Ignoring Mobile MMS network.");
                    } else {
                        reportInfo(NetworkMonitor.this, "Connectivity change received: " + networkInfo);
                        handleNetworkState(networkInfo.getState());
                    }

                    // catch when state was not found
                } catch (NullPointerException e) {
                    reportError(NetworkMonitor.this, "Received connectivity change but network info not found.");
                }
            }

            // check network connection for bandwidth change callback
            reportVerbose(NetworkMonitor.this, "Connectivity change - determining bandwidth");
            // This runs for every broadcast, including MMS changes and ones without network info.
            listener.onBandwidthChanged(isWifiDisconnected());
        }

        private boolean isWifiDisconnected() {
            NetworkInfo wifiInfo = connectivityManager != null
                    ? connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
                    : null;
            // A missing manager or Wi-Fi entry counts as disconnected.
            return null == wifiInfo || !wifiInfo.isConnected();
        }

        private void handleNetworkState(NetworkInfo.State currentState) {
            reportVerbose(NetworkMonitor.this, "Connectivity change received: " + currentState);

            // Only DISCONNECTED and CONNECTED reach the listener. CONNECTING, SUSPENDED and the
            // rest are logged and dropped.
            switch (currentState) {
                case DISCONNECTED:
                    listener.onDisconnected();
                    break;
                case CONNECTED:
                    listener.onConnected();
                    break;
                default:
                    reportInfo(NetworkMonitor.this, "Ignoring unnecessary network state: " + currentState);
                    break;
            }
        }
    }

    public static void reportVerbose(NetworkMonitor networkMonitor, String message) {
        networkMonitor.logVerbose(message);
    }

    public static void reportError(NetworkMonitor networkMonitor, String message) {
        networkMonitor.logError(message);
    }

    public static void reportInfo(NetworkMonitor networkMonitor, String message) {
        networkMonitor.logInfo(message);
    }

    public static NetworkListener getListener(NetworkMonitor networkMonitor) {
        return networkMonitor.listener;
    }

    public static ConnectivityManager getConnectivityManager(NetworkMonitor networkMonitor) {
        return networkMonitor.connectivityManager;
    }
}

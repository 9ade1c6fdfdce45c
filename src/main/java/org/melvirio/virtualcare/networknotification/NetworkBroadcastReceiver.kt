/*
 * Turns connectivity-change broadcasts into two callbacks on a ConnectivityListener. Other actions
 * are ignored. An explicit no-connectivity extra reports loss at once. Otherwise onReceive asks
 * ConnectivityManager whether there is an active network and reports available or lost from that
 * answer.
 */
package org.melvirio.virtualcare.networknotification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build

/**
 * A BroadcastReceiver which listens to network broadcasts and notifies the required
 * component with the result of the network broadcasts
 */
class NetworkBroadcastReceiver : BroadcastReceiver() {
    interface ConnectivityListener {
        fun onNetworkAvailable()
        fun onNetworkLost()
    }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so set it
     * before the receiver can get a broadcast.
     */
    lateinit var listener: ConnectivityListener
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == ConnectivityManager.CONNECTIVITY_ACTION) {
            // A missing extra counts as false, so the result is taken from ConnectivityManager
            // rather than assumed lost.
            val noConnectivity = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)
            if (noConnectivity) {
                listener.onNetworkLost()
            } else {
                val manager = context.applicationContext
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // activeNetwork needs API 23; older versions fall back to activeNetworkInfo
                val connected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // On API 23 and up, any non-null active network counts as connected. Its
                    // capabilities are not checked.
                    manager.activeNetwork != null
                } else {
                    @Suppress("DEPRECATION")
                    manager.activeNetworkInfo?.isConnected == true
                }
                if (connected) {
                    listener.onNetworkAvailable()
                } else {
                    listener.onNetworkLost()
                }
            }
        }
    }
}

/*
 * Turns three Android broadcasts into calls on one AudioStateListener: Bluetooth SCO audio state,
 * Bluetooth headset profile connection state and wired headset plug state. onReceive picks a
 * handler by intent action. Each handler reads an int extra, logs a readable label and then
 * forwards the raw value, so the listener compares it against the platform constants itself. The
 * receiver holds no state besides the listener, and nothing shown here registers it for
 * broadcasts.
 */
package com.taldavo.sdk.internal.conference.audio;

import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.taldavo.sdk.internal.util.SdkLogger;

public class BluetoothAudioReceiver extends BroadcastReceiver {

    private static final String TAG = BluetoothAudioReceiver.class.getName();
    /**
     * Set once by the constructor and called by every handler without a null check, so it must be
     * non-null.
     */
    private AudioStateListener listener;

    public BluetoothAudioReceiver(AudioStateListener listener) {
        this.listener = listener;
    }

    private void onConnectionStateChanged(Intent intent) {
        SdkLogger.info("AUDIO", TAG, "Bluetooth Connection State Changed");
        String connectionState = "Bluetooth Connection State: ";
        // A missing extra reads as 0, which equals BluetoothProfile.STATE_DISCONNECTED, so it is
        // logged and forwarded as Disconnected.
        int bluetoothConnectionState = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, 0);
        switch (bluetoothConnectionState) {
            case BluetoothProfile.STATE_CONNECTED:
                connectionState = connectionState.concat("Connected");
                break;
            case BluetoothProfile.STATE_CONNECTING:
                connectionState = connectionState.concat("Connecting");
                break;
            case BluetoothProfile.STATE_DISCONNECTED:
                connectionState = connectionState.concat("Disconnected");
                break;
            case BluetoothProfile.STATE_DISCONNECTING:
                connectionState = connectionState.concat("Disconnecting");
                break;
            default:
                connectionState = connectionState.concat("Unknown State");
                break;
        }
        // The log level is chosen from the built label: for example an extra of 7 falls to the
        // default branch, gives "Bluetooth Connection State: Unknown State" and is logged as a
        // warning, while the four known states log at debug.
        if (connectionState.contains("Unknown State")) {
            SdkLogger.warn("AUDIO", TAG, connectionState);
        } else {
            SdkLogger.debug("AUDIO", TAG, connectionState);
        }
        listener.onProfileStateChanged(bluetoothConnectionState);
    }

    private void onHeadsetPlugChanged(Intent intent) {
        // The extra is 0 when unplugged and any nonzero value counts as plugged, so state 1 yields
        // onHeadsetPlugged(true), and a missing extra, read as 0, yields false.
        int state = intent.getIntExtra("state", 0);
        boolean unplugged = state == 0;
        SdkLogger.debug("AUDIO", "HeadsetUnplugged: " + unplugged);
        listener.onHeadsetPlugged(!unplugged);
    }

    private void onScoStateChanged(Intent intent) {
        SdkLogger.info("AUDIO", TAG, "Bluetooth SCO State Updated");
        String connectionState = "Bluetooth SCO State: ";
        // As above, a missing extra reads as 0, the value of SCO_AUDIO_STATE_DISCONNECTED.
        int scoConnectionState = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, 0);
        switch (scoConnectionState) {
            case AudioManager.SCO_AUDIO_STATE_CONNECTED:
                connectionState = connectionState.concat("Connected");
                break;
            case AudioManager.SCO_AUDIO_STATE_CONNECTING:
                connectionState = connectionState.concat("Connecting");
                break;
            case AudioManager.SCO_AUDIO_STATE_DISCONNECTED:
                connectionState = connectionState.concat("Disconnected");
                break;
            case AudioManager.SCO_AUDIO_STATE_ERROR:
                connectionState = connectionState.concat("Error");
                break;
            default:
                connectionState = connectionState.concat("Unknown State");
                break;
        }
        // Both the error state and unrecognised values log as warnings, for example
        // SCO_AUDIO_STATE_ERROR gives "Bluetooth SCO State: Error"; the raw value is forwarded
        // either way.
        if (connectionState.contains("Unknown State") || connectionState.contains("Error")) {
            SdkLogger.warn("AUDIO", TAG, connectionState);
        } else {
            SdkLogger.debug("AUDIO", TAG, connectionState);
        }
        listener.onScoStateChanged(scoConnectionState);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // The intent must carry an action, because a switch on a null String throws
        // NullPointerException before any case is tried.
        switch (action) {
            case AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED:
                onScoStateChanged(intent);
                break;
            case BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED:
                onConnectionStateChanged(intent);
                break;
            case Intent.ACTION_HEADSET_PLUG:
                onHeadsetPlugChanged(intent);
                break;
            default:
                // Any other action the receiver is registered for is only logged, and the listener
                // is not called.
                SdkLogger.debug("AUDIO", TAG, "Unknown broadcast received: " + action);
                break;
        }
    }

    /**
     * Listener for audio state changes received by the {@link BluetoothAudioReceiver}.
     */
    public interface AudioStateListener {
        /**
         * SCO Audio State Changed.
         *
         * @param scoAudioState the new SCO audio state
         */
        void onScoStateChanged(int scoAudioState);

        /**
         * A Bluetooth headset profile had its connection state changed.
         *
         * @param newState the new state
         */
        void onProfileStateChanged(int newState);

        /**
         * The wired headset plug state changed.
         *
         * @param plugged whether the headset is plugged
         */
        void onHeadsetPlugged(boolean plugged);
    }
}

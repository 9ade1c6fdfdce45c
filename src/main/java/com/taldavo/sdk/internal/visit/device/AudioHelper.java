/*
 * Keeps a visit's audio routing, volume and mute state in step with the device: it holds audio
 * focus, switches between speakerphone, wired headset and Bluetooth SCO, and restores its stored
 * volume levels. registerReceivers sets up four event sources together: a settings content
 * observer, the Bluetooth headset profile proxy, a broadcast receiver for SCO, headset-profile and
 * plug changes, and a call-state listener. Each handler first updates shared fields
 * (audioFocusState, scoState, bluetoothActive, headsetConnected, callState) and then re-applies
 * speaker and volume. The stored audioMuted and microphoneMuted choices are pushed to the
 * AudioStateController when a phone call ends, the app returns to the foreground or a wired
 * headset is unplugged. The constructor registers everything, startAudio enters communication mode
 * and takes focus, and stop releases the registrations.
 */
package com.taldavo.sdk.internal.visit.device;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.TypedValue;

import com.taldavo.sdk.internal.util.SdkLogger;
import com.taldavo.sdk.internal.conference.audio.BluetoothAudioReceiver;
import com.taldavo.sdk.internal.ui.viewmodel.VisitViewModel2;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

import java.util.Set;

import org.melvirio.android.ascn.onlinecare.R;

/**
 * {@code AudioHelper} handles the audio and microphone state.
 */
public class AudioHelper
        implements AudioManager.OnAudioFocusChangeListener,
        BluetoothProfile.ServiceListener, BluetoothAudioReceiver.AudioStateListener {

    /**
     * {@code AudioStateController} is an interface for carrying microphone and audio state.
     */
    public interface AudioStateController {
        /**
         * Receives the mute state the UI should show; calls for a phone call or backgrounding pass
         * true here without changing this class's stored choices.
         */
        void setAudioMuted(boolean muted);

        void setMicrophoneMuted(boolean mute);
    }

    private static final String TAG = AudioHelper.class.getName();

    /**
     * Guards registerReceivers and unregisterReceivers so each does its work at most once per
     * registration cycle.
     */
    private boolean receiversRegistered = false;
    private boolean muteBackgroundAudio = false;
    /**
     * Target voice-call stream volume; starts as a fraction of the stream maximum and later
     * follows the user's own changes captured by updateAudioLevels.
     */
    private int initialVolume;
    /**
     * Same target for the Bluetooth SCO stream, used instead of initialVolume while
     * bluetoothActive is true.
     */
    private int initialBluetoothVolume;
    private int focusRequestResult = AudioManager.AUDIOFOCUS_REQUEST_FAILED;
    /**
     * Holds either the last AUDIOFOCUS_* change value or AUDIOFOCUS_GAIN after a granted request,
     * and gates both volume writes and level capture.
     */
    private int audioFocusState = AudioManager.AUDIOFOCUS_NONE;
    private boolean headsetConnected;
    /**
     * True only while SCO audio is connected, as reported by onScoStateChanged or found by
     * updateBluetoothState; it selects the SCO volume stream and turns the speakerphone off.
     */
    private boolean bluetoothActive;
    private BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    private BluetoothHeadset bluetoothHeadset;
    private int callState = TelephonyManager.CALL_STATE_IDLE;
    /**
     * Last SCO state received; lets onServiceConnected avoid starting SCO while a connection is
     * already under way.
     */
    private int scoState = AudioManager.SCO_AUDIO_STATE_DISCONNECTED;
    /**
     * Registered for all of Settings.System, which includes the stream volume settings, so a
     * user's volume change reaches updateAudioLevels.
     */
    private ContentObserver settingsObserver = new ContentObserver(new Handler()) {
        private void refresh() {
            updateAudioLevels();
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            logVerbose("content observer on change called");

            // Each change reads the stream volumes on the observer's handler thread.
            refresh();
        }
    };
    /**
     * The view model given to the constructor; it only receives the mute states this class decides
     * on.
     */
    private AudioStateController audioCallback;
    private AudioManager audioManager;

    // Broadcast receiver for bluetooth and headset changes
    private final BroadcastReceiver headsetReceiver = new BluetoothAudioReceiver(this);

    /**
     * The user's chosen states; they stay unchanged while a phone call or backgrounding forces the
     * callback to muted, so they can be pushed back afterwards.
     */
    private boolean audioMuted;
    private boolean microphoneMuted;

    /**
     * {@code PhoneStateListener} monitors phone state and updates the audio accordingly.
     */
    private PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);

            // Repeated reports of the same state are ignored, so the restore below runs once per
            // return to idle.
            if (state != callState) {
                logVerbose("updating telephony state: " + state);
                callState = state;

                // Call ended: re-push the stored mute choices, then recompute speakerphone and
                // Bluetooth routing from the current headset and SCO state.
                if (callState == TelephonyManager.CALL_STATE_IDLE) {
                    // re-enable audio
                    audioCallback.setAudioMuted(isAudioMuted(AudioHelper.this));
                    audioCallback.setMicrophoneMuted(isMicrophoneMuted(AudioHelper.this));

                    applySpeakerphone(AudioHelper.this);
                    applyBluetoothState(AudioHelper.this);
                } else {
                    // Ringing or off-hook makes isOnCall true, so disableAudioIfNeeded always
                    // turns the speaker off and reports both mic and audio muted.
                    checkAudioDisabled(AudioHelper.this);
                }
            }
        }
    };

    /**
     * Constructor for {@code AudioHelper}.
     *
     * @param viewModel         receives the microphone and audio state
     * @param isAudioMuted      initial audio muted state
     * @param isMicrophoneMuted initial microphone muted state
     */
    public AudioHelper(VisitViewModel2 viewModel, boolean isAudioMuted, boolean isMicrophoneMuted) {

        logVerbose("new audio helper");

        // Registrations below use the application context, which lives as long as the process
        // rather than a single activity.
        final Context context = viewModel.getApplication().getApplicationContext();

        // save mic and audio state
        this.audioCallback = viewModel;
        // The callback and stored states are set before registerReceivers, because the registered
        // listeners read them as soon as they fire.
        this.audioMuted = isAudioMuted;
        this.microphoneMuted = isMicrophoneMuted;

        // create audio manager
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // route audio to the speakerphone by default
        audioManager.setSpeakerphoneOn(true);

        // get audio configuration values
        loadAudioConfig(context);

        // register for device change receivers
        registerReceivers(context);

        // The observed value is true while the app is in the background; see
        // observeForegroundState.
        observeForegroundState(viewModel.getAppBackgroundingState());
    }

    /**
     * Returning to the foreground takes focus again and re-applies the stored mute, speaker and
     * Bluetooth state; going to the background changes audio only when the muteBackgroundAudio
     * resource flag is set, and otherwise nothing happens.
     */
    private void observeForegroundState(ObservableBoolean inForeground) {
        inForeground.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int propertyId) {
                boolean backgrounded = ((ObservableBoolean) observable).get();
                if (!backgrounded) {
                    logMessage(AudioHelper.this, "handling transition to foreground");
                    // A granted focus request also re-applies the stored volume through
                    // applyAudioVolume.
                    AudioHelper.requestFocus(AudioHelper.this);

                    getAudioCallback(AudioHelper.this).setAudioMuted(isAudioMuted(AudioHelper.this));
                    getAudioCallback(AudioHelper.this).setMicrophoneMuted(isMicrophoneMuted(AudioHelper.this));

                    // Unlike the callback above, this sets the platform microphone mute directly
                    // from the stored choice.
                    getAudioManager(AudioHelper.this).setMicrophoneMute(isMicrophoneMuted(AudioHelper.this));
                    applySpeakerphone(AudioHelper.this);
                    applyBluetoothState(AudioHelper.this);

                } else if (isMuteBackgroundAudio(AudioHelper.this)) {
                    logMessage(AudioHelper.this, "handling transition to background");

                    getAudioManager(AudioHelper.this).setSpeakerphoneOn(false);
                    // The platform microphone is muted only when no phone call is active.
                    getAudioManager(AudioHelper.this).setMicrophoneMute(!isInCall(AudioHelper.this));

                    // simulate both mic and audio muted
                    getAudioCallback(AudioHelper.this).setAudioMuted(true);
                    getAudioCallback(AudioHelper.this).setMicrophoneMuted(true);
                }
            }
        });
    }

    /**
     * Starting the audio module in the chat.
     */
    public void startAudio() {
        // Mode is switched before focus is requested; requestAudioFocus then writes the stored
        // volume when focus is granted.
        logVerbose("starting");

        // set the mode to MODE_IN_CALL to route voice over cellular
        // switch to the MODE_IN_COMMUNICATIONS for VoIP
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        logDebug("setting to MODE_IN_COMMUNICATION");

        // request focus - should be at the end
        requestAudioFocus();
    }

    /**
     * Stop the audio module and cancel registrations.
     */
    public void stop(Context context) {
        logVerbose("stopping");

        //unregister receiver 
        unregisterReceivers(context);
        // With the adapter cleared, isBluetoothHeadsetConnected reports false from now on and a
        // later registerReceivers would not request the profile proxy.
        bluetoothHeadset = null;
        bluetoothAdapter = null;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        logVerbose("audio focus change: " + focusChange);

        // The raw change is stored. Any value other than AUDIOFOCUS_GAIN or a duckable transient
        // loss stops volume updates until focus returns.
        audioFocusState = focusChange;
        // Bluetooth state is refreshed first so applyAudioVolume picks its stream from the current
        // bluetoothActive value.
        updateBluetoothState();
        applyAudioVolume();
    }

    @Override
    public void onServiceConnected(int profile, BluetoothProfile proxy) {
        // Called asynchronously after getProfileProxy in registerReceivers has been answered.
        logVerbose("bluetooth service connected: " + profile);

        if (profile == BluetoothProfile.HEADSET) {
            logInfo("bluetooth headset profile connected");
            bluetoothHeadset = (BluetoothHeadset) proxy;

            // SCO is started only when a connected device offers audio or telephony service, SCO
            // is not already on and no connection is pending; the CONNECTING check prevents a
            // second start while one is in progress.
            if (isBluetoothAudioAvailable() && !audioManager.isBluetoothScoOn()
                    && AudioManager.SCO_AUDIO_STATE_CONNECTING != scoState) {
                logVerbose("bluetooth not started - starting SCO");
                audioManager.startBluetoothSco();
            }
        }
    }

    @Override
    public void onProfileStateChanged(int profileState) {
        logVerbose("bluetooth connection change: " + profileState);

        // Only a connected device with off-call SCO support starts SCO; every other profile state
        // is only logged here.
        if (profileState == BluetoothProfile.STATE_CONNECTED && audioManager.isBluetoothScoAvailableOffCall()) {
            logVerbose("bluetooth device connectend and SCO available - " +
                    "starting bluetooth SCO and swapping to bluetooth stream");

            audioManager.startBluetoothSco();
        } else {
            logVerbose("bluetooth device not found or SCO not available - swapping to voice call stream");
        }
    }

    @Override
    public void onServiceDisconnected(int profile) {
        if (profile == BluetoothProfile.HEADSET) {
            logInfo("bluetooth headset profile disconnected");
            // Without the proxy, isBluetoothAudioAvailable reports false and updateBluetoothState
            // marks Bluetooth inactive.
            bluetoothHeadset = null;
        }
    }

    @Override
    public void onHeadsetPlugged(boolean plugged) {
        logVerbose("headset changed - headset connected: " + plugged);

        headsetConnected = plugged;

        // Plugged in: headsetConnected is now true, so updateSpeakerphone turns the speaker off.
        if (plugged) {
            updateSpeakerphone();
        } else {
            // update mic and audio state again to ensure synchronization
            audioManager.setSpeakerphoneOn(!audioMuted);
            // The speaker state just set follows the audio mute choice and not Bluetooth:
            // unplugging while audio is unmuted turns the speaker on even if SCO is connected.
            audioCallback.setAudioMuted(audioMuted);
            audioCallback.setMicrophoneMuted(microphoneMuted);
            applyAudioVolume();
        }
    }

    @Override
    public void onScoStateChanged(int scoState) {
        logVerbose("SCO audio change: " + scoState);
        // Stored for the CONNECTING check in onServiceConnected.
        this.scoState = scoState;

        if (AudioManager.SCO_AUDIO_STATE_CONNECTED == scoState) {
            logVerbose("SCO audio connected");
            bluetoothActive = true;
            updateSpeakerphone();
        } else if (AudioManager.SCO_AUDIO_STATE_CONNECTING != scoState) {
            logVerbose("SCO audio disconnected or error");

            bluetoothActive = false;

            // On disconnect or error the speaker goes on only when no phone call is active and the
            // adapter reports no connected headset profile; for example, callState IDLE with the
            // headset profile disconnected gives speakerphoneOn = true.
            boolean speakerphoneOn = !(isOnCall() || isBluetoothHeadsetConnected());
            logVerbose("setSpeakerphoneOn: " + speakerphoneOn);
            audioManager.setSpeakerphoneOn(speakerphoneOn);
        }
        // Runs for every SCO state so the volume moves to the stream matching the new
        // bluetoothActive value.
        applyAudioVolume();
    }

    /**
     * Set the muted state of the {@code AudioHelper}.
     */
    public void setAudioMuted(boolean muted) {
        // Only records the choice; nothing reaches AudioManager here, it is applied at the next
        // restore (call end, foreground, headset unplug).
        this.audioMuted = muted;
        logVerbose("set audio - is muted: " + this.audioMuted);
    }

    /**
     * Set the microphone state of the {@code AudioHelper}.
     */
    public void setMicrophoneMuted(boolean muted) {
        // Only records the choice; the platform mic mute is set from it when the app returns to
        // the foreground.
        this.microphoneMuted = muted;
        logVerbose("set microphone muted: " + this.microphoneMuted);
    }

    /**
     * Registering receivers for content and headset changes
     */
    private void registerReceivers(Context context) {
        // A second call while registered does nothing.
        if (!receiversRegistered) {
            logVerbose("receivers not registered - registering.");

            // content change observer
            ContentResolver contentResolver = context.getContentResolver();
            // notifyForDescendants is true so a change to any single system setting, such as one
            // stream volume, reaches settingsObserver.
            contentResolver.registerContentObserver(Settings.System.CONTENT_URI, true, settingsObserver);

            // bluetooth profile service listener
            if (bluetoothAdapter != null) {
                // Asynchronous: the proxy arrives later in onServiceConnected; skipped on devices
                // without an adapter.
                bluetoothAdapter.getProfileProxy(context, this, BluetoothProfile.HEADSET);
            }

            // headset receiver
            IntentFilter headsetIntent = new IntentFilter();
            headsetIntent.addAction(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED);
            headsetIntent.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
            headsetIntent.addAction(Intent.ACTION_HEADSET_PLUG);
            context.registerReceiver(headsetReceiver, headsetIntent);

            // telephony state listener
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            manager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
            // Seeds callState so the listener's first report of the current state is not treated
            // as a change.
            callState = manager.getCallState();

            receiversRegistered = true;
        }
    }

    /** Unregistering receivers */
    private void unregisterReceivers(Context context) {
        if (receiversRegistered) {
            logVerbose("unregistering receivers");

            // unregister the intent
            context.unregisterReceiver(headsetReceiver);

            // Focus is abandoned and the mode reset to MODE_NORMAL here, undoing both steps of
            // startAudio along with the registrations.
            audioManager.abandonAudioFocus(AudioHelper.this);

            // unregister the receiver
            receiversRegistered = false;
            audioManager.setMode(AudioManager.MODE_NORMAL);

            ContentResolver contentResolver = context.getContentResolver();
            contentResolver.unregisterContentObserver(settingsObserver);

            if (bluetoothAdapter != null) {
                // Closes the proxy received in onServiceConnected; bluetoothHeadset is still set
                // here because stop clears it only after this method returns.
                bluetoothAdapter.closeProfileProxy(BluetoothProfile.HEADSET, bluetoothHeadset);
            }

            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            manager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
    }

    /**
     * Determine if bluetooth or headset are active
     *
     * @return boolean true if bluetooth or headset active
     */
    private boolean isBluetoothOrHeadsetActive() {
        return bluetoothActive || headsetConnected;
    }

    /**
     * Checks if there is an active call.
     *
     * @return true when phone is in call
     */
    private boolean isOnCall() {
        // Both RINGING and OFFHOOK count as being on a call.
        return !(TelephonyManager.CALL_STATE_IDLE == callState);
    }

    /** Checks if there is an active bluetooth profile */
    private boolean isBluetoothHeadsetConnected() {
        boolean connected = false;
        // Reads the adapter's headset profile state, so it does not depend on the proxy having
        // been delivered to onServiceConnected.
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            connected = bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET)
                    == BluetoothProfile.STATE_CONNECTED;
        }
        logVerbose("checking bluetooth headset connected: " + connected);
        return connected;
    }


    /** Checks if there is a bluetooth device available to handle the call */
    private boolean isBluetoothAudioAvailable() {
        boolean available = false;
        if (bluetoothHeadset != null) {
            // The first connected device whose class advertises audio or telephony service is
            // enough; an empty device list leaves the result false.
            java.util.List<BluetoothDevice> devices = bluetoothHeadset.getConnectedDevices();

            // check for bluetooth audio devices
            for (BluetoothDevice btDevice : devices) {
                BluetoothClass bluetoothClass = btDevice.getBluetoothClass();
                if ((bluetoothClass.hasService(BluetoothClass.Service.AUDIO))
                        || (bluetoothClass.hasService(BluetoothClass.Service.TELEPHONY))) {
                    available = true;
                    break;
                }
            }
        } else {
            SdkLogger.warn("AUDIO", TAG, "missing bluetooth profile.");
        }

        logVerbose("bluetooth audio is available: " + available);
        return available;
    }

    /**
     * Load the audio configurations at start.
     */
    private void loadAudioConfig(Context context) {

        Resources res = context.getResources();
        TypedValue floatValue = new TypedValue();
        // The level is read as a float and multiplied by each stream's maximum below.
        res.getValue(R.dimen.awsdk_initial_audio_level, floatValue, true);
        float audioLevel = floatValue.getFloat();
        int maxAudioVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
        int maxBluetoothVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_BLUETOOTH_SCO);

        // Rounded up: with a stream maximum of 7 and a level of 0.5, ceil(3.5) gives an initial
        // volume of 4.
        initialVolume = (int) Math.ceil(maxAudioVolume * audioLevel);
        initialBluetoothVolume = (int) Math.ceil(maxBluetoothVolume * audioLevel);
        // Enables the background branch of observeForegroundState.
        muteBackgroundAudio = res.getBoolean(R.bool.awsdk_enable_visit_mute_background_audio);

        logVerbose("initial audio volume: " + initialVolume
                + "\nmax audio volume: " + maxAudioVolume
                + "\ninitial bluetooth audio volume: " + initialBluetoothVolume
                + "\nmax bluetooth audio volume: " + maxBluetoothVolume
                + "\naudio muted: " + audioMuted
                + "\nmicrophone muted: " + microphoneMuted
                + "\nmute audio in background: " + muteBackgroundAudio);

    }

    /**
     * Updates audio levels during playing - case of user increase the volume or changed tracks.
     */
    private void updateAudioLevels() {
        // Capturing only under full focus means the ducked level of 2 that applyAudioVolume sets
        // during a duckable loss is never saved as the new target.
        logVerbose("updating audio levels");

        // update only while audio focus is held
        if (AudioManager.AUDIOFOCUS_GAIN == audioFocusState) {
            initialVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
            initialBluetoothVolume = audioManager.getStreamVolume(AudioManager.STREAM_BLUETOOTH_SCO);
            logVerbose("audio levels updated - volume: " + initialVolume
                    + " bluetooth volume: " + initialBluetoothVolume);
        }
    }

    /** Requesting an audio focus */
    private void requestAudioFocus() {
        // keep the returned value
        focusRequestResult = audioManager.requestAudioFocus(this,
                AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN);
        // A refused request keeps the previous audioFocusState rather than recording a loss.
        logVerbose("audio focus request: " + focusRequestResult);

        // compare the results
        audioFocusState = AudioManager.AUDIOFOCUS_REQUEST_GRANTED == focusRequestResult
                ? AudioManager.AUDIOFOCUS_GAIN : audioFocusState;

        logVerbose("audio focus: " + audioFocusState);

        // try applying the volumes
        applyAudioVolume();
    }

    /** Updates the audio volumes for voice call and bluebooth. Modifies values for either
     *  or depending on speakerphone, headset, or bluetooth state.
     */
    private void applyAudioVolume() {
        logVerbose("update audio volume");

        if (AudioManager.AUDIOFOCUS_GAIN == audioFocusState
                || AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK == audioFocusState) {
            boolean ducked = AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK == audioFocusState;
            // The SCO stream is used only while SCO is connected and the Bluetooth target is not
            // -1; otherwise the voice-call stream is set.
            boolean bluetoothVolume = bluetoothActive && -1 != initialBluetoothVolume;

            if (!bluetoothVolume) {
                // Ducking caps the volume at 2: a target of 5 becomes 2, while a target of 2 or
                // less is written unchanged by the else branch.
                if (ducked && initialVolume > 2) {
                    logVerbose("volume ducked");
                    audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, 2, 0);
                } else {
                    logVerbose("volume set: " + initialVolume);
                    // Flags of 0 set the volume without showing the system volume UI.
                    audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, initialVolume, 0);
                }
            } else {
                if (ducked && initialBluetoothVolume > 2) {
                    logVerbose("bluetooth volume ducked");
                    audioManager.setStreamVolume(AudioManager.STREAM_BLUETOOTH_SCO, 2, 0);
                } else {
                    logVerbose("bluetooth volume set: " + initialBluetoothVolume);
                    audioManager.setStreamVolume(AudioManager.STREAM_BLUETOOTH_SCO, initialBluetoothVolume, 0);
                }
            }

        } else {
            logVerbose("focus not gained - unable to update audio volume");
        }
    }

    /**
     * Updating bluetooth.
     */
    private void updateBluetoothState() {
        logVerbose("checking if bluetooth needs update");

        // Needs both the adapter's headset-profile state and the proxy from onServiceConnected;
        // either missing marks Bluetooth inactive.
        if (isBluetoothHeadsetConnected() && bluetoothHeadset != null) {
            logVerbose("bluetooth active and device available");

            if (!audioManager.isBluetoothScoOn()) {
                logVerbose("starting bluetooth SCO");
                // bluetoothActive is left as it is here and becomes true once onScoStateChanged
                // receives SCO_AUDIO_STATE_CONNECTED.
                audioManager.startBluetoothSco();
            } else {
                logVerbose("bluetooth state active");
                bluetoothActive = true;
            }

        } else {
            logVerbose("bluetooth not active or device not available");
            bluetoothActive = false;
        }
    }

    /** Checking if there is an incoming call in audio focus loss */
    private void disableAudioIfNeeded() {
        logVerbose("checking if audio should be disabled");

        boolean validFocus = AudioManager.AUDIOFOCUS_GAIN == audioFocusState
                || AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK == audioFocusState;

        boolean onCall = isOnCall();

        logVerbose("on call: " + onCall + ", valid audio focus: " + validFocus);

        // Only the callback is told to mute; audioMuted and microphoneMuted keep their values,
        // which the call-idle and foreground paths push back later.
        if (onCall || !validFocus) {
            logVerbose("disabling audio");

            audioManager.setSpeakerphoneOn(false);
            audioCallback.setAudioMuted(true);
            audioCallback.setMicrophoneMuted(true);
        }
    }

    /**
     * Updating the speakerphone feature.
     */
    private void updateSpeakerphone() {
        // The speaker is on only when neither SCO nor a wired headset is active.
        boolean on = !isBluetoothOrHeadsetActive();
        audioManager.setSpeakerphoneOn(on);
        logVerbose("updated speaker phone on: " + on);
    }


    /**
     * These static helpers take the instance as an argument; the anonymous listeners above call
     * the private members through them.
     */
    public static void applyBluetoothState(AudioHelper audioHelper) {
        audioHelper.updateBluetoothState();
    }

    public static void refreshAudioLevels(AudioHelper audioHelper) {
        audioHelper.updateAudioLevels();
    }

    public static void requestFocus(AudioHelper audioHelper) {
        audioHelper.requestAudioFocus();
    }

    public static void checkAudioDisabled(AudioHelper audioHelper) {
        audioHelper.disableAudioIfNeeded();
    }

    public static int getCallState(AudioHelper audioHelper) {
        return audioHelper.callState;
    }

    /**
     * Returns the value just stored.
     */
    public static int setCallState(AudioHelper audioHelper, int callState) {
        audioHelper.callState = callState;
        return audioHelper.callState;
    }

    public static boolean isInCall(AudioHelper audioHelper) {
        return audioHelper.isOnCall();
    }

    public static void applySpeakerphone(AudioHelper audioHelper) {
        audioHelper.updateSpeakerphone();
    }

    public static boolean isMuteBackgroundAudio(AudioHelper audioHelper) {
        return audioHelper.muteBackgroundAudio;
    }


    public static AudioStateController getAudioCallback(AudioHelper audioHelper) {
        return audioHelper.audioCallback;
    }

    public static AudioManager getAudioManager(AudioHelper audioHelper) {
        return audioHelper.audioManager;
    }

    public static boolean isAudioMuted(AudioHelper audioHelper) {
        return audioHelper.audioMuted;
    }

    public static boolean isMicrophoneMuted(AudioHelper audioHelper) {
        return audioHelper.microphoneMuted;
    }

    public static void logMessage(AudioHelper audioHelper, String msg) {
        audioHelper.logVerbose(msg);
    }


    /* Private methods */

    private void logVerbose(String msg) {
        // All audio logs share the AUDIO category and this class's name as tag.
        SdkLogger.verbose("AUDIO", TAG, msg);
    }

    private void logDebug(String msg) {
        SdkLogger.debug("AUDIO", TAG, msg);
    }

    private void logInfo(String msg) {
        SdkLogger.info("AUDIO", TAG, msg);
    }
}

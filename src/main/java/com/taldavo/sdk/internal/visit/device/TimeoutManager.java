package com.taldavo.sdk.internal.visit.device;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;

import com.taldavo.sdk.internal.util.SdkLogger;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

import org.melvirio.android.ascn.onlinecare.R;

/**
 * Responsible for determining if a timeout has occurred, driven either by the backgrounded state of the
 * calling app, the conference states, or a connection loss.
 */
public class TimeoutManager {

    /**
     * Interface designed to be implemented by the calling context.
     */
    public interface TimeoutCallbacks {
        /**
         * Provides a handle to the application background state
         *
         * @return An observable boolean value describing whether the application is in the background
         */
        ObservableBoolean getAppBackgroundingState();

        /**
         * Signals that the network connection timeout occurred
         */
        void onNetworkConnectionTimeout();

        /**
         * Provides a handle to the provider conference state
         *
         * @return An observable boolean value triggering the provider conference timeout
         */
        ObservableBoolean getProviderConferenceState();

        /**
         * Signals that the user conference timeout occurred
         */
        void onUserConferenceTimeout();

        /**
         * Signals that the application backgrounding timeout occurred
         */
        void onAppBackgroundingTimeout();

        /**
         * Provides a handle to the user conference state
         *
         * @return An observable boolean value triggering the user conference timeout
         */
        ObservableBoolean getUserConferenceState();

        /**
         * Signals that the provider conference timeout occurred
         */
        void onProviderConferenceTimeout();

        /**
         * Provides a handle to the state of the network connection
         *
         * @return An observable boolean value triggering the network connection timeout
         */
        ObservableBoolean getNetworkConnectionState();
    }

    /**
     * Utility class implements a runnable for mapping timeout callbacks
     */
    public final class TimeoutTask implements Runnable {

        public int timeoutType;

        private TimeoutTask(int type) {
            this.timeoutType = type;
        }

        @Override
        public void run() {
            handleTimeout(timeoutType);
        }

        /**
         * Types map to callbacks: 0 backgrounding, 1 user conference, 2 provider conference, 3
         * network connection.
         */
        private void handleTimeout(int type) {
            switch (type) {
                case TIMEOUT_CONSOLE:
                    callback.onAppBackgroundingTimeout();
                    break;
                case TIMEOUT_USER_INSTRUCTION:
                    callback.onUserConferenceTimeout();
                    break;
                case TIMEOUT_PROVIDER_INSTRUCTION:
                    callback.onProviderConferenceTimeout();
                    break;
                case TIMEOUT_CONNECTION:
                    callback.onNetworkConnectionTimeout();
                    break;
                default:
                    SdkLogger.warn("VISIT", TAG, "unknown timeout type - " + type);
                    break;
            }
        }
    }

    private static final String TAG = "com.taldavo.sdk.internal.d.g.d";
    // timeout durations
    private long[] timeouts;
    // timeout tasks for canceling
    private TimeoutTask[] timeoutTasks;
    // callback ui
    private TimeoutCallbacks callback;
    // handler for timing out things
    private Handler handler = new Handler();

    // timeout types
    private static final int TIMEOUT_CONSOLE = 0;
    /**
     * The type constants double as indexes into timeouts, timeoutTasks, TIMEOUT_NAMES and the
     * trigger array in attach. All four must keep this order.
     */
    private static final int TIMEOUT_USER_INSTRUCTION = 1;
    private static final int TIMEOUT_PROVIDER_INSTRUCTION = 2;
    private static final int TIMEOUT_CONNECTION = 3;
    private static final int[] TIMEOUT_TYPES = new int[]{
            TIMEOUT_CONSOLE, TIMEOUT_USER_INSTRUCTION, TIMEOUT_PROVIDER_INSTRUCTION, TIMEOUT_CONNECTION};

    private static final String[] TIMEOUT_NAMES = new String[]{
            "application backgrounding",
            "user conference",
            "provider conference",
            "network connection"};

    /**
     * Sole constructor
     *
     * @param context    The loaded context
     * @param isConsumer Boolean - true to denote the console timeout correlates to a consumer
     */
    public TimeoutManager(Context context, boolean isConsumer) {
        Resources resources = context.getResources();
        // Durations are in milliseconds from resources, in type order. The first depends on
        // consumer versus guest. A value of 0 or less disables that type.
        timeouts = new long[]{
                resources.getInteger(isConsumer ? R.integer.awsdk_consumer_video_console_timeout_ms : R.integer.awsdk_guest_video_console_timeout_ms),
                resources.getInteger(R.integer.awsdk_visitor_connect_timeout_ms),
                resources.getInteger(R.integer.awsdk_provider_connect_timeout_ms),
                resources.getInteger(R.integer.awsdk_video_console_network_connection_timeout_ms)
        };

        // One pending task slot per type.
        timeoutTasks = new TimeoutTask[4];
    }

    /**
     * Starts monitoring backgrounding and provider console activity
     *
     * @param timeoutCallbacks The callback used for notifying whether timeouts have occurred
     */
    public void attach(TimeoutCallbacks timeoutCallbacks) {
        // Set before the watchers are added, since every task calls through callback.
        this.callback = timeoutCallbacks;
        // create timeout watchers
        ObservableBoolean[] timeoutTriggers = new ObservableBoolean[]
                {
                        timeoutCallbacks.getAppBackgroundingState(),
                        timeoutCallbacks.getUserConferenceState(),
                        timeoutCallbacks.getProviderConferenceState(),
                        timeoutCallbacks.getNetworkConnectionState()
                };
        observeTimeouts(timeoutTriggers);
    }

    private void cancelTimeout(int type) {
        SdkLogger.verbose("VISIT", TAG, "cancel timeout for " + TIMEOUT_NAMES[type]);
        // Clearing the slot lets the next schedule post a fresh task.
        handler.removeCallbacks(timeoutTasks[type]);
        timeoutTasks[type] = null;
    }

    private void scheduleTimeout(int type) {
        SdkLogger.verbose("VISIT", TAG, "start timeout for " + TIMEOUT_NAMES[type]);
        // A pending task is kept, so repeated triggers do not restart the countdown. A task that
        // already ran also keeps its slot, so that type is not scheduled again until it is
        // cancelled.
        if (timeoutTasks[type] == null) {
            timeoutTasks[type] = new TimeoutTask(type);
            handler.postDelayed(timeoutTasks[type], timeouts[type]);
        }
    }

    public void cancelAllTimeouts() {
        for (int type : TIMEOUT_TYPES) {
            cancelTimeout(type);
        }
    }

    private void observeTimeouts(ObservableBoolean[] consoleStates) {
        int[] types = TIMEOUT_TYPES;
        // Assumes the trigger array has one entry per type, in type order.
        for (int idx = 0; idx < consoleStates.length; idx++) {

            final int timeoutType = types[idx];
            // Types without a positive duration get no listener, so they can never fire.
            if (timeouts[idx] > 0) {
                consoleStates[idx].addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable observable, int propertyId) {
                        boolean timeoutValid = ((ObservableBoolean) observable).get();

                        // True starts the countdown for this type; false cancels it.
                        if (timeoutValid) {
                            startTimeout(TimeoutManager.this, timeoutType);
                        } else {
                            stopTimeout(TimeoutManager.this, timeoutType);
                        }
                    }
                });
            } else {
                SdkLogger.warn("VISIT", TAG, "\"" + TIMEOUT_NAMES[idx] + "\" timeout type will not be handled");
            }
        }
    }

    /**
     * Gets a handle to the {@code TimeoutCallbacks} instance
     *
     * @return TimeoutCallbacks - The implemented callback interface
     */
    public static TimeoutCallbacks getCallback(TimeoutManager timeoutManager) {
        return timeoutManager.callback;
    }

    /**
     * Starts the timeout of the given type
     *
     * @param timeoutManager The TimeoutManager
     * @param type           The type of timeout to monitor
     */
    public static void startTimeout(TimeoutManager timeoutManager, int type) {
        timeoutManager.scheduleTimeout(type);
    }

    /**
     * Stops the timeout of the given type
     *
     * @param timeoutManager The TimeoutManager
     * @param type           The type of timeout to monitor
     */
    public static void stopTimeout(TimeoutManager timeoutManager, int type) {
        timeoutManager.cancelTimeout(type);
    }

    /**
     * Exposes the {@code TAG}
     *
     * @return A debug-friendly tag for use in log messages
     */
    public static String getTag() {
        return TAG;
    }

}

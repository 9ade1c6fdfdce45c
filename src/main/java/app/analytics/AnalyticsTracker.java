/*
 * Sends app analytics events to Firebase Analytics for screen views, permission readiness checks,
 * abandoned forms, waiting-room transfers, speedpass views and interface errors. Each public log
 * method builds a Bundle of its own keys and hands it to logEvent. logEvent then adds the same
 * app, SDK and device fields to every event before sending it. The constructor takes the Firebase
 * instance for the given context and the Amplitude client singleton, but logEvent sends only
 * through Firebase.
 */
package app.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import app.state.VirtualCareError;

import com.amplitude.api.Amplitude;
import com.amplitude.api.AmplitudeClient;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.melvirio.android.ascn.onlinecare.R;

public final class AnalyticsTracker {
    public final Context context;
    public FirebaseAnalytics firebaseAnalytics;
    public AmplitudeClient amplitude;

    public AnalyticsTracker(Context context) {
        this.context = context;
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        amplitude = Amplitude.getInstance();
    }

    public final void logScreenView(Activity activity, String screenName) {
        Bundle bundle = new Bundle();

        bundle.putString("screen_name", screenName);
        // getLocalClassName gives the activity's class name relative to the app package, so each
        // event carries the screen class as well as the caller-chosen name.
        bundle.putString("screen_class", activity.getLocalClassName());

        logEvent(
                "screen_view",
                bundle
        );
    }

    public final void logReadinessCheck(List<String> permissionAllowed) {
        Bundle data = new Bundle();
        // Bundle only accepts an ArrayList for string lists, so the list is copied; an empty list
        // still logs the event, with an empty array.
        data.putStringArrayList(
                "permission_allowed",
                new ArrayList<>(permissionAllowed)
        );
        logEvent("readiness_check_shown", data);
    }

    public final void logUnfinishedForm(String usageContext, HashMap<String, String> validationErrors) {
        Bundle data = new Bundle();
        data.putString("usage_context", usageContext);
        ArrayList<Unit> results = new ArrayList<>(validationErrors.size());
        for (Map.Entry<String, String> entry : validationErrors.entrySet()) {
            String value = entry.getValue();
            // Only fields with a non-empty message are logged, each under its own field key; for
            // {email=Required, phone=""} the bundle gets usage_context and email only. A field key
            // named usage_context would overwrite the context value.
            if (value != null && value.length() != 0) {
                data.putString(entry.getKey(), entry.getValue());
            }
            results.add(Unit.INSTANCE);
        }
        logEvent("user_left_with_unfinished_form", data);
    }

    public final void logTransfer(String transferType, String transferChoice) {
        Bundle data = new Bundle();
        data.putString("type_of_transfer", transferType);
        data.putString("decision_of_transfer_choice", transferChoice);
        logEvent("transferred_in_waiting_room", data);
    }

    public final void logSpeedpassViewed(String speedpassChoice) {
        Bundle data = new Bundle();
        data.putString("speedpass_choice", speedpassChoice);
        logEvent("speedpass_viewed", data);
    }

    public final void reportError(VirtualCareError error) {
        String message = error.message == null ? "No error message from SDK" : error.message;
        String reason = error.sdkReason == null ? "No SDK reason found" : error.sdkReason;
        Bundle data = new Bundle();
        data.putString("error_message", message);
        data.putString("error_reason", reason);
        data.putInt("error_code", error.errorCode);
        logEvent("user_interface_error", data);
    }

    public final void logEvent(String eventName, Bundle additionalBundle) {
        // This mutates the caller's bundle, so these shared keys overwrite any same-named keys
        // that a log method set.
        additionalBundle.putString("app_version", "12.1.3");
        additionalBundle.putString("sdk_version", "6.3");
        additionalBundle.putString(
                "device_os_version",
                context.getString(R.string.android_version, Build.VERSION.RELEASE)
        );
        additionalBundle.putString("device_name", Build.MODEL);
        additionalBundle.putString("device_brand", Build.BRAND);

        // Firebase event logging
        firebaseAnalytics.logEvent(eventName, additionalBundle);
    }
}

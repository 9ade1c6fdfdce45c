/*
 * Drives the connecting overlay by publishing one ConnectingData per screen state to observers.
 * startConnectingSequence schedules a timed run of setup, establishing, provider-connecting and a
 * final outcome screen through RxJava, keeping each pending step in a CompositeDisposable; hide
 * and any restart clear that composite so stale steps do not fire. The other public show methods
 * replace the value at once, and the three set methods edit the current value in place and
 * republish it. The setValue calls here must run on the main thread, which is why the timed steps
 * switch to it.
 */
package com.taldavo.sdk.internal.visit.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.melvirio.android.ascn.onlinecare.R;

import com.taldavo.sdk.internal.console.model.ConnectingData;
import com.taldavo.sdk.internal.util.SdkLogger;

public class ConnectingScreenViewModel extends MutableLiveData<ConnectingData> {
    private static final String logTag = "com.taldavo.sdk.internal.d.i.g";

    /**
     * Holds the delayed steps of the current sequence; clear() cancels them but, unlike dispose(),
     * leaves the composite usable for the next sequence.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public ConnectingScreenViewModel() {
        super();
    }

    /**
     * When connectionIssue.get() is true, ivrFlag picks still-dropped over unable-to-connect; when
     * false, the no-provider screen names offName.
     */
    private void dispatchConnectionState(String offName, ObservableBoolean connectionIssue, boolean ivrFlag) {
        // connectionIssue is read when the last timed step fires, not when the sequence started,
        // so a change to the flag during the 30 seconds decides which outcome screen appears.
        if (connectionIssue.get()) {
            if (ivrFlag) {
                showConsumerStillDropped();
            } else {
                showUnableToConnect();
            }
        } else {
            showNoProvider(offName);
        }
    }

    /**
     * Restarts from the setup screen; clearing first drops any steps still pending from an earlier
     * call, so two sequences never interleave their screens.
     */
    public void startConnectingSequence(String offName, ObservableBoolean issue, boolean ivrFlag) {
        disposables.clear();
        // Array order sets the timing: each entry's delay is its index times 10 seconds.
        final Action[] actions = new Action[]{
            this::showSetup,
            this::showEstablishingConnection,
            () -> showProviderAwaiting(offName),
            () -> handleConnectionResult(offName, issue, ivrFlag)
        };
        // Each step runs 10 seconds after the previous one, delivered on the main thread.
        int delaySeconds = 0;
        // Example: setup at 0 s, establishing at 10 s, provider connecting at 20 s and the outcome
        // screen at 30 s, all counted from this call.
        for (final Action action : actions) {
            // The delay runs on the computation scheduler and observeOn moves the action to the
            // main thread, because LiveData.setValue throws when called from any other thread.
            disposables.add(Completable.complete().delay(delaySeconds, TimeUnit.SECONDS, Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(action));
            delaySeconds += 10;
        }
    }

    private void handleConnectionResult(String offName, ObservableBoolean connectionIssue, boolean ivrFlag) {
        dispatchConnectionState(offName, connectionIssue, ivrFlag);
    }

    /**
     * Returns the live value itself when one exists, so callers that mutate it change the object
     * observers already hold; only when no value exists yet does it build a fresh one with the
     * given visibility.
     */
    private ConnectingData currentOrDefault(boolean visible) {
        final ConnectingData current = getValue();
        if (current != null) {
            return current;
        } else {
            return new ConnectingData.Builder(visible).build();
        }
    }

    /**
     * Third timed step; shows the same screen as showProviderConnecting.
     */
    private void showProviderAwaiting(String providerName) {
        showProviderConnecting(providerName);
    }

    private void showProviderConnecting(String providerName) {
        SdkLogger.debug(logTag, "Connecting Screen - Show Provider Connecting.");
        // Builder(true) marks the overlay visible; every show method builds a fresh object, so
        // options set by an earlier screen, such as refresh or cancel, do not carry over.
        setValue(
            new ConnectingData.Builder(true)
                .withPrimaryText(R.string.awsdk_visit_provider_connecting)
                .withSubText(R.string.awsdk_visit_provider_may_call)
                .withProviderName(providerName)
                .withIconRes(R.drawable.aw_ic_join)
                .withAnimationColorRes(R.color.awsdk_video_visit_connecting_animation_3)
                .build()
        );
    }

    private void showEstablishingConnection() {
        SdkLogger.debug(logTag, "Connecting Screen - Show Establish Connection.");
        setValue(
            new ConnectingData.Builder(true)
                .withPrimaryText(R.string.awsdk_visit_establish_connection)
                .withSubText(R.string.awsdk_visit_provider_may_call)
                .withIconRes(R.drawable.aw_ic_connect)
                .withAnimationColorRes(R.color.awsdk_video_visit_connecting_animation_2)
                .build()
        );
    }

    private void showSetup() {
        SdkLogger.debug(logTag, "Connecting Screen - Show Setup.");
        // Only the primary text is set here; sub text, icon and buttons are left as the builder
        // leaves them.
        setValue(
            new ConnectingData.Builder(true)
                .withPrimaryText(R.string.awsdk_visit_setting_up_video)
                .build()
        );
    }

    public void showConsumerDropped() {
        SdkLogger.debug(logTag, "Connecting Screen - Show Consumer Dropped.");
        setValue(
            new ConnectingData.Builder(true)
                .withPrimaryText(R.string.awsdk_visit_disconnected_member)
                .withSubText(R.string.awsdk_refresh_trying_to_reconnect)
                .build()
        );
    }

    public void showConsumerStillDropped() {
        SdkLogger.debug(logTag, "Connecting Screen - Show Consumer Still Dropped.");
        setValue(
                new ConnectingData.Builder(true)
                    .withPrimaryText(R.string.awsdk_visit_trouble_reconnecting)
                    .withSubText(R.string.awsdk_visit_can_end_visit)
                    .withRefreshVisible(true)
                    .withRefreshEnabled(true)
                    .withCancelText(R.string.awsdk_video_error_end_visit)
                    .build()
        );
    }

    /**
     * Same screen as showConsumerStillDropped plus a visible, enabled call-me option.
     */
    public void showConsumerStillDroppedIvr() {
        SdkLogger.debug(logTag, "Connecting Screen - Show Consumer Still Dropped with IVR.");
        setValue(
                new ConnectingData.Builder(true)
                    .withPrimaryText(R.string.awsdk_visit_trouble_reconnecting)
                    .withSubText(R.string.awsdk_visit_can_end_visit)
                    .withRefreshVisible(true)
                    .withRefreshEnabled(true)
                    .withCallMeVisible(true)
                    .withCallMeEnabled(true)
                    .withCancelText(R.string.awsdk_video_error_end_visit)
                    .build()
        );
    }

    public void showEnding() {
        SdkLogger.debug(logTag, "Connecting Screen - Show Ending.");
        setValue(
            new ConnectingData.Builder(true)
                .withPrimaryText(R.string.awsdk_visit_connecting)
                .withSubText(R.string.awsdk_visit_wrapping_up)
                .build()
        );
    }

    public void showUnableToConnect() {
        SdkLogger.debug(logTag, "Connecting Screen - Show Unable To Connect.");
        setValue(
                new ConnectingData.Builder(true)
                    .withPrimaryText(R.string.awsdk_visit_loading_member)
                    .withSubText(R.string.awsdk_video_reconnecting_cancel)
                    .withRefreshVisible(true)
                    .withRefreshEnabled(true)
                    .withCancelText(R.string.awsdk_video_error_cancel_visit)
                    .withNoChargeVisible(true)
                    .build()
        );
    }

    /**
     * Offers end-visit with no refresh option and no no-charge notice, whereas showNoProvider
     * offers cancel-visit and shows the no-charge notice.
     */
    public void showProviderDropped(String providerName) {
        SdkLogger.debug(logTag, "Connecting Screen - Show Provider Dropped.");
        setValue(
                new ConnectingData.Builder(true)
                        .withPrimaryText(R.string.awsdk_video_provider_reconnect_failed_info)
                        .withProviderName(providerName)
                        .withSubText(R.string.awsdk_video_error_wait_or_end)
                        .withCancelText(R.string.awsdk_video_error_end_visit)
                        .build()
        );
    }

    public void showNoProvider(String providerName) {
        SdkLogger.debug(logTag, "Connecting Screen - Show No Provider.");
        setValue(
                new ConnectingData.Builder(true)
                        .withPrimaryText(R.string.awsdk_video_provider_connect_failed_info)
                        .withProviderName(providerName)
                        .withSubText(R.string.awsdk_video_error_wait_or_cancel)
                        .withCancelText(R.string.awsdk_video_error_cancel_visit)
                        .withNoChargeVisible(true)
                        .build()
        );
    }

    public void showReconnecting(String providerName) {
        SdkLogger.debug(logTag, "Connecting Screen - Show Reconnecting.");
        setValue(
                new ConnectingData.Builder(true)
                        .withPrimaryText(R.string.awsdk_video_provider_reconnect_short)
                        .withProviderName(providerName)
                        .withSubText(R.string.awsdk_video_provider_reconnect_subtext)
                        .build()
        );
    }

    /**
     * Clears pending timed steps before publishing the hidden state, so a later step cannot make
     * the overlay visible again.
     */
    public void hide() {
        SdkLogger.debug(logTag, "Connecting Screen - Hide.");
        disposables.clear();
        setValue(new ConnectingData.Builder(false).build());
    }

    /**
     * Edits one flag on the current value and republishes the same object; with no value yet it
     * starts from a hidden default, so calling this before any show method does not reveal the
     * overlay.
     */
    public void setLoadingOverlay(boolean visible) {
        final ConnectingData connect = currentOrDefault(false);
        connect.setCallMeEnabled(visible);
        setValue(connect);
    }

    /**
     * Same pattern as setLoadingOverlay, applied to a different flag.
     */
    public void setTimerVisible(boolean visible) {
        final ConnectingData connect = currentOrDefault(false);
        connect.setRefreshEnabled(visible);
        setValue(connect);
    }

    /**
     * Same pattern again, for another flag.
     */
    public void setSpinnerVisible(boolean visible) {
        final ConnectingData connect = currentOrDefault(false);
        connect.setCancelEnabled(visible);
        setValue(connect);
    }
}

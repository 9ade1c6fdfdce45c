/*
 * Holds the observable UI state of a video visit and updates it from the network monitor, the
 * audio helper, timeout callbacks, conference player events and view taps. The constructor seeds
 * every child state holder, starts network and audio monitoring, resolves the provider name and
 * then opens the connecting screen. Conference events replace the shared playerMetrics and send
 * remote log lines through visitRepository, but only while networkDown is false. Subclasses supply
 * the conference API, the result reporter, the log tag and the initial timeout, and must assign
 * visitRepository and conferenceController, which this class reads but never sets. onCleared stops
 * the session, monitors, audio and timers.
 */
package com.taldavo.sdk.internal.ui.viewmodel;

import android.app.Application;
import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.taldavo.sdk.internal.entity.AbsIdEntity;
import com.taldavo.sdk.internal.util.SdkLogger;
import com.taldavo.sdk.internal.console.result.ConferenceResultBase;
import com.taldavo.sdk.internal.visit.device.AudioHelper;
import com.taldavo.sdk.internal.visit.device.NetworkMonitor;
import com.taldavo.sdk.internal.visit.device.TimeoutManager;
import com.taldavo.sdk.internal.visit.model.VideoState;
import com.taldavo.sdk.internal.visit.model.VisitInfo;
import com.taldavo.sdk.internal.console.model.ConnectingData;
import com.taldavo.sdk.internal.console.model.CountOptions;
import com.taldavo.sdk.internal.console.model.DefaultOptions;
import com.taldavo.sdk.internal.console.model.LevelOptions;
import com.taldavo.sdk.internal.console.model.PhaseToggle;
import com.taldavo.sdk.internal.console.model.VisibilityFlag;
import com.taldavo.sdk.internal.console.state.ConsoleStateReport;
import com.taldavo.sdk.internal.conference.session.VisitSessionBase;
import com.taldavo.sdk.internal.visit.state.CountdownTimer;
import com.taldavo.sdk.internal.visit.state.OperationResult;
import com.taldavo.sdk.internal.visit.viewmodel.BundleViewModel;
import com.taldavo.sdk.internal.visit.viewmodel.ConnectingScreenViewModel;
import com.taldavo.sdk.internal.visit.viewmodel.ConnectionStateViewModel;
import com.taldavo.sdk.internal.visit.viewmodel.DisplayFlagViewModel;
import com.taldavo.sdk.internal.visit.viewmodel.DisplayViewModel;
import com.taldavo.sdk.internal.visit.viewmodel.LayoutViewModel;
import com.taldavo.sdk.internal.visit.viewmodel.ModeViewModel;
import com.taldavo.sdk.internal.visit.viewmodel.TimerViewModel;
import com.taldavo.sdk.internal.visit.viewmodel.VideoControlViewModel;
import com.taldavo.sdk.internal.visit.viewmodel.VideoStateViewModel;
import com.taldavo.sdk.internal.visit.viewmodel.VisitInfoViewModel;
import com.taldavo.sdk.internal.belrodex.config.VideoConfig;
import com.taldavo.sdk.internal.belrodex.player.ConferenceError;
import com.taldavo.sdk.internal.belrodex.player.ConferenceEvents;
import com.taldavo.sdk.internal.belrodex.player.ConferencePlayerMetrics;
import com.taldavo.sdk.internal.belrodex.visit.ChatOrdinalTracker;
import com.taldavo.sdk.internal.belrodex.visit.VisitContainer;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;

import org.melvirio.android.ascn.onlinecare.R;

/**
 * ViewModel for common visit concerns.
 *
 * @param <VR> the entity repository specific to this view model
 * @param <V>  the visit entity type for the given entity repository
 */
public abstract class VisitViewModel2<VR extends VisitSessionBase<?, V>, V extends AbsIdEntity> extends AndroidViewModel implements TimeoutManager.TimeoutCallbacks,
        NetworkMonitor.NetworkListener, ConferenceEvents, AudioHelper.AudioStateController {

    /**
     * Repository for the visit session; getVisit, getVisitInfo, sendRemoteLog and onCleared all
     * dereference it, so it must be assigned before any of them runs.
     */
    public VR visitRepository;

    /**
     * Only used in onCleared to cancel all pending timeouts, so it must be non-null by then.
     */
    public TimeoutManager conferenceController;

    /**
     * Starts empty and is replaced by the metrics object passed to each conference callback;
     * refreshVisit reads it to tell the connecting screen whether the user has ever connected.
     */
    public ConferencePlayerMetrics playerMetrics = new ConferencePlayerMetrics();

    public VideoControlViewModel conferenceControls = new VideoControlViewModel();

    public VisitInfoViewModel chatState = new VisitInfoViewModel();

    public DisplayViewModel drawerState = new DisplayViewModel();

    public ConnectionStateViewModel visitActions = new ConnectionStateViewModel();

    public BundleViewModel sessionBundle = new BundleViewModel();

    public ConnectingScreenViewModel visitSettings = new ConnectingScreenViewModel();

    public LayoutViewModel alertState = new LayoutViewModel();

    public DisplayFlagViewModel statusEvents = new DisplayFlagViewModel();

    public VideoStateViewModel cameraMuteState = new VideoStateViewModel();

    public ModeViewModel videoState = new ModeViewModel();

    public VideoStateViewModel microphoneMuteState = new VideoStateViewModel();

    public VideoStateViewModel videoStateFlag = new VideoStateViewModel();

    public VideoStateViewModel speakerState = new VideoStateViewModel();

    public VideoStateViewModel audioMuteState = new VideoStateViewModel();

    public VideoStateViewModel cameraState = new VideoStateViewModel();

    /**
     * True only when the config carried a visit container that reports hasVisit().
     */
    public boolean startedWithVisit = false;

    // holds timeout data
    public final TimerViewModel timeoutState = new TimerViewModel();

    public String providerName;

    public final CompositeDisposable disposables = new CompositeDisposable();

    public NetworkMonitor networkMonitor;

    public AudioHelper mediaController;

    /**
     * Starts true; getAppBackgroundingState hands this same instance to its callers.
     */
    public ObservableBoolean networkAvailable = new ObservableBoolean(true);
    // true while the local network is disconnected
    private ObservableBoolean networkDown = new ObservableBoolean(false);
    /**
     * Exposed as getUserConferenceState; cleared by resetConferenceState and set again when the
     * conference disconnects while speakerState's secondary flag is active.
     */
    public ObservableBoolean conferenceStarted = new ObservableBoolean(false);
    // set while the video is being refreshed
    public ObservableBoolean refreshing = new ObservableBoolean(false);

    /**
     * Null until startTimeout first runs; at most one instance is alive because each start cancels
     * the previous one.
     */
    private CountDownTimer inactivityTimer;

    public boolean limitedBandwidth = false;

    /**
     * Holds the last choice from the end visit dialog; stays false until onEndVisitConfirmed runs.
     */
    private boolean endVisitConfirmed = false;

    /**
     * Set by a status 0 result in handleOperationResult; together with permissionGranted it gates
     * enabling the camera.
     */
    public boolean hasPolled = false;

    public boolean permissionGranted = false;

    /**
     * The order matters: state holders are seeded before monitoring starts, and providerName is
     * resolved before loadVisit reads it through getProviderName.
     */
    public VisitViewModel2(Application app, VideoConfig config) {
        super(app);
        if ((config.getVisitContainer() != null) && config.getVisitContainer().hasVisit()) {
            this.startedWithVisit = true;
        }
        applyConfig(config);

        // initState calls getInitialTimeout while this constructor runs, before subclass field
        // initializers, so an override must not depend on subclass fields.
        initState(config);
        initNetworkAndMedia(app.getApplicationContext());

        VisitContainer visitHolder = config.getVisitContainer();
        // Without a visit container the name falls back to a string resource, so providerName is
        // never left unset after construction.
        providerName = visitHolder != null ? visitHolder.getProviderName() :
                app.getApplicationContext().getString(R.string.awsdk_visit_provider_name);
        // Runs loadVisit synchronously through runDisposing, which also hides the status display
        // and deactivates the drawer until onVisitStarted turns them back on.
        runDisposing(this::loadVisit);
    }

    @Override
    public void onDisconnected() {
        logInfo("handle network disconnected");
        // While networkDown is true, sendRemoteLog writes to the local error log instead of the
        // repository.
        networkDown.set(true);
    }

    @Override
    public void onConnected() {
        logInfo("handle network connected");
        // The previous value is read first so the reconnect message is sent only after a real
        // outage; clearing the flag before sendRemoteLog lets that message pass its network check.
        ObservableBoolean networkDown = this.networkDown;
        boolean current = networkDown.get();
        networkDown.set(false);
        if (current) {
            sendRemoteLog("network reconnected during video conference");
        }
    }

    @Override
    public void onNetworkConnectionTimeout() {
        logError("on network connection time out - handling.");
        // A network connection timeout is reported to the controller as a cancellation.
        getVisitController().reportCancelled();
    }

    @Override
    public void onProviderConferenceTimeout() {
        // No op
    }

    @Override
    public void onUserConferenceTimeout() {
        // No op
    }

    public abstract ConsoleStateReport getConferenceApi();

    public abstract ConferenceResultBase getVisitController();

    public abstract String getLogTag();

    public abstract int getInitialTimeout();

    @Override
    public void onAppBackgroundingTimeout() {
        logError("on background time out - handling.");
        // A backgrounding timeout is reported as a timeout, unlike the network timeout above,
        // which reports a cancellation.
        getVisitController().reportTimeout();
    }

    public void onPauseVisit() {
        // Pausing reports a lost session and resuming reports the visit as unavailable; neither
        // touches local UI state.
        getVisitController().reportSessionLost();
    }

    public void onResumeVisit() {
        getVisitController().reportUnavailable();
    }

    public void onPermissionGranted() {
        this.permissionGranted = true;
        // Permission and the first console poll can arrive in either order; whichever comes second
        // enables the camera.
        checkConferenceActive();
    }

    private void checkConferenceActive() {

        logInfo("check set conference active - has polled: " + hasPolled + ", permission granted: " + permissionGranted);
        // Example: a status 0 result sets hasPolled while permissionGranted is still false, so
        // nothing happens; the later onPermissionGranted call finds both true and enables the
        // camera.
        if ((hasPolled) && (permissionGranted)) {
            conferenceControls.setCameraEnabled(true);
        }
    }

    public void resetConferenceState() {

        // Clears both the user and provider conference flags, which ends any refresh in progress.
        this.conferenceStarted.set(false);
        refreshing.set(false);
    }

    private void resetEndVisitState() {

        // Shared by both end and cancel taps: it clears the alert's primary flag and hides the
        // spinner before the next action state is shown.
        alertState.setPrimary(false);
        visitSettings.setSpinnerVisible(false);
    }

    private void loadVisit() {

        // The final false tells the connecting sequence that no previous connection exists, unlike
        // refreshVisit, which passes the real history.
        visitSettings.startConnectingSequence(getProviderName(), networkDown, false);
    }

    private void stopVisitLoad() {

        visitSettings.showConsumerDropped();
    }

    private void refreshVisit() {

        // Passing hasUserEverConnected lets the connecting screen tell a first connection from a
        // reconnect.
        visitSettings.startConnectingSequence(getProviderName(), networkDown, this.playerMetrics.hasUserEverConnected());

        // refreshing is the object returned by getProviderConferenceState, and onConferenceStarted
        // clears it again.
        refreshing.set(true);

        visitSettings.setTimerVisible(false);

        speakerState.setPrimary(false);

        visitActions.showReconnecting();
    }

    public void runDisposing(Action action) {

        // Completable.fromAction with no scheduler runs the action on the calling thread before
        // subscribe returns, so the flags below are changed after the action has finished.
        Completable.fromAction(action).subscribe();
        statusEvents.setDisplayFlag(false);
        drawerState.setActive(false);
    }

    /**
     * Updates the availability flag, notifying observers only when it changes.
     *
     * @param available the new availability
     */
    public void setNetworkAvailable(boolean available) {

        ObservableBoolean networkAvailable = this.networkAvailable;
        if (available != networkAvailable.get()) {
            networkAvailable.set(available);
        }
    }

    @Override
    public void onBandwidthChanged(boolean limitedBandwidth) {
        // Only logs the value; limitedBandwidth is not updated here.
        logInfo("is limited bandwidth: " + limitedBandwidth);
    }

    @Override
    public void setMicrophoneMuted(boolean muted) {
        logInfo("on microphone mute, is muted: " + muted);
        // Called from the audio helper; the posted secondary value is the inverse of muted, while
        // the controls receive muted itself.
        microphoneMuteState.postPrimaryAndSecondary(true, !muted);
        conferenceControls.setMicrophoneEnabled(muted);
    }

    @Override
    public void setAudioMuted(boolean muted) {
        logInfo("on audio mute, is muted: " + muted);
        // Mirrors setMicrophoneMuted for audio: the secondary value is !muted and the speaker flag
        // is set to muted.
        audioMuteState.postPrimaryAndSecondary(true, !muted);
        conferenceControls.setSpeakerEnabled(muted);
    }

    public void applyConfig(VideoConfig config) {

        // Every visit starts with a fresh countdown and default connecting data, whatever the
        // config holds.
        timeoutState.setValue(new CountdownTimer(false));
        visitSettings.setValue(ConnectingData.createDefault());
    }

    @Override
    public ObservableBoolean getAppBackgroundingState() {
        return networkAvailable;
    }

    public LiveData<PhaseToggle> getDrawerState() {
        return drawerState;
    }

    public void setSheetState(int state) {
        // The state index is passed straight to the drawer holder; initState starts it at 4.
        drawerState.setIndex(state);
    }

    public LiveData<LevelOptions> getEventState() {
        return alertState;
    }

    public LiveData<DefaultOptions> getTempVideoState() {
        return videoStateFlag;
    }

    public LiveData<VisibilityFlag> getStatusEvents() {
        return statusEvents;
    }

    /**
     * Handles a double tap on the video by cycling its scaling type.
     */
    public void onVideoDoubleTapped() {

        logInfo("onVideoDoubleTapped");
        conferenceControls.cycleVideoScalingType();
    }

    public void onDrawerToggleTapped(View view) {

        logInfo("onDrawerToggleTapped, reverse the state of the bottom sheet");
        // Clears the drawer flags rather than setting a specific index.
        drawerState.clearFlags();
    }

    public void onVisitCancelOrEndTapped(View view) {

        logInfo("onVisitCancelOrEndTapped");
        resetEndVisitState();
        // Ends in the idle action state, whereas onEndVisitTapped ends in the ending state after
        // the same reset.
        visitActions.showIdle();
    }

    /**
     * Records the user's choice from the end visit dialog.
     *
     * @param endVisit whether or not the user chose to end visit
     */
    public void onEndVisitConfirmed(boolean endVisit) {
        // endVisitConfirmed records the choice, so it is true only when the user ends the visit.
        // The alert stays displayed only when the user cancels.
        logDebug(endVisit ? "clicked 'end' from endvisit dialog - ending" : "clicked 'cancel' from endvisit dialog - not ending");
        alertState.setPrimary(!endVisit);
        endVisitConfirmed = endVisit;
    }

    public boolean isEndVisitConfirmed() {
        // Reads the last recorded dialog choice; false until the dialog has been answered with
        // end.
        return endVisitConfirmed;
    }

    public void onReloadButtonTapped(View view) {
        logInfo("onReloadButtonTapped");
        // Same path as onRefreshVideoTapped: both restart the connecting sequence through
        // refreshVisit.
        refreshVisit();
    }

    public void onCameraControlTapped(View view) {

        logInfo("onCameraControlTapped");
        cameraMuteState.setPrimary(false);
        // The camera control toggles screen sharing rather than the camera itself, after clearing
        // the camera mute indicator's primary flag.
        conferenceControls.toggleScreenShare();
    }

    public void onMicrophoneControlTapped(View view) {

        logInfo("onMicrophoneControlTapped");
        microphoneMuteState.setPrimary(false);
        // The toggle runs first so the audio helper receives the post-toggle microphone value read
        // back from the controls.
        conferenceControls.toggleMicrophone();
        mediaController.setMicrophoneMuted(conferenceControls.getValue().isMicrophoneEnabled());
    }

    public void onSpeakerControlTapped(View view) {

        logInfo("onSpeakerControlTapped");
        audioMuteState.setPrimary(false);
        // As with the microphone, the speaker is toggled before its new value is read and passed
        // to the audio helper.
        conferenceControls.toggleSpeaker();
        mediaController.setAudioMuted(conferenceControls.getValue().isSpeakerEnabled());
    }

    public void onRefreshVideoTapped(View view) {

        logInfo("onRefreshVideoTapped");
        refreshVisit();
    }

    public void onEndVisitTapped(View view) {

        logInfo("onEndVisitTapped");
        resetEndVisitState();
        visitActions.showEnding();
    }

    public void onSwitchCameraTapped(View view) {
        logInfo("onSwitchCameraTapped");
        // Only switches the action state to waiting; the camera index changes later through
        // onConferenceCameraSwitched.
        visitActions.showWaiting();
    }

    @Override
    public void onConferenceStarted(String sessionId, ConferencePlayerMetrics playerMetrics) {

        logDebug("on conference started");
        // Clearing conference state here ends a refresh started by refreshVisit, and the timer
        // shown below replaces the one refreshVisit hid.
        resetConferenceState();
        this.playerMetrics = playerMetrics;
        speakerState.setPrimary(true);
        visitSettings.setTimerVisible(true);
        // hasCamera is true only for exactly one camera id, and only then is the video holder's
        // secondary flag cleared.
        if (hasCamera()) {
            videoState.setSecondary(false);
        }
        sendRemoteLog("video conference started");
    }

    @Override
    public void onConferenceError(ConferenceError error) {

        logError(error.getErrorMessage());
        // The message is wrapped in quotes, and it reaches the repository only while the network
        // is up.
        sendRemoteLog("video conference error: \"" + error.getErrorMessage() + "\"");
    }

    @Override
    public void onJoinedConference(String sessionId, ConferencePlayerMetrics playerMetrics) {

        logDebug("on joined conference");
        this.playerMetrics = playerMetrics;
        sendRemoteLog("video conference joined");
    }

    @Override
    public void onConferenceRequiredParticipantLeft(ConferencePlayerMetrics playerMetrics) {

        logDebug("on required participants left conference");
        this.playerMetrics = playerMetrics;
        sendRemoteLog("video conference participants disconnected");
    }

    @Override
    public void onConferenceAllRequiredParticipantsJoined(ConferencePlayerMetrics playerMetrics) {

        logDebug("on conference required participants joined");
        this.playerMetrics = playerMetrics;
        sendRemoteLog("video conference participants reconnected");
    }

    @Override
    public void onConferenceDisconnected(ConferencePlayerMetrics playerMetrics) {

        logDebug("on conference disconnected");
        this.playerMetrics = playerMetrics;
        sendRemoteLog("video conference disconnected");
        // Only when speakerState's secondary flag is active does the dropped screen appear and
        // conferenceStarted go true; otherwise the disconnect is only logged and recorded.
        if (speakerState.isSecondaryActive()) {
            runDisposing(this::stopVisitLoad);
            this.conferenceStarted.set(true);
        }
    }

    @Override
    public void onConferenceAudioMuted(boolean muted) {

        logDebug("on conference audio " + (muted ? "muted" : "unmuted"));
        // A remote audio mute sets the secondary value to !muted and the speaker flag to muted, as
        // setAudioMuted does.
        audioMuteState.setSecondaryAndFlag(true, !muted);
        conferenceControls.setSpeakerEnabled(muted);
    }

    @Override
    public void onConferenceMicrophoneMuted(boolean muted) {

        logDebug("on conference microphone " + (muted ? "muted" : "unmuted"));
        // Same pattern for the microphone: secondary value !muted, enabled flag muted.
        microphoneMuteState.setSecondaryAndFlag(true, !muted);
        conferenceControls.setMicrophoneEnabled(muted);
    }

    @Override
    public void onConferenceSpeakerChanged(String name, String id) {

        logDebug("on conference speaker changed");

    }

    @Override
    public void onConferenceCameraSwitched(int index, String participantId) {

        logDebug("on conference camera switched: " + index);
        // The reported index becomes the video mode, and the participant id is stored on the
        // controls.
        videoState.setMode(index);
        conferenceControls.setParticipantId(participantId);
    }

    @Override
    public void onConferenceCameraMuted(boolean muted) {

        logDebug("on conference camera " + (muted ? "muted" : "unmuted"));
        // Example: muted=true gives visible=false, so the camera mute holder gets (true, false),
        // screen sharing is set true and the video holder gets (false, false).
        boolean visible = !muted;
        cameraMuteState.setSecondaryAndFlag(true, visible);
        conferenceControls.setScreenShared(muted);
        videoState.setSecondaryAndFlag(visible, visible);
    }

    public String getProviderName() {
        return providerName;
    }

    /**
     * The three surface callbacks do nothing here; subclasses may override them.
     */
    public void onSurfaceCreated(View cameraPreview) {
    }

    public void onSurfaceChanged(View cameraPreview) {
    }

    public void onSurfaceDestroyed(View cameraPreview) {
    }

    public void onVisitStarted() {

        // Reverses what runDisposing did during loading: the connecting screen is hidden, and the
        // status display and drawer are turned back on.
        visitSettings.hide();
        statusEvents.setDisplayFlag(true);
        drawerState.setActive(true);
        visitActions.showErrorState();
    }

    @Override
    public ObservableBoolean getNetworkConnectionState() {
        // Returns networkDown, so the observed value is true while disconnected, the opposite of
        // networkAvailable.
        return networkDown;
    }

    @Override
    public ObservableBoolean getUserConferenceState() {
        // Returns conferenceStarted, and getProviderConferenceState below returns refreshing.
        return conferenceStarted;
    }

    @Override
    public ObservableBoolean getProviderConferenceState() {
        return refreshing;
    }

    public LiveData<VideoState> getConferenceControls() {
        return conferenceControls;
    }

    public ConnectingScreenViewModel getVisitSettings() {
        return visitSettings;
    }

    public LiveData<DefaultOptions> getMicrophoneMuteState() {
        return microphoneMuteState;
    }

    public LiveData<DefaultOptions> getSpeakerMuteState() {
        return speakerState;
    }

    public LiveData<DefaultOptions> getAudioMuteState() {
        return audioMuteState;
    }

    public LiveData<CountOptions> getVideoState() {
        return videoState;
    }

    public LiveData<DefaultOptions> getCameraState() {
        return cameraState;
    }

    public LiveData<DefaultOptions> getCameraMuteState() {
        return cameraMuteState;
    }

    public LiveData<CountdownTimer> getTimeoutState() {
        return timeoutState;
    }

    public LiveData<VisitInfo> getNoticeState() {
        return chatState;
    }

    public ConferencePlayerMetrics getPlayerMetrics() {
        return playerMetrics;
    }

    public LiveData<Integer> getVisitActions() {
        return visitActions;
    }

    public V getVisit() {
        // Delegates to the repository; getVisitInfo below does the same for its visit object.
        return visitRepository.getEntity();
    }

    public LiveData<Bundle> getSessionBundle() {
        return sessionBundle;
    }

    public void setSessionBundle(Bundle bundle) {
        sessionBundle.setValue(bundle);
    }

    public ChatOrdinalTracker getVisitInfo() {
        return visitRepository.getVisit();
    }

    public void sendRemoteLog(String message) {

        // Events raised while offline are logged locally and not queued, so they never reach the
        // repository later.
        if (!networkDown.get()) {
            visitRepository.recordEvent(message);
        } else {
            logError("network unavailable, could not send remote log \"" + message + "\"");
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();

        // The session is stopped first, then the camera is disabled, subscriptions disposed,
        // network and audio monitoring stopped and timeouts cancelled; the inactivity timer is
        // null if startTimeout never ran.
        visitRepository.stopSession();
        conferenceControls.setCameraEnabled(false);
        disposables.dispose();
        networkMonitor.stopMonitoring(getApplication().getApplicationContext());
        mediaController.stop(getApplication().getApplicationContext());
        conferenceController.cancelAllTimeouts();
        if (inactivityTimer != null) {
            inactivityTimer.cancel();
        }
    }

    private CountDownTimer createInactivityTimer(long millisInFuture) {

        // Ticks every CountdownTimer.ONE_SECOND_MS and pushes the remaining milliseconds into
        // timeoutState; on finish it hides the timer instead of writing zero.
        CountDownTimer inactivityTimer = new CountDownTimer(millisInFuture, CountdownTimer.ONE_SECOND_MS) {

            @Override
            public void onTick(long millisUntilFinished) {
                timeoutState.setTimeRemaining(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                timeoutState.setTimerVisible(false);
            }
        };

        return inactivityTimer;
    }

    public void startTimeout(long millis) {

        // The full value is written at once so observers see it without waiting for the timer; any
        // running timer is cancelled so two timers never write to timeoutState together.
        timeoutState.setTimeRemaining(millis);

        if (inactivityTimer != null) {
            inactivityTimer.cancel();
        }

        inactivityTimer = createInactivityTimer(millis);
        inactivityTimer.start();
    }

    public void initState(VideoConfig config) {

        // Seeds each holder with its starting flags; camera, microphone and audio mute holders
        // start with a true second value, while video, the temporary video flag and speaker start
        // with false.
        conferenceControls.setValue(new VideoState());
        alertState.setSecondary(true);
        // The alert variant takes its value from the subclass's getInitialTimeout.
        alertState.setVariant(getInitialTimeout());
        drawerState.setIndex(4);
        cameraMuteState.setSecondaryAndFlag(true, true);
        microphoneMuteState.setSecondaryAndFlag(true, true);
        videoState.setSecondaryAndFlag(true, false);
        videoStateFlag.setSecondaryAndFlag(true, false);
        speakerState.setSecondaryAndFlag(true, false);
        audioMuteState.setSecondaryAndFlag(true, true);
        cameraState.setSecondary(false);
        // cameraState ends with secondary false and flag false; the setSecondary call just before
        // sets the same secondary value again.
        cameraState.setSecondaryAndFlag(false, false);
    }

    public void initNetworkAndMedia(Context app) {
        // Both helpers take this object as their listener or controller, so their callbacks land
        // in the methods above.
        networkMonitor = new NetworkMonitor(this);
        networkMonitor.startMonitoring(app);

        mediaController = new AudioHelper(this, false, false);
        mediaController.startAudio();
    }

    public boolean isLimitedBandwidth() {
        return limitedBandwidth;
    }

    public boolean hasCamera() {
        final CameraManager cameraManager = (CameraManager) getApplication().getSystemService(Context.CAMERA_SERVICE);
        try {
            if (cameraManager != null) {
                logInfo("Number of cameras=" + cameraManager.getCameraIdList().length);
                // Returns true only when exactly one camera id is reported; a null service or a
                // CameraAccessException yields false.
                return cameraManager.getCameraIdList().length == 1;
            }
        } catch (CameraAccessException e) {
            logErrorWithCause("Unable to access camera list", e);
        }
        return false;
    }

    public void handleOperationResult(OperationResult result) {

        String message;
        // 0: console state poll, 9: remote log result
        switch (result.getStatusCode()) {
            case 0:
                // A status 0 result counts as the first poll and may enable the camera, after
                // which the conference API summary is logged.
                hasPolled = true;
                checkConferenceActive();
                message = getConferenceApi().describe().toString();
                logInfo(message);
                break;
            case 9:
                // For status 9, zero retries means success; any retries log the result's error
                // instead, and other status codes are ignored.
                if (result.getRetries() == 0) {
                    message = "remote log ok";
                    logInfo(message);
                } else {
                    logErrorWithCause("remote log error", result.getError());
                }
                break;
            default:
                break;
        }
    }

    public void logInfo(String message) {
        // Every helper tags entries with "VISIT" and the subclass's getLogTag(), which it calls on
        // each use.
        SdkLogger.debug("VISIT", getLogTag(), message);
    }

    public void logDebug(String message) {
        SdkLogger.info("VISIT", getLogTag(), message);
    }

    public void logError(String message) {
        SdkLogger.warn("VISIT", getLogTag(), message);
    }

    public void logErrorWithCause(String message, Throwable e) {
        SdkLogger.error("VISIT", getLogTag(), message, e);
    }

    public void logWarning(String message) {
        SdkLogger.verbose("VISIT", getLogTag(), message);
    }
}

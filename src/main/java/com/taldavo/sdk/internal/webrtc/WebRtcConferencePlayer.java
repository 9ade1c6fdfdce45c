/*
 * Runs one video conference by joining a room through a PexipClient signaling client and carrying
 * media over a WebRtcSession peer connection, forwarding progress and errors to ConferenceEvents.
 * init stores the room details and posts connectToRoom; once the room is joined, onConnectedToRoom
 * stores the ICE server config, and checkRequiredParticipants starts the call. Starting the call
 * builds a camera capturer, creates the peer connection and requests an offer; local SDP and ICE
 * candidates go out through signaling, and the remote SDP is applied to the session. Most
 * callbacks post their work onto the Android main thread through an RxJava Completable or Single,
 * all held in one CompositeDisposable that disconnect clears. Failures either retry after five
 * seconds while the player is active, or close the session so that resetPeerConnection and
 * restartConference rebuild it; signalingParameters, errorState, active and the metrics flags
 * decide which path runs.
 */
package com.taldavo.sdk.internal.webrtc;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import com.taldavo.sdk.internal.logging.RemoteLogger;
import com.taldavo.sdk.internal.util.SdkLogger;
import com.taldavo.sdk.internal.belrodex.apprtc.pexip.PexipClient;
import com.taldavo.sdk.internal.belrodex.config.VideoConfig;
import com.taldavo.sdk.internal.belrodex.player.ConferenceError;
import com.taldavo.sdk.internal.belrodex.player.ConferenceEvents;
import com.taldavo.sdk.internal.belrodex.player.ConferencePlayer;
import com.taldavo.sdk.internal.belrodex.player.ConferencePlayerMetrics;
import com.taldavo.sdk.internal.belrodex.player.ConferenceRoomData;

import androidx.core.content.ContextCompat;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.melvirio.android.ascn.onlinecare.R;
import org.webrtc.Camera1Enumerator;
import org.webrtc.Camera2Enumerator;
import org.webrtc.CameraEnumerator;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RTCStatsReport;
import org.webrtc.SessionDescription;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;

public class WebRtcConferencePlayer implements ConferencePlayer, AppRtcEvents, WebRtcSession.SessionListener {

    private static final String TAG = "com.taldavo.sdk.internal.d.b.c";
    /**
     * A single proxy for the local preview, handed to every createPeerConnection call. muteCamera
     * detaches it from localRenderer and reattaches it, and release detaches it so late frames are
     * dropped.
     */
    private final ProxyVideoSink localVideoSink = new ProxyVideoSink();
    /**
     * Each initPeerConnection call appends a new ProxyVideoSink aimed at remoteRenderer, and
     * createPeerConnection receives the whole list.
     */
    private final List<VideoSink> remoteVideoSinks = new ArrayList<>();
    /**
     * Shared record passed with every conference event; its userConnected and conferenceActive
     * flags also decide whether a disconnect event is sent and whether reportConferenceError
     * reports.
     */
    private ConferencePlayerMetrics metrics = new ConferencePlayerMetrics();
    private EglBase eglBase;
    private SurfaceViewRenderer localRenderer;
    private SurfaceViewRenderer remoteRenderer;
    private ConferenceEvents conferenceEvents;
    private Context context;
    /**
     * The three mute flags record the user's choices, so resume can restore audio to them rather
     * than simply enabling it; restartConference clears cameraMuted.
     */
    private boolean cameraMuted;
    private boolean microphoneMuted;
    private boolean audioMuted;
    /**
     * Set by startConferenceInternal and cleared by initPeerConnection; pause and resume act only
     * while it is true, and checkRequiredParticipants uses it to tell an initial start from a
     * running call.
     */
    private boolean connectionStarted;
    private boolean paused;
    /**
     * Cleared only by end; while it is false, restartConference does nothing and handleErrorRetry
     * reports the error instead of reconnecting.
     */
    private boolean active = true;
    /**
     * Read from a boolean resource in the constructor; when true, pause also silences local and
     * remote audio.
     */
    private boolean backgroundAudioMuteEnabled;
    /**
     * Set by scheduleRetry and by reportConferenceError, cleared by a DTLS connect or a retry;
     * while set, onCallConnected refuses to mark the call active and no further conference error
     * is reported.
     */
    private boolean errorState;
    /**
     * The three camera sets are filled by createCameraCapturer and only ever added to;
     * reportCameraFacing looks names up in them.
     */
    private Set<String> backFacingCameras = new HashSet<>();
    private Set<String> frontFacingCameras = new HashSet<>();
    private Set<String> otherCameras = new HashSet<>();
    /**
     * Null or empty means no participant gating: checkRequiredParticipants then only logs.
     */
    private Set<String> requiredParticipantIds;
    /**
     * Preferred by createCameraCapturer when the enumerator still lists this name.
     */
    private String currentCameraDeviceName;
    /**
     * Handed to setMaxBitrate on every local SDP; it stays null until init copies it from the room
     * data.
     */
    private Integer maxMobileVideoBandwidthKbps = null;
    private RemoteLogger remoteLogger;
    private WebRtcSession peerConnectionClient;
    private WebRtcSignaling appRtcClient;
    /**
     * Non-null only between a room join and a disconnect or hang-up; restartConference rejoins the
     * room when it is null and keeps the room when it is set.
     */
    private WebRtcSignaling.IceServerConfig signalingParameters;
    private WebRtcSignaling.SessionInfo roomParams;
    /**
     * Reset at each room connect attempt; every delay in the logs is measured from it.
     */
    private long connectStartMillis;
    private int iceWebTimeoutSeconds;
    /**
     * disconnect calls clear, which disposes every queued main-thread task and pending retry timer
     * but keeps the container usable.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public WebRtcConferencePlayer(final Context appContext, final EglBase eglContext, final SurfaceViewRenderer localSurfaceViewRenderer, final SurfaceViewRenderer remoteSurfaceViewRenderer, final ConferenceEvents events) {

        this.context = appContext;
        this.conferenceEvents = events;
        this.eglBase = eglContext;
        this.localRenderer = localSurfaceViewRenderer;
        this.remoteRenderer = remoteSurfaceViewRenderer;
        this.signalingParameters = null;
        this.backgroundAudioMuteEnabled = appContext.getResources().getBoolean(R.bool.awsdk_enable_visit_mute_background_audio);
        // The session exists from construction, so init can set its ICE timeout;
        // iceWebTimeoutSeconds is still 0 at this point, and init sets the real value.
        initPeerConnection();
    }

    @Override
    public void init(final VideoConfig config) {
        SdkLogger.debug("VIDEO", TAG, "JoinConferenceRoom");
        SdkLogger.info("VIDEO", TAG, "Using PexipRTCClient.");

        // The signaling client is always a PexipClient, and it reports back to this player through
        // AppRtcEvents.
        appRtcClient = new PexipClient(config, this);
        appRtcClient.setRemoteLogger(remoteLogger);

        final ConferenceRoomData data = config.getConferenceRoomData();
        final String serverUrl = data.getUrl();
        final String roomIdentifier = data.getRoomId();
        final String roomPassword = data.getPassword();

        final String displayName = data.getDisplayName();
        metrics.setVideoPlatform(data.getModalityType());
        maxMobileVideoBandwidthKbps = data.getMaxMobileVideoBandwidthKbps();
        iceWebTimeoutSeconds = data.getIceWebTimeoutSeconds();
        // The session already exists, so the timeout is applied here; sessions rebuilt later by
        // initPeerConnection read the stored iceWebTimeoutSeconds.
        peerConnectionClient.setIceTimeout(iceWebTimeoutSeconds);

        roomParams = new WebRtcSignaling.SessionInfo(serverUrl, roomIdentifier, roomPassword, displayName);

        // connectToRoom is posted to the main thread instead of running inline; a disconnect
        // before it runs cancels it through disposables.
        disposables.add(Completable.complete().observeOn(AndroidSchedulers.mainThread()).subscribe(this::connectToRoom));
    }

    @Override
    public void updateRequiredParticipantIds(final Set<String> requiredParticipantIds) {
        SdkLogger.debug("VIDEO", TAG, "updateRequiredParticipantIds");

        if (requiredParticipantIds != null) {
            // Sets are compared by content, so passing an equal set again skips the re-check; a
            // new set triggers checkRequiredParticipants at once.
            if (!requiredParticipantIds.equals(this.requiredParticipantIds)) {
                SdkLogger.debug("VIDEO", TAG, "requiredParticipantIds updated");

                this.requiredParticipantIds = requiredParticipantIds;
                checkRequiredParticipants();
            }
        } else {
            // A null set clears gating without a check, so a paused call stays paused until
            // another trigger.
            this.requiredParticipantIds = null;
        }

    }

    @Override
    public void pause() {
        SdkLogger.debug("VIDEO", TAG, "pause");

        // Acts once per started connection: the paused flag is set first, so a second pause before
        // resume does nothing.
        if (peerConnectionClient != null && connectionStarted && !paused) {
            SdkLogger.debug("VIDEO", TAG, "Stop video");

            paused = true;
            peerConnectionClient.stopCapture();

            peerConnectionClient.setVideoEnabled(false);

            // Audio is silenced only when the resource flag allows it; otherwise a paused call
            // keeps its audio.
            if (backgroundAudioMuteEnabled) {
                peerConnectionClient.setLocalAudioEnabled(false);
                peerConnectionClient.setRemoteAudioEnabled(false);
            }
        }
    }

    @Override
    public void resume() {
        SdkLogger.debug("VIDEO", TAG, "resume");

        if (peerConnectionClient != null && connectionStarted && paused) {
            SdkLogger.debug("VIDEO", TAG, "Start video");

            paused = false;

            peerConnectionClient.setVideoEnabled(true);

            if (backgroundAudioMuteEnabled) {
                peerConnectionClient.setLocalAudioEnabled(!microphoneMuted);
                peerConnectionClient.setRemoteAudioEnabled(!audioMuted);
            }

            // Capture and audio restart only where the user has not muted them, so resume never
            // overrides a user mute.
            if (!cameraMuted) {
                peerConnectionClient.restartCapture();
            }
        }
    }

    @Override
    public void reload() {
        SdkLogger.debug("VIDEO", TAG, "reload");
        // Counted as a manual refresh, distinct from the auto refresh counted in
        // restartConference.
        metrics.incrementManualRefreshCount();
        pause();
        // disconnect closes signaling and nulls signalingParameters, so the restart that follows
        // rejoins the room through reconnectToRoom rather than reusing it.
        disconnect();
        // reconnect closes a live session and leaves the restart to resetPeerConnection, which
        // onClosed schedules; with no session it restarts at once.
        reconnect();
    }

    @Override
    public void end() {
        SdkLogger.debug("VIDEO", TAG, "close");
        // Cleared before anything else, so a restart or retry reached through the close below does
        // not reconnect.
        active = false;
        metrics.setConferenceActive(false);
        disconnect();

        if (peerConnectionClient != null) {
            peerConnectionClient.close(false);
        }
    }

    @Override
    public void release() {
        SdkLogger.debug("VIDEO", TAG, "release");
        // end runs first so the call is shut down before the renderers and EGL context it draws
        // into are released.
        end();

        if (localRenderer != null) {
            localRenderer.release();
            localRenderer = null;
        }
        if (remoteRenderer != null) {
            remoteRenderer.release();
            remoteRenderer = null;
        }

        // A failure releasing eglBase is only logged, so the remaining cleanup still runs.
        try {
            eglBase.release();
            eglBase = null;
        } catch (final RuntimeException e) {
            SdkLogger.debug("VIDEO", TAG, "Error trying to release eglBase", e);
        }

        if (localVideoSink != null) {
            // Detaching the local proxy makes later frames drop instead of reaching the released
            // renderer.
            localVideoSink.setTarget(null);
        }
        conferenceEvents = null;
        appRtcClient = null;
        peerConnectionClient = null;

        // Static release on the session class, run after the instance reference is dropped.
        WebRtcSession.release();
    }

    @Override
    public void setRemoteLogger(final RemoteLogger logger) {
        remoteLogger = logger;
    }

    @Override
    public void muteMicrophone(final boolean muted) {
        SdkLogger.debug("VIDEO", TAG, "mute microphone muted=" + muted);

        // The field is read once into a local; if there is no session the flag is not updated and
        // no event fires.
        final WebRtcSession pc = peerConnectionClient;

        if (pc != null) {
            microphoneMuted = muted;
            pc.setLocalAudioEnabled(!muted);
            conferenceEvents.onConferenceMicrophoneMuted(muted);
        }
    }

    @Override
    public void muteAudio(final boolean muted) {
        SdkLogger.debug("VIDEO", TAG, "mute audio muted=" + muted);

        final WebRtcSession pc = peerConnectionClient;

        // Same pattern as muteMicrophone, but for remote playback; resume later restores the
        // stored flag.
        if (pc != null) {
            audioMuted = muted;
            pc.setRemoteAudioEnabled(!muted);
            conferenceEvents.onConferenceAudioMuted(muted);
        }
    }

    @Override
    public void muteCamera(final boolean muted) {
        SdkLogger.debug("VIDEO", TAG, "mute camera muted=" + muted);

        final WebRtcSession pc = peerConnectionClient;

        if (pc != null) {
            // Only a real change acts: muting an already muted camera, or the reverse, just fires
            // the event again.
            if (muted && !cameraMuted) {
                pc.stopCapture();
                localRenderer.setVisibility(View.INVISIBLE);
                localVideoSink.setTarget(null);
                // The image is cleared after detaching the sink so the last frame is not shown
                // when the view becomes visible again.
                localRenderer.clearImage();
                cameraMuted = true;
                announceCameraState(false);
            } else if (!muted && cameraMuted) {
                // Cleared before the sink is reattached, so no stale frame appears before capture
                // restarts.
                localRenderer.clearImage();
                localVideoSink.setTarget(localRenderer);
                localRenderer.setVisibility(View.VISIBLE);

                peerConnectionClient.restartCapture();

                cameraMuted = false;
                announceCameraState(true);
            }

            // Fired for every call with a session, whether or not the state changed.
            conferenceEvents.onConferenceCameraMuted(muted);
        }
    }

    @Override
    public void switchCamera() {
        SdkLogger.debug("VIDEO", TAG, "switch camera");

        final WebRtcSession pc = peerConnectionClient;

        if (pc != null) {
            // The new camera's facing is reported through the onCameraOpening handler installed by
            // createCameraCapturer.
            pc.switchCamera();
        }
    }

    @Override
    public void setCurrentCameraDeviceName(final String deviceName) {
        // Used only the next time createCameraCapturer picks a device.
        currentCameraDeviceName = deviceName;
    }

    @Override
    public void onConnectedToRoom(final WebRtcSignaling.IceServerConfig params) {
        SdkLogger.debug("VIDEO", TAG, "onConnectedToRoom");
        // A null config throws here at once rather than being posted to the main thread.
        Objects.requireNonNull(params, "value is null");
        disposables.add(Single.just(params).observeOn(AndroidSchedulers.mainThread()).subscribe(this::handleConnectedToRoom));
    }

    @Override
    public void onError(final String description) {
        SdkLogger.debug("VIDEO", TAG, "Peer connection error=" + description);

        logEvent("WebRTCClientEvent - Peer Connection - Received error event with message " + description);
        // Errors from signaling are not reported straight away; scheduleRetry marks the error and
        // retries after five seconds.
        scheduleRetry(description);
    }

    @Override
    public void onMainSpeakerChanged(final String participantId, final String name) {

        // Posted so the listener is called on the main thread.
        disposables.add(Completable.complete().observeOn(AndroidSchedulers.mainThread()).subscribe(
                () -> notifySpeakerChanged(participantId, name)));

    }

    @Override
    public void onStats(final RTCStatsReport reports) {
    }

    @Override
    public void onWebRtcError(final String description) {
        // Unlike onError, this goes straight to reportError with no retry.
        reportError(description);
    }

    @Override
    public void onDisconnected() {
        SdkLogger.debug("VIDEO", TAG, "onDisconnected");
        // A DTLS disconnect leads to handleDtlsDisconnected, which drops the room and reconnects.
        disposables.add(Completable.complete().observeOn(AndroidSchedulers.mainThread()).subscribe(this::handleDtlsDisconnected));
    }

    @Override
    public void onDisconnected(final String description) {

        SdkLogger.debug("VIDEO", TAG, "onChannelClose");
        // Channel close is treated as a remote hang-up, with the description kept as the failure
        // reason.
        disposables.add(Completable.complete().observeOn(AndroidSchedulers.mainThread()).subscribe(() -> onRemoteHangUp(description)));

    }

    @Override
    public void onClosed() {
        SdkLogger.debug("VIDEO", TAG, "Peer connection closed.");
        logEvent("WebRTCClientEvent - Peer Connection - Received closed event");
        // Every close of the session, including ones started by reconnect, end and reload, reaches
        // resetPeerConnection.
        disposables.add(Completable.complete().observeOn(AndroidSchedulers.mainThread()).subscribe(this::resetPeerConnection));
    }

    @Override
    public void onIceFailed() {

        SdkLogger.debug("VIDEO", TAG, "onIceConnectionError");

        logEvent("WebRTCClientEvent - ICE Connection - Received failed event");
        // Handled like a signaling error: marked, then retried after five seconds.
        scheduleRetry("ICE connection failed");

    }

    @Override
    public void onIceDisconnected() {
        SdkLogger.debug("VIDEO", TAG, "onIceDisconnected");
        // Only logged; no reconnect starts here, and a later failure arrives through onIceFailed.
        logEvent("WebRTCClientEvent - ICE Connection - Received disconnected event");
    }

    @Override
    public void onConnected() {
        SdkLogger.debug("VIDEO", TAG, "onConnected");
        // The delay is taken on the callback thread before posting, so it excludes time spent
        // queued for the main thread.
        final long delta = System.currentTimeMillis() - connectStartMillis;
        disposables.add(Completable.complete().observeOn(AndroidSchedulers.mainThread()).subscribe(() -> onDtlsConnected(delta)));
    }

    @Override
    public void onIceConnected() {
        final long delta = System.currentTimeMillis() - connectStartMillis;
        SdkLogger.debug("VIDEO", TAG, "onIceConnected. delay=" + delta + "ms");
        logEvent("WebRTCClientEvent - ICE Connection - Received connected event");
    }

    @Override
    public void onLocalSdp(final SessionDescription sdp) {
        SdkLogger.debug("VIDEO", TAG, "onLocalDescription");
        // Measured before posting, for the same reason as in onConnected.
        final long offerDelay = System.currentTimeMillis() - connectStartMillis;

        Objects.requireNonNull(sdp, "value is null");
        disposables.add(
                Single.just(sdp).observeOn(AndroidSchedulers.mainThread()).subscribe(localSdp -> sendDescription(offerDelay, localSdp)));

        // Called directly on the callback thread on every local SDP, with the bandwidth from init,
        // which may be null.
        peerConnectionClient.setMaxBitrate(maxMobileVideoBandwidthKbps);
    }

    @Override
    public void onIceGatheringDone() {
        SdkLogger.debug("VIDEO", TAG, "onIceGatheringComplete");
        logEvent("WebRTCClientEvent - ICE Gathering - Received complete event");
        disposables.add(Completable.complete().observeOn(AndroidSchedulers.mainThread()).subscribe(this::handleIceGatheringComplete));
    }

    @Override
    public void onIceCandidate(final IceCandidate candidate) {
        SdkLogger.debug("VIDEO", TAG, "onIceCandidate");
        Objects.requireNonNull(candidate, "value is null");
        // Each candidate is forwarded to signaling on the main thread.
        disposables.add(Single.just(candidate).observeOn(AndroidSchedulers.mainThread()).subscribe(this::sendIceCandidate));
    }

    @Override
    public void onIceCandidatesRemoved(final IceCandidate[] candidates) {
        SdkLogger.debug("VIDEO", TAG, "onIceCandidatesRemoved");
        Objects.requireNonNull(candidates, "value is null");
        // Removed candidates are forwarded as one batch.
        disposables.add(Single.just(candidates).observeOn(AndroidSchedulers.mainThread()).subscribe(this::sendIceCandidates));
    }

    @Override
    public void onRemoteDescription(final SessionDescription sdp) {
        SdkLogger.debug("VIDEO", TAG, "onRemoteDescription");
        final long delta = System.currentTimeMillis() - connectStartMillis;
        Objects.requireNonNull(sdp, "value is null");
        disposables.add(Single.just(sdp).observeOn(AndroidSchedulers.mainThread()).subscribe(remoteSdp -> receiveDescription(delta, remoteSdp)));
    }

    @Override
    public void onParticipantsChanged() {
        SdkLogger.debug("VIDEO", TAG, "onParticipantsChanged");

        // Runs directly on the calling thread, unlike the other callbacks, which post their work.
        checkRequiredParticipants();
    }

    private void onDtlsConnected(final long delta) {
        SdkLogger.debug("VIDEO", TAG, "DTLS connected, delay=" + delta + "ms");
        // Cleared before onCallConnected, which refuses to start the call while an error is
        // marked; a retried call that reaches DTLS therefore becomes active.
        errorState = false;
        onCallConnected();
    }

    private void announceCameraState(final boolean enabled) {
        // Speaks the camera state for accessibility through the local renderer, so localRenderer
        // must still be set.
        localRenderer.announceForAccessibility(context.getString(enabled ? R.string.awsdk_visit_camera_activated_wcag : R.string.awsdk_visit_camera_deactivated_wcag));
    }

    private void sendDescription(final long offerDelay, final SessionDescription localSdp) {
        if (appRtcClient != null) {
            SdkLogger.debug("VIDEO", TAG, "Sending " + localSdp.type + ", delay=" + offerDelay + "ms");
            // The local description is handed to the signaling client through its
            // setRemoteDescription method; after release appRtcClient is null and nothing is sent.
            appRtcClient.setRemoteDescription(localSdp);
        }
    }

    private void sendIceCandidate(final IceCandidate candidate) {
        if (appRtcClient != null) {
            appRtcClient.addIceCandidate(candidate);
        }
    }

    private void sendIceCandidates(final IceCandidate[] candidates) {
        if (appRtcClient != null) {
            appRtcClient.addIceCandidates(candidates);
        }
    }

    private void receiveDescription(final long offerDelay, final SessionDescription remoteSdp) {
        if (peerConnectionClient == null) {
            SdkLogger.error("VIDEO", TAG, "Received remote SDP for non-initialized peer connection.");
            return;
        }
        SdkLogger.debug("VIDEO", TAG, "Received remote " + remoteSdp.type + ", delay=" + offerDelay + "ms");
        // The remote answer or offer is applied to the session only if a session exists; otherwise
        // the error is logged and the SDP is dropped.
        peerConnectionClient.setRemoteDescription(remoteSdp);
    }

    private void handleConnectedToRoom(final WebRtcSignaling.IceServerConfig params) {
        SdkLogger.debug("VIDEO", TAG, "onConnectedToRoomInternal");

        // Stored before checkRequiredParticipants, because startConference only acts when
        // signalingParameters is set.
        signalingParameters = params;
        // userConnected true is what allows checkRequiredParticipants to make the initial start.
        metrics.setUserConnected(true);
        conferenceEvents.onJoinedConference(signalingParameters.serverUrl, metrics);

        checkRequiredParticipants();
    }

    private void notifySpeakerChanged(final String participantId, final String name) {

        conferenceEvents.onConferenceSpeakerChanged(participantId, name);
    }

    private void retryAfterError(final String description) {
        handleErrorRetry(description);
    }

    private void onRemoteHangUp(final String description) {
        SdkLogger.debug("VIDEO", TAG, "Remote end hung up; dropping PeerConnection");

        // Clearing the config makes restartConference take the reconnectToRoom path and rejoin the
        // room.
        signalingParameters = null;
        metrics.setUserConnected(false);

        // conferenceActive flips to false here, so a second disconnect event for the same call is
        // not sent.
        if (metrics.isConferenceActive()) {
            metrics.setFailureReason(description);
            metrics.setConferenceActive(false);
            conferenceEvents.onConferenceDisconnected(metrics);
        }

        reconnect();
    }

    private void handleDtlsDisconnected() {
        SdkLogger.debug("VIDEO", TAG, "DTLS disconnected");
        // Same handling as onRemoteHangUp with a fixed reason.
        signalingParameters = null;
        metrics.setUserConnected(false);

        if (metrics.isConferenceActive()) {
            metrics.setFailureReason("DTLS disconnected");
            metrics.setConferenceActive(false);
            conferenceEvents.onConferenceDisconnected(metrics);
        }

        reconnect();
    }

    private void handleIceGatheringComplete() {
        SdkLogger.debug("VIDEO", TAG, "ICE Gathering complete");

        if (appRtcClient != null) {
            // The signaling client is disposed first; a further offer is then requested only when
            // a session and room config exist and relayOnly is false.
            appRtcClient.dispose();

            if (peerConnectionClient != null && signalingParameters != null) {
                if (!signalingParameters.relayOnly) {
                    SdkLogger.debug("VIDEO", TAG, "Creating OFFER...");
                    peerConnectionClient.requestOffer();
                }
            }

        }

    }

    private void resetPeerConnection() {
        if (metrics.isConferenceActive()) {
            metrics.setFailureReason("Peer connection closed");
            metrics.setConferenceActive(false);
            conferenceEvents.onConferenceDisconnected(metrics);
        }

        if (peerConnectionClient != null) {
            // The stats timer is stopped before the reference is dropped; the null session makes
            // restartConference or reconnectToRoom build a new one through initPeerConnection.
            peerConnectionClient.setStatsTimer(false, 1000);
            peerConnectionClient = null;
        }

        restartConference();
    }

    private void reportCameraFacing(final String cameraName) {
        // 1 = front facing, 2 = back facing, 3 = other, 0 = unknown camera
        final int type;
        // Lookup order is front, back, then other; a name found only in backFacingCameras yields
        // 2, and a name in no set yields 0.
        if (frontFacingCameras.contains(cameraName)) {
            type = 1;
        } else if (backFacingCameras.contains(cameraName)) {
            type = 2;
        } else if (otherCameras.contains(cameraName)) {
            type = 3;
        } else {
            type = 0;
        }

        // Posted so notifyCameraSwitched runs on the main thread, as its comment requires.
        disposables.add(Single.just(type).observeOn(AndroidSchedulers.mainThread()).subscribe(t -> notifyCameraSwitched(cameraName, t)));
    }

    // Should be called from UI thread
    private void notifyCameraSwitched(final String cameraName, final Integer type) {
        conferenceEvents.onConferenceCameraSwitched(type, cameraName);
    }

    private void reconnect() {
        SdkLogger.debug("VIDEO", TAG, "reconnect");
        if (peerConnectionClient != null) {
            // A live session is only closed here; the restart follows through onClosed and
            // resetPeerConnection.
            peerConnectionClient.close(false);
        } else {
            restartConference();
        }

    }

    private void connectToRoom() {
        SdkLogger.debug("VIDEO", TAG, "Connect to Room");
        // Guards calls made before init has created the signaling client.
        if (appRtcClient == null) {
            SdkLogger.error("VIDEO", TAG, "AppRTC client is not allocated for a call.");
            reportError("AppRTC client is not allocated for a call.");
            return;
        }
        connectStartMillis = System.currentTimeMillis();
        appRtcClient.applyConfig(roomParams);
    }

    private void reconnectToRoom() {
        SdkLogger.debug("VIDEO", TAG, "Reconnect to Room");
        if (peerConnectionClient == null) {
            // Rebuilds the session if resetPeerConnection dropped it, then rejoins with the stored
            // roomParams; with no signaling client it silently does nothing.
            initPeerConnection();
        }
        if (appRtcClient != null) {
            connectStartMillis = System.currentTimeMillis();
            appRtcClient.applyConfig(roomParams);
        }
    }

    private void restartConference() {
        // After end, no restart happens.
        if (active) {
            SdkLogger.debug("VIDEO", TAG, "Restart conference");

            metrics.incrementAutoRefreshCount();
            // The mute is forgotten on restart, so pause and resume will restart capture on the
            // new session.
            cameraMuted = false;

            // Without a room config the room is rejoined, and the call starts later through
            // handleConnectedToRoom; with one, the room is kept and the call starts again
            // directly.
            if (signalingParameters == null) {
                reconnectToRoom();
            } else {
                if (peerConnectionClient == null) {
                    initPeerConnection();
                }

                disposables.add(Completable.complete().observeOn(AndroidSchedulers.mainThread()).subscribe(this::startConferenceInternal));
            }

        }
    }

    private void startConference() {
        SdkLogger.debug("VIDEO", TAG, "Start conference");
        // Does nothing until the room has been joined.
        if (signalingParameters != null) {
            disposables.add(Completable.complete().observeOn(AndroidSchedulers.mainThread()).subscribe(this::startConferenceInternal));
        }
    }

    private void startConferenceInternal() {
        SdkLogger.debug("VIDEO", TAG, "start conference internal");
        if (signalingParameters == null) {
            SdkLogger.error("VIDEO", TAG, "Cannot handle onStartedConferenceInternal without appRTCClientParameters.");
            // Both guards report through onWebRtcError, which goes to reportError with no retry.
            onWebRtcError("No appRTC client parameters");
            return;
        }
        if (peerConnectionClient == null) {
            SdkLogger.error("VIDEO", TAG, "Cannot handle onStartedConferenceInternal without a peer connection client.");
            onWebRtcError("No peer connection client");
            return;
        }
        connectionStarted = true;
        final long delay = System.currentTimeMillis() - connectStartMillis;
        SdkLogger.debug("VIDEO", TAG, "Creating peer connection, delay=" + delay + "ms");
        final VideoCapturer videoCapturer = createVideoCapturer();
        if (videoCapturer == null) {
            SdkLogger.error("VIDEO", TAG, "Cannot create video capture.");
            onWebRtcError("No video capture");
            return;
        }

        // The same local proxy and the growing remote sink list are passed each time, so the
        // renderers keep receiving frames across rebuilt sessions.
        peerConnectionClient.createPeerConnection(localVideoSink, remoteVideoSinks, videoCapturer, signalingParameters);
        SdkLogger.debug("VIDEO", TAG, "Creating OFFER...");
        peerConnectionClient.requestOffer();
    }

    private void disconnect() {
        SdkLogger.debug("VIDEO", TAG, "disconnect");
        if (appRtcClient != null) {
            // Signaling state is reset only when a signaling client exists; pending tasks are
            // cleared in either case.
            metrics.setUserConnected(false);
            appRtcClient.close();
            signalingParameters = null;
        }
        // Drops queued callbacks, including a pending retry timer, so nothing from the old
        // connection runs after it.
        disposables.clear();
    }

    private VideoCapturer createVideoCapturer() {
        SdkLogger.debug("VIDEO", TAG, "Create Video Capturer");
        String errorMessage = null;
        VideoCapturer videoCapturer = null;

        // A denied camera permission stops here, before any enumerator is built.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            errorMessage = "Permission denied to camera";
        } else {
            final CameraEnumerator enumerator;
            // Camera2 is used when the device supports it, otherwise the Camera1 enumerator.
            if (isCamera2Supported()) {
                SdkLogger.debug("VIDEO", TAG, "Creating capturer using camera2 API.");
                enumerator = new Camera2Enumerator(context);
            } else {
                SdkLogger.debug("VIDEO", TAG, "Creating capturer using camera1 API.");
                enumerator = new Camera1Enumerator(true);
            }
            videoCapturer = createCameraCapturer(enumerator);
            if (videoCapturer == null) {
                errorMessage = "Failed to open camera";
            }
        }

        // Both failures are reported through reportError, and null tells startConferenceInternal
        // to stop.
        if (errorMessage != null) {
            reportError(errorMessage);
            return null;
        }

        return videoCapturer;
    }

    private void initPeerConnection() {
        SdkLogger.debug("VIDEO", TAG, "Init peer connection client.");

        // A new session has not started, so both flags are reset to let pause, resume and the
        // initial start logic work again.
        connectionStarted = false;
        paused = false;
        final ProxyVideoSink remoteSink = new ProxyVideoSink();
        remoteVideoSinks.add(remoteSink);

        peerConnectionClient = new WebRtcSession(context, eglBase, this);
        peerConnectionClient.setIceTimeout(iceWebTimeoutSeconds);

        final PeerConnectionFactory.Options options = new PeerConnectionFactory.Options();
        // The factory is created with default options before any peer connection can be built.
        peerConnectionClient.createPeerConnectionFactory(options);

        // The local proxy is re-aimed at the preview each time, undoing any mute detach from the
        // previous session.
        localVideoSink.setTarget(localRenderer);
        remoteSink.setTarget(remoteRenderer);
    }

    private void checkRequiredParticipants() {
        final Completable completable = Completable.complete();
        SdkLogger.debug("VIDEO", TAG, "checkRequiredParticipantsJoinedConference");

        final boolean requiredParticipantsConnected;

        // Reported as an error because the participant check needs the signaling client.
        if (appRtcClient == null) {
            SdkLogger.error("VIDEO", TAG, "AppRTC client is not allocated");
            reportError("AppRTC client is not allocated");
            return;
        }

        if (requiredParticipantIds != null && !requiredParticipantIds.isEmpty()) {

            // A true result from setPreferredCodecs with the required ids is taken to mean all
            // required participants are present.
            if (appRtcClient.setPreferredCodecs(requiredParticipantIds)) {
                requiredParticipantsConnected = true;
                metrics.setRequiredParticipantsConnected(requiredParticipantsConnected);

                // Initial start: the room is joined but no call has begun, so the conference is
                // started and nothing else is done.
                if (metrics.isUserConnected() && !connectionStarted) {
                    // initial connect - start conference
                    startConference();
                    return;
                }

                // A paused call with everyone back is resumed and the listener told on the main
                // thread.
                if (paused) {
                    resume();
                    disposables.add(completable.observeOn(AndroidSchedulers.mainThread()).subscribe(this::notifyAllParticipantsJoined));
                }
            } else if (connectionStarted && !paused) {
                // check if call in progress - pause video
                requiredParticipantsConnected = false;
                metrics.setRequiredParticipantsConnected(requiredParticipantsConnected);
                pause();
                disposables.add(completable.observeOn(AndroidSchedulers.mainThread()).subscribe(this::notifyParticipantLeft));
            }

        } else {
            SdkLogger.info("VIDEO", TAG, "Required participant ids not set");
        }
    }

    private void notifyAllParticipantsJoined() {
        conferenceEvents.onConferenceAllRequiredParticipantsJoined(metrics);
    }

    private void notifyParticipantLeft() {
        conferenceEvents.onConferenceRequiredParticipantLeft(metrics);
    }

    private void onCallConnected() {
        SdkLogger.debug("VIDEO", TAG, "Call connected");
        final long delta = System.currentTimeMillis() - connectStartMillis;
        SdkLogger.info("VIDEO", TAG, "Call connected: delay=" + delta + "ms");

        // An error marked since the connect attempt blocks activation, and the connect is reported
        // as an error instead.
        if (peerConnectionClient != null && !errorState) {
            peerConnectionClient.setStatsTimer(true, 1000);

            // A null url is passed when the room config has already been cleared.
            final String url = signalingParameters != null ? signalingParameters.serverUrl : null;
            metrics.setConferenceActive(true);
            conferenceEvents.onConferenceStarted(url, metrics);

        } else {

            SdkLogger.warn("VIDEO", TAG, "Call is connected in closed or error state");
            reportError("Call is connected in closed or error state");
        }

    }

    private boolean isCamera2Supported() {
        return Camera2Enumerator.isSupported(context);
    }

    private VideoCapturer createCameraCapturer(final CameraEnumerator enumerator) {
        final String[] deviceNames = enumerator.getDeviceNames();

        // scan all devices
        for (final String deviceName : deviceNames) {
            // Each device goes into exactly one set: front first, then back, otherwise other.
            if (enumerator.isFrontFacing(deviceName)) {
                frontFacingCameras.add(deviceName);
            } else if (enumerator.isBackFacing(deviceName)) {
                backFacingCameras.add(deviceName);
            } else {
                otherCameras.add(deviceName);
            }
        }

        final String deviceName;

        // The remembered camera wins only if it is still listed; otherwise the first front, back
        // or other name is taken, and with several in one HashSet which one comes first is not
        // fixed.
        if (currentCameraDeviceName != null && Arrays.asList(deviceNames).contains(currentCameraDeviceName)) {
            deviceName = currentCameraDeviceName;
            SdkLogger.debug("VIDEO", TAG, "Creating current camera device name for capturer.");
        } else if (!frontFacingCameras.isEmpty()) {
            deviceName = frontFacingCameras.iterator().next();
            SdkLogger.debug("VIDEO", TAG, "Creating front facing camera device name for capturer.");
        } else if (!backFacingCameras.isEmpty()) {
            deviceName = backFacingCameras.iterator().next();
            SdkLogger.debug("VIDEO", TAG, "Creating back facing camera device name for capturer.");
        } else if (!otherCameras.isEmpty()) {
            deviceName = otherCameras.iterator().next();
            SdkLogger.debug("VIDEO", TAG, "Creating other camera device name for capturer.");
        } else {
            deviceName = null;
            SdkLogger.debug("VIDEO", TAG, "No camera found.");
        }

        if (deviceName != null) {
            final CameraVideoCapturer videoCapturer =
                    enumerator.createCapturer(
                            deviceName,
                            new CameraVideoCapturer.CameraEventsHandler() {
                                @Override
                                public void onCameraError(final String errorDescription) {
                                    SdkLogger.error("VIDEO", TAG, "Camera error=" + errorDescription);
                                }

                                @Override
                                public void onCameraDisconnected() {
                                    SdkLogger.debug("VIDEO", TAG, "Camera disconnected");
                                }

                                @Override
                                public void onCameraFreezed(final String errorDescription) {
                                    SdkLogger.debug("VIDEO", TAG, "Camera freezed=" + errorDescription);
                                }

                                @Override
                                public void onCameraOpening(final String cameraName) {

                                    SdkLogger.debug("VIDEO", TAG, "Camera opening=" + cameraName);
                                    // The only handler callback with an effect: it classifies the
                                    // opened camera and tells the listener.
                                    forwardCameraOpening(WebRtcConferencePlayer.this, cameraName);
                                }

                                @Override
                                public void onFirstFrameAvailable() {
                                    SdkLogger.debug("VIDEO", TAG, "Camera first frame available");
                                }

                                @Override
                                public void onCameraClosed() {
                                    SdkLogger.debug("VIDEO", TAG, "Camera closed");
                                }
                            });

            if (videoCapturer != null) {
                return videoCapturer;
            }
        }
        return null;
    }

    public static void forwardCameraOpening(final WebRtcConferencePlayer player, final String cameraName) {
        // Static bridge used from the anonymous camera handler to reach the private
        // reportCameraFacing.
        player.reportCameraFacing(cameraName);
    }

    private void reportError(final String description) {
        SdkLogger.debug("VIDEO", TAG, "report error:" + description);
        Objects.requireNonNull(description, "value is null");
        // Posted to the main thread, where reportConferenceError decides whether the error is
        // actually delivered.
        disposables.add(Single.just(description).observeOn(AndroidSchedulers.mainThread()).subscribe(this::reportConferenceError));
    }

    private void scheduleRetry(final String description) {
        // keep the error state set so the player is not set active again before the retry runs
        errorState = true;
        // The timer runs on the main thread. For example, errors at 0s and 2s schedule retries at
        // 5s and 7s; the first clears errorState and reconnects, so the second finds it clear and
        // does nothing.
        disposables.add(Completable.timer(5L, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe(() -> retryAfterError(description)));
    }

    private void handleErrorRetry(final String description) {
        // A cleared errorState means a connect or an earlier retry already recovered, so this
        // retry does nothing.
        if (errorState) {
            if (active) {
                // still active, retries the whole web session
                errorState = false;
                reconnect();
            } else {
                // not active anymore, report error
                reportError(description);
            }
        }
    }

    private void reportConferenceError(final String errorMessage) {
        // Reports at most once until errorState is cleared, and stays silent while the user is in
        // the room but the conference is not yet active.
        if (!errorState && (!metrics.isUserConnected() || metrics.isConferenceActive())) {
            SdkLogger.error("VIDEO", TAG, errorMessage);
            errorState = true;
            conferenceEvents.onConferenceError(new ConferenceError(errorMessage));
        }
    }

    private void logEvent(final String description) {
        // Without a remote logger, events are dropped.
        if (remoteLogger != null) {
            remoteLogger.log(description);
        }
    }

    public static String getTag() {
        // Exposes the log tag shared by this class and its proxies.
        return TAG;
    }

    /**
     * Forwards frames to a swappable target; both methods are synchronized so a target change
     * cannot interleave with frame delivery, and a null target drops frames with a debug log.
     */
    public static class ProxyVideoSink implements VideoSink {
        private VideoSink target;

        /**
         * Private, so only the enclosing player creates proxies.
         */
        private ProxyVideoSink() {
        }

        @Override
        synchronized public void onFrame(final VideoFrame frame) {
            if (target == null) {
                SdkLogger.debug("VIDEO", TAG, "Dropping frame in proxy because target is null.");
                return;
            }

            target.onFrame(frame);
        }

        synchronized public void setTarget(final VideoSink target) {
            this.target = target;
        }
    }
}

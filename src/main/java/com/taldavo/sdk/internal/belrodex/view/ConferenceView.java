/*
 * Hosts a WebRTC video call inside a FrameLayout. Callers set a VideoConfig and a ConferenceEvents
 * listener, then call joinConference directly or through setActive(true). Joining builds two
 * SurfaceViewRenderers, a centered remote view and a small mirrored picture-in-picture view at the
 * top end, and hands them with a shared EGL context to a WebRtcConferencePlayer. The player
 * reports back through the ConferenceEvents methods this view implements; each one logs, shows or
 * hides the view for some events, and forwards to the listener when one is set. Control calls are
 * passed to the player, and most of them do nothing while no player exists.
 */
package com.taldavo.sdk.internal.belrodex.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.taldavo.sdk.internal.logging.RemoteLogger;
import com.taldavo.sdk.internal.util.SdkLogger;
import com.taldavo.sdk.internal.webrtc.WebRtcConferencePlayer;
import com.taldavo.sdk.internal.belrodex.config.VideoConfig;
import com.taldavo.sdk.internal.belrodex.player.ConferenceError;
import com.taldavo.sdk.internal.belrodex.player.ConferenceEvents;
import com.taldavo.sdk.internal.belrodex.player.ConferencePlayer;
import com.taldavo.sdk.internal.belrodex.player.ConferencePlayerMetrics;

import rtc.egl.EglBaseProvider;

import java.util.Set;

import org.melvirio.android.ascn.onlinecare.R;
import org.webrtc.EglBase;
import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;

/**
 * A customized ViewGroup class for establishing & managing the conference room and calls
 * <p>
 */
public class ConferenceView extends FrameLayout implements ConferenceEvents {

    private static final String TAG = ConferenceView.class.getName();

    /**
     * Null until joinConference passes its checks and again after destroy; most methods treat null
     * as "not joined" and return without acting.
     */
    @Nullable
    private ConferencePlayer conferencePlayer;
    /**
     * Every player callback is forwarded here; when it is null, events and errors are only logged.
     */
    @Nullable
    private ConferenceEvents conferenceEventListener;
    @Nullable
    private RemoteLogger remoteLogger;
    /**
     * A single EGL base from the provider initializes both renderers and is given to the player,
     * so they all share one EGL context.
     */
    @Nullable
    private EglBase eglBase;
    @Nullable
    private SurfaceViewRenderer remoteVideoRenderer;
    /**
     * Typed as View, so each renderer call on it needs a cast to SurfaceViewRenderer.
     */
    @Nullable
    private View pipVideoRenderer;
    @Nullable
    private VideoConfig videoConfig;

    /**
     * Stored so that a scaling type set before joining is applied when the remote renderer is
     * created.
     */
    @NonNull
    private RendererCommon.ScalingType scalingType = RendererCommon.ScalingType.SCALE_ASPECT_BALANCED;

    public ConferenceView(@NonNull final Context context) {
        super(context);
    }

    public ConferenceView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
    }

    public ConferenceView(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    public ConferenceView(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @NonNull
    private ConferencePlayer createConferencePlayer() {
        SdkLogger.debug("VISIT", TAG, "Creating AppRTC conference player");

        eglBase = EglBaseProvider.getEglBase();

        remoteVideoRenderer = new SurfaceViewRenderer(getContext());
        final LayoutParams remoteVideoViewParams = createMainVideoParams();

        pipVideoRenderer = new SurfaceViewRenderer(getContext());
        final LayoutParams pipVideoViewParams = createPipVideoParams();

        addView(remoteVideoRenderer, remoteVideoViewParams);
        addView(pipVideoRenderer, pipVideoViewParams);

        // Null means no RendererEvents callback. The picture-in-picture renderer below is drawn as
        // a media overlay above the remote surface, with hardware scaling on and mirroring.
        remoteVideoRenderer.init(eglBase.getEglBaseContext(), null);
        remoteVideoRenderer.setScalingType(scalingType);
        // Hardware scaling is off for the remote view and on for the picture-in-picture view.
        remoteVideoRenderer.setEnableHardwareScaler(false);

        ((SurfaceViewRenderer) pipVideoRenderer).init(eglBase.getEglBaseContext(), null);
        ((SurfaceViewRenderer) pipVideoRenderer).setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
        ((SurfaceViewRenderer) pipVideoRenderer).setZOrderMediaOverlay(true);
        ((SurfaceViewRenderer) pipVideoRenderer).setEnableHardwareScaler(true);
        ((SurfaceViewRenderer) pipVideoRenderer).setMirror(true);
        // The background drawable is set on the picture-in-picture view.
        pipVideoRenderer.setBackgroundResource(R.drawable.awsdk_bg_visit_console_pip_background);

        // The player gets the application context, and this view as its ConferenceEvents sink, so
        // every player callback passes through the overrides below before it reaches the listener.
        return new WebRtcConferencePlayer(getContext().getApplicationContext(),
                eglBase, ((SurfaceViewRenderer) pipVideoRenderer), remoteVideoRenderer, this);
    }

    @NonNull
    private LayoutParams createMainVideoParams() {
        // The remote video wraps its content and is centered both ways in the frame.
        final LayoutParams remoteParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        remoteParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        return remoteParams;
    }

    @NonNull
    private LayoutParams createPipVideoParams() {
        // Width comes from a dimension resource and height wraps content. END gravity and
        // setMarginEnd follow the layout direction, so in a right-to-left layout the
        // picture-in-picture view sits at the top left.
        final LayoutParams pipParams = new LayoutParams(getResources()
                .getDimensionPixelSize(R.dimen.awsdk_video_player_pip_width), LayoutParams.WRAP_CONTENT);

        pipParams.gravity = Gravity.END | Gravity.TOP;
        pipParams.topMargin = getResources().getDimensionPixelSize(R.dimen.awsdk_video_player_pip_margin_top);
        pipParams.setMarginEnd(getResources().getDimensionPixelSize(R.dimen.awsdk_video_player_pip_margin_end));

        return pipParams;
    }

    /**
     * Joins the conference call using the configuration created in the {@code VideoConfig} object.
     */
    public void joinConference() {
        SdkLogger.debug("VISIT", TAG, "Joining conference room");

        // With no config, the listener gets a ConferenceError and no player is built. With no
        // listener either, the failure shows only in the debug log.
        if (videoConfig == null) {
            SdkLogger.debug("VISIT", TAG, "No video config");
            if (conferenceEventListener != null) {
                conferenceEventListener.onConferenceError(new ConferenceError("config not set"));
            }
            return;
        }

        // The player needs room data, so a config without it fails the same way as a missing
        // config.
        if (videoConfig.getConferenceRoomData() == null) {
            SdkLogger.debug("VISIT", TAG, "No conference room data");
            if (conferenceEventListener != null) {
                conferenceEventListener.onConferenceError(new ConferenceError("conference room data not set"));
            }
            return;
        }

        // The remote logger is handed over before init. setRemoteLogger only stores the field, so
        // it must be called before joining for the player to receive it.
        conferencePlayer = createConferencePlayer();
        conferencePlayer.setRemoteLogger(remoteLogger);
        conferencePlayer.init(videoConfig);
    }

    /**
     * Must be called when the activity that hosts this view is being destroyed.
     */
    public void destroy() {
        SdkLogger.info("VISIT", TAG, "onDestroy");
        // The listener is cleared first, so any callbacks the player raises while releasing are
        // logged but not forwarded.
        conferenceEventListener = null;
        if (conferencePlayer != null) {
            conferencePlayer.release();
            // Clearing the reference makes later control calls no-ops and lets setActive(true)
            // join again.
            conferencePlayer = null;
        }
    }

    /**
     * Pauses the conference, should be called when the activity that hosts this view is paused.
     */
    public void pauseConference() {
        SdkLogger.info("VISIT", TAG, "Conference paused");

        if (conferencePlayer != null) {
            conferencePlayer.pause();
        }
    }

    /**
     * Resumes the conference, should be called when the activity that hosts this view is resumed.
     */
    public void resumeConference() {
        SdkLogger.info("VISIT", TAG, "Conference resumed");
        if (conferencePlayer != null) {
            conferencePlayer.resume();
        }
    }

    /**
     * Reloads the conference, should be called when the network connection has become disconnected
     * or unavailable.
     */
    public void reloadConference() {
        SdkLogger.info("VISIT", TAG, "Conference reload");

        if (conferencePlayer != null) {
            conferencePlayer.reload();
            // The accessibility announcement is made only when a player actually reloads.
            announceForAccessibility(getResources().getText(R.string.awsdk_reloading_wcag));
        }
    }

    /**
     * Shows a toast notification to communicate the available gesture as a double tap zoomable
     * hint for a visually impaired user
     */
    public void showDoubleTapZoomHint() {
        final Context context = getContext();
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") final View layout = inflater.inflate(R.layout.awsdk_double_tap_zoom_layout,
                (ViewGroup) findViewById(R.id.double_tap_zoom_layout_root));

        // find the screen height in order to position the toast
        final Rect gr = new Rect();
        getWindowVisibleDisplayFrame(gr);
        // The toast sits 62% of the visible frame height below the top; for a 2000 px tall frame,
        // (int)(2000 × 0.62) = 1240 px.
        final int toastVertOffset = (int) (gr.height() * 0.62f);

        // The toast uses the inflated custom layout instead of the default toast view.
        final Toast zoomToast = new Toast(context);
        zoomToast.setView(layout);
        zoomToast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, toastVertOffset);
        zoomToast.setDuration(Toast.LENGTH_SHORT);
        zoomToast.show();
    }

    /**
     * Switch the camera of the local device
     */
    public void switchCamera() {
        SdkLogger.debug("VISIT", TAG, "Switching camera");
        // Unlike the mute and pause calls, this reports an error to the listener when no player
        // exists, rather than silently doing nothing.
        if (conferencePlayer != null) {
            conferencePlayer.switchCamera();
        } else if (conferenceEventListener != null) {
            conferenceEventListener.onConferenceError(new ConferenceError("conference player not initialized"));
        }
    }

    @Override
    public void onConferenceAllRequiredParticipantsJoined(@NonNull ConferencePlayerMetrics metrics) {
        SdkLogger.debug("VISIT", TAG, "Conference all required participants joined");

        // The view becomes VISIBLE when all required participants have joined or the conference
        // starts. It becomes INVISIBLE, keeping its layout space, on disconnect or when a required
        // participant leaves.
        setVisibility(VISIBLE);
        if (conferenceEventListener != null) {
            this.conferenceEventListener.onConferenceAllRequiredParticipantsJoined(metrics);
        }
    }

    @Override
    public void onConferenceAudioMuted(boolean muted) {
        SdkLogger.debug("VISIT", TAG, "Audio is muted=" + muted);

        if (conferenceEventListener != null) {
            this.conferenceEventListener.onConferenceAudioMuted(muted);
        }
    }

    @Override
    public void onConferenceCameraMuted(boolean muted) {
        SdkLogger.debug("VISIT", TAG, "Camera is muted=" + muted);

        if (conferenceEventListener != null) {
            this.conferenceEventListener.onConferenceCameraMuted(muted);
        }
    }

    @Override
    public void onConferenceCameraSwitched(int newState, String camera) {
        // Only newState goes into the log; the camera string is forwarded unchanged.
        SdkLogger.debug("VISIT", TAG, "Camera is switched cameraType=" + newState);

        if (conferenceEventListener != null) {
            this.conferenceEventListener.onConferenceCameraSwitched(newState, camera);
        }
    }

    @Override
    public void onConferenceDisconnected(@NonNull ConferencePlayerMetrics metrics) {
        SdkLogger.debug("VISIT", TAG, "Conference disconnected");

        setVisibility(INVISIBLE);
        if (conferenceEventListener != null) {
            this.conferenceEventListener.onConferenceDisconnected(metrics);
        }
    }

    @Override
    public void onConferenceError(@NonNull ConferenceError error) {
        // The error's details are not logged here; they reach only the listener.
        SdkLogger.error("VISIT", TAG, "Conference error");

        if (conferenceEventListener != null) {
            conferenceEventListener.onConferenceError(error);
        }
    }

    @Override
    public void onConferenceMicrophoneMuted(boolean muted) {
        SdkLogger.debug("VISIT", TAG, "Microphone is muted=" + muted);

        if (conferenceEventListener != null) {
            this.conferenceEventListener.onConferenceMicrophoneMuted(muted);
        }
    }

    @Override
    public void onConferenceRequiredParticipantLeft(@NonNull ConferencePlayerMetrics metrics) {
        SdkLogger.debug("VISIT", TAG, "Conference required participant left");

        setVisibility(INVISIBLE);
        if (conferenceEventListener != null) {
            this.conferenceEventListener.onConferenceRequiredParticipantLeft(metrics);
        }
    }

    @Override
    public void onConferenceSpeakerChanged(@NonNull String clientId, @NonNull String clientName) {
        SdkLogger.debug("VISIT", TAG, "Conference speaker has changed");

        if (conferenceEventListener != null) {
            this.conferenceEventListener.onConferenceSpeakerChanged(clientId, clientName);
        }
    }

    @Override
    public void onConferenceStarted(@NonNull String roomId, @NonNull ConferencePlayerMetrics metrics) {
        SdkLogger.info("VISIT", TAG, "Conference started");

        setVisibility(VISIBLE);
        if (conferenceEventListener != null) {
            this.conferenceEventListener.onConferenceStarted(roomId, metrics);
        }
    }

    /**
     * The layout params are rebuilt so the picture-in-picture dimension resources are read again
     * for the new configuration, for example after a rotation.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (pipVideoRenderer != null) {
            pipVideoRenderer.setLayoutParams(createPipVideoParams());
        }
        if (remoteVideoRenderer != null) {
            remoteVideoRenderer.setLayoutParams(createMainVideoParams());
        }
    }

    @Override
    public void onJoinedConference(@NonNull String roomId, @NonNull ConferencePlayerMetrics metrics) {
        SdkLogger.info("VISIT", TAG, "Joined conference room");

        if (conferenceEventListener != null) {
            this.conferenceEventListener.onJoinedConference(roomId, metrics);
        }
    }

    /**
     * Sets the conference active state
     *
     * @param isActive true the conference shall be in active state, false no active
     */
    public void setActive(boolean isActive) {
        // There are four cases. No player and active joins. A player and inactive calls end. The
        // other two do nothing. end does not clear conferencePlayer, so setActive(true) after
        // setActive(false) does not rejoin; only destroy resets it.
        if (conferencePlayer == null && isActive) {
            joinConference();
        } else if (conferencePlayer != null && !isActive) {
            conferencePlayer.end();
        }
    }

    /**
     * Sets the {@code ConferenceEvents} listener
     *
     * @param conferenceEventListener the ConferenceEvents listener to pass conference events
     */
    public void setConferenceEventListener(@Nullable ConferenceEvents conferenceEventListener) {
        SdkLogger.debug("VISIT", TAG, "Conference events listener set");

        // Replacing the listener redirects later events, and passing null stops all forwarding.
        this.conferenceEventListener = conferenceEventListener;
    }

    /**
     * Sets the video conference configuration object
     *
     * @param config the video conference configuration
     */
    public void setConfig(@Nullable VideoConfig config) {
        SdkLogger.debug("VISIT", TAG, "video config set");

        // The config is read only by joinConference, so setting it after joining does not affect
        // the running player.
        this.videoConfig = config;
    }

    /**
     * Set the camera on the device to use as the video source
     *
     * @param cameraDeviceName the camera name to use for the device
     */
    public void setCurrentCameraDeviceName(@NonNull String cameraDeviceName) {
        // Ignored before a player exists; the name is not kept for a later join.
        if (conferencePlayer != null) {
            conferencePlayer.setCurrentCameraDeviceName(cameraDeviceName);
        }
    }

    /**
     * Mute/Un-mute audio
     *
     * @param isMuted true to mute the device's speaker, false to un-mute
     */
    public void setMuteAudio(boolean isMuted) {
        SdkLogger.info("VISIT", TAG, "Mute Audio");

        if (conferencePlayer != null) {
            // Before joining this does nothing, and the requested mute state is not remembered for
            // the player created later.
            conferencePlayer.muteAudio(isMuted);
        }
    }

    /**
     * Mute/Un-mute the local camera
     *
     * @param isMuted true to mute  the device's camera view, false to un-mute
     */
    public void setMuteCamera(boolean isMuted) {
        SdkLogger.info("VISIT", TAG, "Mute Camera");

        if (conferencePlayer != null) {
            // Like the other mute calls, this is a no-op with no player.
            conferencePlayer.muteCamera(isMuted);
        }
    }

    /**
     * Mutes/Un-mutes the microphone of the device
     *
     * @param isMuted true to mute  the device's microphone, false to un-mute
     */
    public void setMuteMicrophone(boolean isMuted) {
        SdkLogger.info("VISIT", TAG, "Mute Microphone");

        if (conferencePlayer != null) {
            conferencePlayer.muteMicrophone(isMuted);
        }
    }

    public void setRemoteLogger(@Nullable RemoteLogger remoteLogger) {
        // Only read in joinConference, when it is passed to a newly created player.
        this.remoteLogger = remoteLogger;
    }

    /**
     * Passes the given set of required participant IDs on to the conference player
     *
     * @param newRequiredParticipantIds the list of required participant IDs
     */
    public void setRequiredParticipantIds(@NonNull Set<String> newRequiredParticipantIds) {
        SdkLogger.info("VISIT", TAG, "setRequiredParticipantIds");

        if (conferencePlayer != null) {
            // Ids passed before a player exists are dropped, not queued.
            conferencePlayer.updateRequiredParticipantIds(newRequiredParticipantIds);
        }
    }

    /**
     * Sets the scaling type for the received remote video. The default is SCALE_ASPECT_BALANCED
     *
     * @param scalingType the scaling type to apply
     */
    public void setVideoScalingType(@NonNull RendererCommon.ScalingType scalingType) {
        SdkLogger.debug("VISIT", TAG, "setVideoScalingType");

        // The value is stored even when no renderer exists, so createConferencePlayer applies it
        // later; otherwise it is also applied to the live remote renderer at once.
        this.scalingType = scalingType;
        if (remoteVideoRenderer != null) {
            remoteVideoRenderer.setScalingType(scalingType);
        }
    }
}

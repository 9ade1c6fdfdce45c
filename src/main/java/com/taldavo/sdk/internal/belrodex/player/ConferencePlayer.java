package com.taldavo.sdk.internal.belrodex.player;

import com.taldavo.sdk.internal.belrodex.config.VideoConfig;
import com.taldavo.sdk.internal.logging.RemoteLogger;

import java.util.Set;

/**
 * Plays one video conference into the renderers it was built with and reports through
 * ConferenceEvents. ConferenceView drives it; WebRtcConferencePlayer implements it.
 */
public interface ConferencePlayer {

    /**
     * Joins the room described by the config's ConferenceRoomData.
     */
    void init(VideoConfig config);

    /**
     * The call starts, pauses and resumes as these participants are all present or not.
     */
    void updateRequiredParticipantIds(Set<String> requiredParticipantIds);

    void pause();

    void resume();

    /**
     * Leaves and rejoins the room, counted as a manual refresh.
     */
    void reload();

    /**
     * Leaves the room for good; no reconnect follows.
     */
    void end();

    /**
     * Ends the conference and frees the renderers and the EGL context.
     */
    void release();

    void setRemoteLogger(RemoteLogger logger);

    void muteMicrophone(boolean muted);

    void muteAudio(boolean muted);

    void muteCamera(boolean muted);

    void switchCamera();

    /**
     * The camera to capture from when the call (re)starts, if the device still lists it.
     */
    void setCurrentCameraDeviceName(String deviceName);
}

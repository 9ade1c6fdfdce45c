package com.taldavo.sdk.internal.belrodex.player;

/**
 * Events a conference player raises, on the main thread. ConferenceView passes them on to the
 * console's view model.
 */
public interface ConferenceEvents {

    void onJoinedConference(String roomId, ConferencePlayerMetrics metrics);

    void onConferenceStarted(String roomId, ConferencePlayerMetrics metrics);

    void onConferenceDisconnected(ConferencePlayerMetrics metrics);

    void onConferenceAllRequiredParticipantsJoined(ConferencePlayerMetrics metrics);

    void onConferenceRequiredParticipantLeft(ConferencePlayerMetrics metrics);

    void onConferenceError(ConferenceError error);

    void onConferenceSpeakerChanged(String speakerId, String speakerName);

    /**
     * @param cameraType 1 front facing, 2 back facing, 3 other, 0 unknown
     */
    void onConferenceCameraSwitched(int cameraType, String cameraName);

    void onConferenceAudioMuted(boolean muted);

    void onConferenceMicrophoneMuted(boolean muted);

    void onConferenceCameraMuted(boolean muted);
}

package com.taldavo.sdk.internal.webrtc;

import org.webrtc.SessionDescription;

/**
 * Events a signaling client (PexipClient) raises for the conference player.
 */
public interface AppRtcEvents {

    /**
     * The room was joined; the config carries the participant id and the ICE servers.
     */
    void onConnectedToRoom(WebRtcSignaling.IceServerConfig config);

    /**
     * The remote side's answer to the offer sent.
     */
    void onRemoteDescription(SessionDescription sdp);

    /**
     * Someone joined or left the room.
     */
    void onParticipantsChanged();

    /**
     * The main speaker changed; both are null when nobody speaks.
     */
    void onMainSpeakerChanged(String participantId, String name);

    /**
     * The room ended the call or the connection to it.
     */
    void onDisconnected(String reason);

    void onError(String description);

    /**
     * The media session could not be set up.
     */
    void onWebRtcError(String description);
}

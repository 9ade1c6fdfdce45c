/*
 * Defines what a WebRTC peer connection wrapper offers, from applying session settings, remote
 * descriptions and ICE candidates to codec preference and teardown, together with two value types
 * for ICE server and session data.
 */
package com.taldavo.sdk.internal.webrtc;

import java.util.List;
import java.util.Set;

import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection;
import org.webrtc.SessionDescription;

import com.taldavo.sdk.internal.logging.RemoteLogger;

public interface WebRtcSignaling {

    /**
     * Sets its own server URL and relay flag and assigns the iceServers field inherited from
     * WebRtcClient.PeerConnectionConfig.
     */
    class IceServerConfig extends WebRtcClient.PeerConnectionConfig {
        public final String serverUrl;
        public final boolean relayOnly;

        public IceServerConfig(String serverUrl, List<PeerConnection.IceServer> iceServers, boolean relayOnly, List<IceCandidate> initialIceCandidates) {
            this.serverUrl = serverUrl;
            this.iceServers = iceServers;
            this.relayOnly = relayOnly;
        }
    }

    /**
     * All four SDP values are kept as strings, including the m-line index.
     */
    class SessionInfo {
        public final String sdpType;
        public final String sdp;
        public final String sdpMid;
        public final String sdpMLineIndex;

        public SessionInfo(String sdpType, String sdp, String sdpMid, String sdpMLineIndex) {
            this.sdpType = sdpType;
            this.sdp = sdp;
            this.sdpMid = sdpMid;
            this.sdpMLineIndex = sdpMLineIndex;
        }
    }

    void setRemoteLogger(RemoteLogger remoteLogger);
    void applyConfig(final SessionInfo sessionInfo);
    void addIceCandidate(IceCandidate iceCandidate);
    void setRemoteDescription(SessionDescription description);
    void addIceCandidates(IceCandidate[] iceCandidates);
    boolean setPreferredCodecs(Set<String> preferredCodecs);
    void close();
    void dispose();
}

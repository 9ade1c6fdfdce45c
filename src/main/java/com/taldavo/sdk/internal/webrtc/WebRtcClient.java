package com.taldavo.sdk.internal.webrtc;

import java.util.List;

import org.webrtc.PeerConnection;

/**
 * What WebRtcSession needs to build a peer connection. The signaling client's
 * WebRtcSignaling.IceServerConfig is the config it is given.
 */
public interface WebRtcClient {

    class PeerConnectionConfig {
        public List<PeerConnection.IceServer> iceServers;
        /**
         * True gathers candidates continually and bundles all media on one transport; false
         * gathers once with MAXCOMPAT bundling.
         */
        public boolean continualGathering;
    }
}

/*
 * Stand-in for org.webrtc (not served; no media): a Unified Plan peer connection that produces
 * and accepts SDP text. Offers list one m-section per transceiver with the factory's codecs, the
 * ICE credentials, a DTLS fingerprint and the gathered host candidates (this machine's
 * non-loopback addresses; no packets are sent). Setting the first local description gathers;
 * once a local and a remote description are set and the remote side gave an address or a
 * candidate, ICE and the connection report CONNECTED (FAILED when nothing was gathered). Every
 * callback runs on the factory's signaling thread, in call order.
 */
package org.webrtc;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;

public class PeerConnection {

    public enum SignalingState { STABLE, HAVE_LOCAL_OFFER, HAVE_LOCAL_PRANSWER, HAVE_REMOTE_OFFER, HAVE_REMOTE_PRANSWER, CLOSED }

    public enum IceConnectionState { NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED }

    public enum PeerConnectionState { NEW, CONNECTING, CONNECTED, DISCONNECTED, FAILED, CLOSED }

    public enum IceGatheringState { NEW, GATHERING, COMPLETE }

    public enum TcpCandidatePolicy { ENABLED, DISABLED }

    public enum BundlePolicy { BALANCED, MAXBUNDLE, MAXCOMPAT }

    public enum ContinualGatheringPolicy { GATHER_ONCE, GATHER_CONTINUALLY }

    public enum SdpSemantics { PLAN_B, UNIFIED_PLAN }

    public interface Observer {
        void onSignalingChange(SignalingState newState);

        void onIceConnectionChange(IceConnectionState newState);

        default void onConnectionChange(PeerConnectionState newState) {
        }

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState newState);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onDataChannel(DataChannel dataChannel);

        void onRenegotiationNeeded();

        default void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams) {
        }
    }

    public static class IceServer {
        public final List<String> urls;
        public final String username;
        public final String password;

        private IceServer(List<String> urls, String username, String password) {
            this.urls = urls;
            this.username = username;
            this.password = password;
        }

        public static Builder builder(List<String> urls) {
            return new Builder(urls);
        }

        public static class Builder {
            private final List<String> urls;
            private String username = "";
            private String password = "";

            private Builder(List<String> urls) {
                if (urls == null || urls.isEmpty()) {
                    throw new IllegalArgumentException("urls == null || urls.isEmpty(): " + urls);
                }
                this.urls = urls;
            }

            public Builder setUsername(String username) {
                this.username = username;
                return this;
            }

            public Builder setPassword(String password) {
                this.password = password;
                return this;
            }

            public IceServer createIceServer() {
                return new IceServer(urls, username, password);
            }
        }

        @Override
        public String toString() {
            return urls + " [" + username + ":" + password + "]";
        }
    }

    /**
     * Of these fields the stub reads only tcpCandidatePolicy and sdpSemantics, so ICE servers
     * yield no server-reflexive or relay candidates here, while WebRTC gathers those from STUN and
     * TURN servers.
     */
    public static class RTCConfiguration {
        public List<IceServer> iceServers;
        public TcpCandidatePolicy tcpCandidatePolicy = TcpCandidatePolicy.ENABLED;
        public BundlePolicy bundlePolicy = BundlePolicy.BALANCED;
        public ContinualGatheringPolicy continualGatheringPolicy = ContinualGatheringPolicy.GATHER_ONCE;
        public Boolean enableDtlsSrtp;
        public SdpSemantics sdpSemantics = SdpSemantics.UNIFIED_PLAN;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }

    private static final String TAG = "PeerConnection";
    private static final SecureRandom RANDOM = new SecureRandom();

    private final RTCConfiguration config;
    private final Observer observer;
    private final ExecutorService signalingThread;
    private final VideoCodecInfo[] videoCodecs;
    private final List<RtpTransceiver> transceivers = new CopyOnWriteArrayList<>();
    private final List<IceCandidate> localCandidates = new CopyOnWriteArrayList<>();
    private final long sessionId = Math.abs(RANDOM.nextLong() >> 1);
    private final String iceUfrag = randomToken(4);
    private final String icePwd = randomToken(24);
    /**
     * This is random bytes, not the SHA-256 hash of a DTLS certificate as in WebRTC, so it matches
     * no certificate.
     */
    private final String fingerprint = randomFingerprint();
    private int sdpVersion = 1;
    private int remoteCandidates;
    private boolean remoteAddressKnown;
    private volatile SessionDescription localDescription;
    private volatile SessionDescription remoteDescription;
    private IceGatheringState gatheringState = IceGatheringState.NEW;
    private PeerConnectionState connectionState = PeerConnectionState.NEW;
    private volatile boolean disposed;

    PeerConnection(RTCConfiguration config, Observer observer, ExecutorService signalingThread, VideoCodecInfo[] videoCodecs) {
        this.config = config;
        this.observer = observer;
        this.signalingThread = signalingThread;
        this.videoCodecs = videoCodecs;
    }

    public SessionDescription getLocalDescription() {
        return localDescription;
    }

    public SessionDescription getRemoteDescription() {
        return remoteDescription;
    }

    public RtpSender addTrack(MediaStreamTrack track, List<String> streamIds) {
        // WebRTC throws on a null track, while here a null track, like a disposed connection,
        // gives null.
        if (disposed || track == null) {
            return null;
        }
        RtpSender sender = new RtpSender(track, streamIds);
        addTransceiver(track.kind(), sender);
        return sender;
    }

    public List<RtpSender> getSenders() {
        List<RtpSender> senders = new ArrayList<>();
        for (RtpTransceiver transceiver : transceivers) {
            senders.add(transceiver.getSender());
        }
        return senders;
    }

    public List<RtpTransceiver> getTransceivers() {
        if (config.sdpSemantics != SdpSemantics.UNIFIED_PLAN) {
            throw new IllegalStateException("getTransceivers is only supported with Unified Plan SdpSemantics.");
        }
        return new ArrayList<>(transceivers);
    }

    /**
     * "OfferToReceiveAudio"/"OfferToReceiveVideo" set to "true" add a receive-only m-section when
     * no track of that kind was added.
     */
    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        post(() -> {
            if (disposed) {
                sdpObserver.onCreateFailure("PeerConnection is closed.");
                return;
            }
            // Only the two OfferToReceive keys are read, and other offer constraints such as
            // IceRestart are ignored.
            if (constraints != null) {
                receiveIfAsked(constraints, "OfferToReceiveAudio", MediaStreamTrack.AUDIO_TRACK_KIND);
                receiveIfAsked(constraints, "OfferToReceiveVideo", MediaStreamTrack.VIDEO_TRACK_KIND);
            }
            if (transceivers.isEmpty()) {
                sdpObserver.onCreateFailure("Nothing to offer: no tracks and no receive constraints.");
                return;
            }
            sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, buildOffer()));
        });
    }

    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        post(() -> {
            if (disposed) {
                sdpObserver.onSetFailure("PeerConnection is closed.");
                return;
            }
            if (sdp == null || sdp.description == null || !sdp.description.startsWith("v=0")) {
                sdpObserver.onSetFailure("Failed to parse SessionDescription.");
                return;
            }
            localDescription = sdp;
            // WebRTC reports a signaling change only when the state differs, and it refuses a
            // local answer without a remote offer. Here every successful set reports, and any
            // description that is not an offer moves to STABLE.
            observer.onSignalingChange(sdp.type == SessionDescription.Type.OFFER
                    ? SignalingState.HAVE_LOCAL_OFFER : SignalingState.STABLE);
            sdpObserver.onSetSuccess();
            if (gatheringState == IceGatheringState.NEW) {
                gather();
            }
            maybeConnect();
        });
    }

    /**
     * An answer must follow a local offer and may not have more m-sections than it; each
     * m-section in which the remote side sends announces the receiver's track.
     */
    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        post(() -> {
            if (disposed) {
                sdpObserver.onSetFailure("PeerConnection is closed.");
                return;
            }
            List<List<String>> sections = sdp != null && sdp.description != null && sdp.description.startsWith("v=0")
                    ? mediaSections(sdp.description) : Collections.emptyList();
            if (sections.isEmpty()) {
                sdpObserver.onSetFailure("Failed to parse SessionDescription.");
                return;
            }
            // A remote offer is accepted in any state, even while a local offer is pending, where
            // WebRTC fails, and every description that is not an offer is handled as a final
            // answer.
            if (sdp.type != SessionDescription.Type.OFFER) {
                if (localDescription == null || localDescription.type != SessionDescription.Type.OFFER) {
                    sdpObserver.onSetFailure("Failed to set remote answer sdp: Called in wrong state: stable");
                    return;
                }
                // WebRTC also rejects an answer with fewer m-sections than the offer, but here
                // only more are refused.
                if (sections.size() > transceivers.size()) {
                    sdpObserver.onSetFailure("The order of m-lines in answer doesn't match order in offer.");
                    return;
                }
            }
            for (int i = 0; i < sections.size(); i++) {
                List<String> section = sections.get(i);
                String kind = section.get(0).substring(2, section.get(0).indexOf(' '));
                if (i >= transceivers.size()) {
                    addTransceiver(kind, new RtpSender(null, null));
                }
                for (String line : section) {
                    if (line.startsWith("a=candidate:")) {
                        remoteCandidates++;
                    } else if ((line.startsWith("c=IN IP4 ") || line.startsWith("c=IN IP6 "))
                            && !line.endsWith(" 0.0.0.0") && !line.endsWith(" ::")) {
                        remoteAddressKnown = true;
                    }
                }
                if (!section.contains("a=recvonly") && !section.contains("a=inactive")) {
                    observer.onAddTrack(transceivers.get(i).getReceiver(), new MediaStream[0]);
                }
            }
            remoteDescription = sdp;
            observer.onSignalingChange(sdp.type == SessionDescription.Type.OFFER
                    ? SignalingState.HAVE_REMOTE_OFFER : SignalingState.STABLE);
            sdpObserver.onSetSuccess();
            maybeConnect();
        });
    }

    /**
     * @return false before a remote description is set, when WebRTC refuses candidates too
     */
    public boolean addIceCandidate(IceCandidate candidate) {
        if (disposed || remoteDescription == null || candidate == null) {
            return false;
        }
        // Candidates are counted without parsing, where WebRTC returns false for one it cannot
        // parse.
        post(() -> {
            remoteCandidates++;
            maybeConnect();
        });
        return true;
    }

    public void getStats(RTCStatsCollectorCallback callback) {
        post(() -> {
            // This is a summary map of counts and states, not WebRTC's per-object RTCStats entries
            // keyed by id.
            Map<String, Object> stats = new LinkedHashMap<>();
            stats.put("connectionState", connectionState.name());
            stats.put("iceGatheringState", gatheringState.name());
            stats.put("localCandidates", localCandidates.size());
            stats.put("remoteCandidates", remoteCandidates);
            stats.put("transceivers", transceivers.size());
            callback.onStatsDelivered(new RTCStatsReport(System.currentTimeMillis() * 1000L, stats));
        });
    }

    /**
     * Closes the connection without further callbacks and ends the remote tracks.
     */
    public void dispose() {
        disposed = true;
        connectionState = PeerConnectionState.CLOSED;
        for (RtpTransceiver transceiver : transceivers) {
            transceiver.getReceiver().track().dispose();
        }
    }

    /**
     * Work for a disposed connection is dropped, whether it was queued before or after dispose.
     */
    private void post(Runnable task) {
        if (disposed) {
            return;
        }
        try {
            signalingThread.execute(() -> {
                if (!disposed) {
                    task.run();
                }
            });
        } catch (RejectedExecutionException e) {
            Logging.e(TAG, "factory disposed, dropping call: " + e);
        }
    }

    private void addTransceiver(String kind, RtpSender sender) {
        String mid = String.valueOf(transceivers.size());
        MediaStreamTrack remote = MediaStreamTrack.AUDIO_TRACK_KIND.equals(kind)
                ? new AudioTrack("remote-audio-" + mid) : new VideoTrack("remote-video-" + mid);
        transceivers.add(new RtpTransceiver(kind, mid, sender, new RtpReceiver(remote)));
    }

    private void receiveIfAsked(MediaConstraints constraints, String key, String kind) {
        if (!"true".equalsIgnoreCase(constraints.find(key))) {
            return;
        }
        for (RtpTransceiver transceiver : transceivers) {
            if (transceiver.kind.equals(kind)) {
                return;
            }
        }
        addTransceiver(kind, new RtpSender(null, null));
    }

    private void gather() {
        gatheringState = IceGatheringState.GATHERING;
        observer.onIceGatheringChange(gatheringState);
        // One port serves every address and candidate, whereas WebRTC binds a separate socket for
        // each address.
        int port = 49152 + RANDOM.nextInt(16000);
        boolean tcp = config.tcpCandidatePolicy == TcpCandidatePolicy.ENABLED;
        int foundation = 1;
        for (InetAddress address : hostAddresses()) {
            String ip = address.getHostAddress().replaceAll("%.*$", "");
            addLocalCandidate("candidate:" + foundation++ + " 1 udp " + (2122260223L - foundation) + " " + ip + " " + port
                    + " typ host generation 0 ufrag " + iceUfrag);
            if (tcp) {
                addLocalCandidate("candidate:" + foundation++ + " 1 tcp " + (1518280447L - foundation) + " " + ip + " 9"
                        + " typ host tcptype active generation 0 ufrag " + iceUfrag);
            }
        }
        gatheringState = IceGatheringState.COMPLETE;
        observer.onIceGatheringChange(gatheringState);
    }

    private void addLocalCandidate(String sdp) {
        IceCandidate candidate = new IceCandidate(transceivers.isEmpty() ? "0" : transceivers.get(0).mid, 0, sdp);
        localCandidates.add(candidate);
        observer.onIceCandidate(candidate);
    }

    /**
     * This fires at most once, while the state is NEW, whereas WebRTC keeps tracking ICE, so its
     * later DISCONNECTED or FAILED changes never come here.
     */
    private void maybeConnect() {
        if (connectionState != PeerConnectionState.NEW || localDescription == null || remoteDescription == null
                || gatheringState != IceGatheringState.COMPLETE || (remoteCandidates == 0 && !remoteAddressKnown)) {
            return;
        }
        connectionState = PeerConnectionState.CONNECTING;
        observer.onIceConnectionChange(IceConnectionState.CHECKING);
        observer.onConnectionChange(PeerConnectionState.CONNECTING);
        if (localCandidates.isEmpty()) {
            Logging.e(TAG, "ICE failed: no local candidates");
            connectionState = PeerConnectionState.FAILED;
            observer.onIceConnectionChange(IceConnectionState.FAILED);
            observer.onConnectionChange(PeerConnectionState.FAILED);
            return;
        }
        connectionState = PeerConnectionState.CONNECTED;
        observer.onIceConnectionReceivingChange(true);
        observer.onIceConnectionChange(IceConnectionState.CONNECTED);
        observer.onConnectionChange(PeerConnectionState.CONNECTED);
    }

    private String buildOffer() {
        StringBuilder sdp = new StringBuilder();
        line(sdp, "v=0");
        line(sdp, "o=- " + sessionId + " " + sdpVersion++ + " IN IP4 127.0.0.1");
        line(sdp, "s=-");
        line(sdp, "t=0 0");
        StringBuilder mids = new StringBuilder();
        for (RtpTransceiver transceiver : transceivers) {
            mids.append(' ').append(transceiver.mid);
        }
        line(sdp, "a=group:BUNDLE" + mids);
        line(sdp, "a=msid-semantic: WMS");
        String connection = "IN IP4 0.0.0.0";
        if (!localCandidates.isEmpty()) {
            String ip = localCandidates.get(0).sdp.split(" ")[4];
            connection = (ip.contains(":") ? "IN IP6 " : "IN IP4 ") + ip;
        }
        for (RtpTransceiver transceiver : transceivers) {
            boolean audio = MediaStreamTrack.AUDIO_TRACK_KIND.equals(transceiver.kind);
            List<String> rtpmaps = new ArrayList<>();
            StringBuilder payloads = new StringBuilder();
            // Audio always offers just opus and PCMU, whereas WebRTC lists further audio codecs,
            // and no rtx, rtcp-fb or header-extension lines are written for any section.
            if (audio) {
                payloads.append(" 111 0");
                rtpmaps.add("a=rtpmap:111 opus/48000/2");
                rtpmaps.add("a=rtpmap:0 PCMU/8000");
            } else {
                for (int i = 0; i < videoCodecs.length; i++) {
                    int pt = 96 + 2 * i;
                    payloads.append(' ').append(pt);
                    rtpmaps.add("a=rtpmap:" + pt + " " + videoCodecs[i].name + "/90000");
                    if (!videoCodecs[i].params.isEmpty()) {
                        StringBuilder fmtp = new StringBuilder();
                        for (Map.Entry<String, String> param : videoCodecs[i].params.entrySet()) {
                            fmtp.append(fmtp.length() == 0 ? "" : ";").append(param.getKey()).append('=').append(param.getValue());
                        }
                        rtpmaps.add("a=fmtp:" + pt + " " + fmtp);
                    }
                }
            }
            line(sdp, "m=" + transceiver.kind + " 9 UDP/TLS/RTP/SAVPF" + payloads);
            line(sdp, "c=" + connection);
            line(sdp, "a=ice-ufrag:" + iceUfrag);
            line(sdp, "a=ice-pwd:" + icePwd);
            line(sdp, "a=fingerprint:sha-256 " + fingerprint);
            line(sdp, "a=setup:actpass");
            line(sdp, "a=mid:" + transceiver.mid);
            line(sdp, "a=" + transceiver.direction());
            MediaStreamTrack track = transceiver.getSender().track();
            if (track != null) {
                List<String> streams = transceiver.getSender().streamIds();
                line(sdp, "a=msid:" + (streams.isEmpty() ? "-" : streams.get(0)) + " " + track.id());
            }
            line(sdp, "a=rtcp-mux");
            for (String rtpmap : rtpmaps) {
                line(sdp, rtpmap);
            }
            for (IceCandidate candidate : localCandidates) {
                line(sdp, "a=" + candidate.sdp);
            }
            if (gatheringState == IceGatheringState.COMPLETE) {
                line(sdp, "a=end-of-candidates");
            }
        }
        return sdp.toString();
    }

    private static void line(StringBuilder sdp, String line) {
        sdp.append(line).append("\r\n");
    }

    private static List<List<String>> mediaSections(String description) {
        List<List<String>> sections = new ArrayList<>();
        for (String line : description.split("\r?\n")) {
            if (line.startsWith("m=") && line.indexOf(' ') > 2) {
                sections.add(new ArrayList<>());
            }
            if (!sections.isEmpty()) {
                sections.get(sections.size() - 1).add(line.trim());
            }
        }
        return sections;
    }

    /**
     * The addresses WebRTC would gather host candidates on: up, non-loopback interfaces, IPv4
     * first, link-local addresses left out.
     */
    private static List<InetAddress> hostAddresses() {
        List<InetAddress> v4 = new ArrayList<>();
        List<InetAddress> v6 = new ArrayList<>();
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!nif.isUp() || nif.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (address.isLoopbackAddress() || address.isLinkLocalAddress()) {
                        continue;
                    }
                    (address instanceof Inet4Address ? v4 : v6).add(address);
                }
            }
        } catch (SocketException | RuntimeException e) {
            Logging.e(TAG, "network interfaces unavailable: " + e);
        }
        v4.addAll(v6);
        return v4;
    }

    private static String randomToken(int length) {
        String chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789+/";
        StringBuilder token = new StringBuilder();
        for (int i = 0; i < length; i++) {
            token.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        return token.toString();
    }

    private static String randomFingerprint() {
        StringBuilder hex = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            hex.append(i == 0 ? "" : ":").append(String.format("%02X", RANDOM.nextInt(256)));
        }
        return hex.toString();
    }
}

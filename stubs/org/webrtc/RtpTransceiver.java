/*
 * Stand-in for org.webrtc (not served; no media): one m-section of a Unified Plan peer
 * connection: its media kind, mid, sender and receiver.
 */
package org.webrtc;

public class RtpTransceiver {

    final String kind;
    final String mid;
    private final RtpSender sender;
    private final RtpReceiver receiver;

    RtpTransceiver(String kind, String mid, RtpSender sender, RtpReceiver receiver) {
        this.kind = kind;
        this.mid = mid;
        this.sender = sender;
        this.receiver = receiver;
    }

    public RtpSender getSender() {
        return sender;
    }

    public RtpReceiver getReceiver() {
        return receiver;
    }

    public String getMid() {
        return mid;
    }

    /**
     * sendrecv with a local track, recvonly without one.
     */
    String direction() {
        return sender.track() != null ? "sendrecv" : "recvonly";
    }
}

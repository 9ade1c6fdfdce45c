/*
 * Stand-in for org.webrtc (not served; no media): the video codecs a peer connection may send;
 * the stand-in peer connection offers them in its SDP.
 */
package org.webrtc;

public interface VideoEncoderFactory {
    VideoCodecInfo[] getSupportedCodecs();
}

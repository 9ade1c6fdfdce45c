/*
 * Stand-in for org.webrtc (not served; no media): the video codecs a peer connection can receive.
 */
package org.webrtc;

public interface VideoDecoderFactory {
    VideoCodecInfo[] getSupportedCodecs();
}

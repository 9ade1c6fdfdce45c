/*
 * Stand-in for org.webrtc (not served; no media): a consumer of video frames.
 */
package org.webrtc;

public interface VideoSink {
    void onFrame(VideoFrame frame);
}

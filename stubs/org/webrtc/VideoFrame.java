/*
 * Stand-in for org.webrtc (not served; no media): the type of a video frame. No capturer here
 * produces frames, so none is ever built; sinks and proxies only pass it on.
 */
package org.webrtc;

public class VideoFrame {
}

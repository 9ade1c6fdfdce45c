/*
 * Stand-in for org.webrtc (not served; no media): the type of a media stream. With Unified Plan
 * the stand-in peer connection reports tracks, not streams.
 */
package org.webrtc;

public class MediaStream {
}

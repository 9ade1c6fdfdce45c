/*
 * Stand-in for org.webrtc (not served; no media): receives a statistics snapshot.
 */
package org.webrtc;

public interface RTCStatsCollectorCallback {
    void onStatsDelivered(RTCStatsReport report);
}

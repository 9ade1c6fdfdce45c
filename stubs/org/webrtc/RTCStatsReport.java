/*
 * Stand-in for org.webrtc (not served; no media): a statistics snapshot of a peer connection:
 * when it was taken and the values by name.
 */
package org.webrtc;

import java.util.Collections;
import java.util.Map;

public class RTCStatsReport {

    private final long timestampUs;
    private final Map<String, Object> stats;

    RTCStatsReport(long timestampUs, Map<String, Object> stats) {
        this.timestampUs = timestampUs;
        this.stats = Collections.unmodifiableMap(stats);
    }

    public long getTimestampUs() {
        return timestampUs;
    }

    public Map<String, Object> getStatsMap() {
        return stats;
    }

    @Override
    public String toString() {
        return "{timestampUs: " + timestampUs + ", stats: " + stats + "}";
    }
}

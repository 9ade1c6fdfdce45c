/*
 * Stand-in for org.webrtc (not served; no media): a video codec a factory offers, by SDP name.
 */
package org.webrtc;

import java.util.Collections;
import java.util.Map;

public class VideoCodecInfo {
    public final String name;
    public final Map<String, String> params;

    public VideoCodecInfo(String name, Map<String, String> params) {
        this.name = name;
        this.params = params != null ? params : Collections.emptyMap();
    }
}

/*
 * Stand-in for org.webrtc (not served; no media): hardware encoders with software fallback. With
 * no hardware here it offers the software codecs plus H.264 constrained baseline, and H.264 high
 * profile first when that is enabled.
 */
package org.webrtc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultVideoEncoderFactory implements VideoEncoderFactory {

    private final boolean enableIntelVp8Encoder;
    private final boolean enableH264HighProfile;

    public DefaultVideoEncoderFactory(EglBase.Context eglContext, boolean enableIntelVp8Encoder, boolean enableH264HighProfile) {
        this.enableIntelVp8Encoder = enableIntelVp8Encoder;
        this.enableH264HighProfile = enableH264HighProfile;
    }

    @Override
    public VideoCodecInfo[] getSupportedCodecs() {
        List<VideoCodecInfo> codecs = new ArrayList<>();
        if (enableH264HighProfile) {
            codecs.add(new VideoCodecInfo("H264", h264("640c1f")));
        }
        codecs.add(new VideoCodecInfo("H264", h264("42e01f")));
        for (VideoCodecInfo codec : new SoftwareVideoEncoderFactory().getSupportedCodecs()) {
            codecs.add(codec);
        }
        return codecs.toArray(new VideoCodecInfo[0]);
    }

    private static Map<String, String> h264(String profileLevelId) {
        Map<String, String> params = new HashMap<>();
        params.put("profile-level-id", profileLevelId);
        params.put("level-asymmetry-allowed", "1");
        params.put("packetization-mode", "1");
        return params;
    }

    @Override
    public String toString() {
        return "DefaultVideoEncoderFactory{intelVp8=" + enableIntelVp8Encoder + ", h264High=" + enableH264HighProfile + "}";
    }
}

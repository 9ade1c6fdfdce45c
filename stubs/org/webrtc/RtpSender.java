/*
 * Stand-in for org.webrtc (not served; no media): sends one local track and keeps its encoding
 * parameters; getParameters hands out a copy that setParameters applies.
 */
package org.webrtc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RtpSender {

    private final MediaStreamTrack track;
    private final List<String> streamIds;
    private RtpParameters parameters;

    RtpSender(MediaStreamTrack track, List<String> streamIds) {
        this.track = track;
        this.streamIds = streamIds != null ? new ArrayList<>(streamIds) : new ArrayList<>();
        List<RtpParameters.Encoding> encodings = new ArrayList<>();
        if (track != null) {
            encodings.add(new RtpParameters.Encoding());
        }
        this.parameters = new RtpParameters(encodings);
    }

    public MediaStreamTrack track() {
        return track;
    }

    public synchronized RtpParameters getParameters() {
        return parameters.copy();
    }

    /**
     * @return false when the encodings do not match the sender's, as WebRTC refuses them
     */
    public synchronized boolean setParameters(RtpParameters parameters) {
        if (parameters == null || parameters.encodings.size() != this.parameters.encodings.size()) {
            return false;
        }
        this.parameters = parameters.copy();
        return true;
    }

    List<String> streamIds() {
        return Collections.unmodifiableList(streamIds);
    }
}

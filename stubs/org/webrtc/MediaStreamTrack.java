/*
 * Stand-in for org.webrtc (not served; no media): an audio or video track that can be enabled,
 * disabled and disposed. A disposed track throws on use, as WebRTC's does.
 */
package org.webrtc;

public class MediaStreamTrack {

    public static final String AUDIO_TRACK_KIND = "audio";
    public static final String VIDEO_TRACK_KIND = "video";

    public enum State { LIVE, ENDED }

    private final String id;
    private final String kind;
    private volatile boolean enabled = true;
    private volatile boolean disposed;

    MediaStreamTrack(String id, String kind) {
        this.id = id;
        this.kind = kind;
    }

    public String id() {
        checkTrackExists();
        return id;
    }

    public String kind() {
        checkTrackExists();
        return kind;
    }

    public boolean enabled() {
        checkTrackExists();
        return enabled;
    }

    /**
     * @return true when the state changed
     */
    public boolean setEnabled(boolean enable) {
        checkTrackExists();
        boolean changed = enabled != enable;
        enabled = enable;
        return changed;
    }

    public State state() {
        checkTrackExists();
        return State.LIVE;
    }

    public void dispose() {
        disposed = true;
    }

    void checkTrackExists() {
        if (disposed) {
            throw new IllegalStateException("MediaStreamTrack has been disposed.");
        }
    }
}

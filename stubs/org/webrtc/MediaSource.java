/*
 * Stand-in for org.webrtc (not served; no media): a source of audio or video with its state.
 */
package org.webrtc;

public class MediaSource {

    public enum State { INITIALIZING, LIVE, ENDED, MUTED }

    volatile State state = State.LIVE;

    public State state() {
        return state;
    }

    public void dispose() {
        state = State.ENDED;
    }
}

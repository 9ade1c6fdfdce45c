/*
 * Stand-in for org.webrtc (not served; no media): the microphone source behind the local audio
 * track.
 */
package org.webrtc;

public class AudioSource extends MediaSource {
    AudioSource() {
    }
}

/*
 * Stand-in for org.webrtc (not served; no media): the audio input and output a peer connection
 * factory uses.
 */
package org.webrtc.audio;

public interface AudioDeviceModule {
    void release();
}

/*
 * Stand-in for org.webrtc (not served; no media): the Java audio device module. It keeps the
 * settings and the playout error callback; with no audio device here nothing plays, so no
 * playout error is ever reported.
 */
package org.webrtc.audio;

import android.content.Context;

public class JavaAudioDeviceModule implements AudioDeviceModule {

    public enum AudioTrackStartErrorCode { AUDIO_TRACK_START_EXCEPTION, AUDIO_TRACK_START_STATE_MISMATCH }

    public interface AudioTrackErrorCallback {
        void onWebRtcAudioTrackInitError(String errorMessage);

        void onWebRtcAudioTrackStartError(AudioTrackStartErrorCode errorCode, String errorMessage);

        void onWebRtcAudioTrackError(String errorMessage);
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private boolean useHardwareAcousticEchoCanceler;
        private boolean useHardwareNoiseSuppressor;
        private AudioTrackErrorCallback audioTrackErrorCallback;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setUseHardwareAcousticEchoCanceler(boolean use) {
            this.useHardwareAcousticEchoCanceler = use;
            return this;
        }

        public Builder setUseHardwareNoiseSuppressor(boolean use) {
            this.useHardwareNoiseSuppressor = use;
            return this;
        }

        public Builder setAudioTrackErrorCallback(AudioTrackErrorCallback callback) {
            this.audioTrackErrorCallback = callback;
            return this;
        }

        public JavaAudioDeviceModule createAudioDeviceModule() {
            return new JavaAudioDeviceModule(this);
        }
    }

    private final Context context;
    private final boolean hardwareAec;
    private final boolean hardwareNs;
    private final AudioTrackErrorCallback audioTrackErrorCallback;
    private volatile boolean released;

    private JavaAudioDeviceModule(Builder builder) {
        this.context = builder.context;
        this.hardwareAec = builder.useHardwareAcousticEchoCanceler;
        this.hardwareNs = builder.useHardwareNoiseSuppressor;
        this.audioTrackErrorCallback = builder.audioTrackErrorCallback;
    }

    /**
     * Drops the caller's handle; a factory built with the module keeps using it.
     */
    @Override
    public void release() {
        released = true;
    }

    @Override
    public String toString() {
        return "JavaAudioDeviceModule{aec=" + hardwareAec + ", ns=" + hardwareNs + ", released=" + released + "}";
    }
}

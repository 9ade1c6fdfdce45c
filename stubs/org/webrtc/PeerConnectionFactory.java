/*
 * Stand-in for org.webrtc (not served; no media): builds peer connections, sources and tracks.
 * initialize must run first, as with WebRTC; the factory owns the signaling thread its peer
 * connections call back on and offers its encoder factory's codecs.
 */
package org.webrtc;

import android.content.Context;

import org.webrtc.audio.AudioDeviceModule;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Builds peer connections, sources and tracks only after initialize has run. Each peer connection
 * gets a daemon single-thread executor as its signaling thread, plus the encoder factory's codecs.
 * No media flows through any of these objects.
 */
public class PeerConnectionFactory {

    private static volatile boolean initialized;

    public static class InitializationOptions {
        final Context applicationContext;
        final boolean enableInternalTracer;

        private InitializationOptions(Context applicationContext, boolean enableInternalTracer) {
            this.applicationContext = applicationContext;
            this.enableInternalTracer = enableInternalTracer;
        }

        public static Builder builder(Context applicationContext) {
            return new Builder(applicationContext);
        }

        public static class Builder {
            private final Context applicationContext;
            private boolean enableInternalTracer;

            private Builder(Context applicationContext) {
                this.applicationContext = applicationContext;
            }

            public Builder setEnableInternalTracer(boolean enableInternalTracer) {
                this.enableInternalTracer = enableInternalTracer;
                return this;
            }

            public InitializationOptions createInitializationOptions() {
                return new InitializationOptions(applicationContext, enableInternalTracer);
            }
        }
    }

    public static class Options {
        public int networkIgnoreMask;
    }

    public static void initialize(InitializationOptions options) {
        if (options == null || options.applicationContext == null) {
            throw new IllegalArgumentException("InitializationOptions with an application context are required");
        }
        initialized = true;
        Logging.d("PeerConnectionFactory", "initialized, tracer=" + options.enableInternalTracer);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private Options options;
        private AudioDeviceModule audioDeviceModule;
        private VideoEncoderFactory videoEncoderFactory;
        private VideoDecoderFactory videoDecoderFactory;

        private Builder() {
        }

        public Builder setOptions(Options options) {
            this.options = options;
            return this;
        }

        public Builder setAudioDeviceModule(AudioDeviceModule audioDeviceModule) {
            this.audioDeviceModule = audioDeviceModule;
            return this;
        }

        public Builder setVideoEncoderFactory(VideoEncoderFactory videoEncoderFactory) {
            this.videoEncoderFactory = videoEncoderFactory;
            return this;
        }

        public Builder setVideoDecoderFactory(VideoDecoderFactory videoDecoderFactory) {
            this.videoDecoderFactory = videoDecoderFactory;
            return this;
        }

        public PeerConnectionFactory createPeerConnectionFactory() {
            if (!initialized) {
                throw new IllegalStateException("PeerConnectionFactory.initialize was not called before creating a PeerConnectionFactory.");
            }
            return new PeerConnectionFactory(this);
        }
    }

    private final Options options;
    private final AudioDeviceModule audioDeviceModule;
    private final VideoEncoderFactory videoEncoderFactory;
    private final VideoDecoderFactory videoDecoderFactory;
    private final ExecutorService signalingThread = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "signaling_thread");
        thread.setDaemon(true);
        return thread;
    });
    private volatile boolean disposed;

    private PeerConnectionFactory(Builder builder) {
        this.options = builder.options != null ? builder.options : new Options();
        this.audioDeviceModule = builder.audioDeviceModule;
        this.videoEncoderFactory = builder.videoEncoderFactory != null ? builder.videoEncoderFactory : new SoftwareVideoEncoderFactory();
        this.videoDecoderFactory = builder.videoDecoderFactory != null ? builder.videoDecoderFactory : new DefaultVideoDecoderFactory(null);
    }

    /**
     * @return null once the factory is disposed
     */
    public PeerConnection createPeerConnection(PeerConnection.RTCConfiguration rtcConfig, PeerConnection.Observer observer) {
        // Returns null once disposed, or when the config or observer is null, whereas WebRTC's
        // factory throws IllegalStateException after dispose.
        if (disposed || rtcConfig == null || observer == null) {
            return null;
        }
        return new PeerConnection(rtcConfig, observer, signalingThread, videoEncoderFactory.getSupportedCodecs());
    }

    public VideoSource createVideoSource(boolean isScreencast) {
        checkFactoryExists();
        return new VideoSource(isScreencast);
    }

    public VideoTrack createVideoTrack(String id, VideoSource source) {
        checkFactoryExists();
        VideoTrack track = new VideoTrack(id);
        source.addTrack(track);
        return track;
    }

    /**
     * Ignores the constraints, which WebRTC passes on to the audio source it creates.
     */
    public AudioSource createAudioSource(MediaConstraints constraints) {
        checkFactoryExists();
        return new AudioSource();
    }

    /**
     * Ignores the source, whereas WebRTC builds the audio track from it.
     */
    public AudioTrack createAudioTrack(String id, AudioSource source) {
        checkFactoryExists();
        return new AudioTrack(id);
    }

    /**
     * Tasks already queued on the signaling thread still run; their peer connections are
     * disposed first and drop them.
     */
    public void dispose() {
        disposed = true;
        signalingThread.shutdown();
    }

    private void checkFactoryExists() {
        if (disposed) {
            throw new IllegalStateException("PeerConnectionFactory has been disposed.");
        }
    }

    @Override
    public String toString() {
        return "PeerConnectionFactory{networkIgnoreMask=" + options.networkIgnoreMask + ", adm=" + audioDeviceModule
                + ", decoders=" + videoDecoderFactory.getSupportedCodecs().length + "}";
    }
}

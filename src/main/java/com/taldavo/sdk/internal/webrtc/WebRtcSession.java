/*
 * Wraps one WebRTC peer connection for an audio/video call. It builds the factory, creates local
 * camera and microphone tracks, negotiates SDP and ICE, and reports each outcome through
 * SessionListener. Most public methods only post a private task to one static single-thread
 * executor, so tasks run one at a time in call order and share the mutable fields without locks.
 * Factory creation must run before the connection setup, and that setup must run before offers,
 * remote SDP, bitrate or stats do anything; close tears everything down. The inner observers
 * receive library callbacks and hop back onto the executor, except ICE gathering changes, which
 * are handled on the callback thread with a main-looper timeout. A failed flag blocks most tasks
 * after an error and is cleared by a new factory or a reconnect.
 */
package com.taldavo.sdk.internal.webrtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.taldavo.sdk.internal.util.DeviceInfo;
import com.taldavo.sdk.internal.util.SdkLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.DataChannel;
import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.Logging;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.MediaStreamTrack;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RTCStatsReport;
import org.webrtc.RtpParameters;
import org.webrtc.RtpReceiver;
import org.webrtc.RtpSender;
import org.webrtc.RtpTransceiver;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.SoftwareVideoEncoderFactory;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoEncoderFactory;
import org.webrtc.VideoSink;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;
import org.webrtc.audio.AudioDeviceModule;
import org.webrtc.audio.JavaAudioDeviceModule;

/**
 * Each instance owns one factory and at most one peer connection at a time, while the executor
 * below is shared by all instances.
 */
public class WebRtcSession {
    private static final String TAG = "com.taldavo.sdk.internal.d.b.d";
    /**
     * Static and single-threaded, so queued tasks from every session run strictly one after
     * another; release() shuts it down and the constructor makes a new one when it finds it shut
     * down.
     */
    private static ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * The same observer instances serve every connection and SDP operation of this session, so the
     * ICE timer they arm and cancel persists across calls.
     */
    private final PeerConnectionObserver peerObserver = new PeerConnectionObserver();
    private final LocalSdpObserver sdpObserver = new LocalSdpObserver();
    private final EglBase eglBase;
    private final Context context;
    /**
     * One Timer for the life of the session; once cancelled by setStatsTimer(false) or close it
     * cannot be scheduled again.
     */
    private final Timer statsTimer = new Timer();
    /**
     * Capture format used both for the first start in createVideoTrack and for restartCapture:
     * 1280x720 at 30 frames per second.
     */
    private int captureWidth = 1280;
    private int captureHeight = 720;
    private int captureFps = 30;
    private PeerConnectionFactory factory;
    private WebRtcClient.PeerConnectionConfig peerConfig;
    private MediaConstraints sdpConstraints;
    private MediaConstraints audioConstraints;
    private PeerConnection peerConnection;
    private AudioSource audioSource;
    private AudioTrack localAudioTrack;
    private AudioTrack remoteAudioTrack;
    private SessionListener listener;
    private VideoSink localVideoSink;
    private List<VideoSink> remoteVideoSinks;
    private VideoSource videoSource;
    private VideoCapturer videoCapturer;
    private RtpSender videoSender;
    private SurfaceTextureHelper surfaceTextureHelper;
    private VideoTrack localVideoTrack;
    private VideoTrack remoteVideoTrack;
    /**
     * Desired enable states are remembered so tracks created or found later pick them up; the
     * apply methods set both the flag and any existing track.
     */
    private boolean localVideoEnabled = true;
    private boolean localAudioEnabled = true;
    private boolean remoteAudioEnabled = true;
    /**
     * Set by the first reported error or an ICE FAILED state; while true, offers, SDP setting,
     * bitrate, stats and track creation are skipped and further errors are not reported.
     */
    private boolean failed;
    /**
     * Created empty for each new peer connection; drainQueuedCandidates adds whatever it holds
     * once a remote description is set, then nulls it.
     */
    private List<IceCandidate> queuedRemoteCandidates;
    /**
     * Guards onIceGatheringDone so it fires once per gathering round, whether triggered by
     * COMPLETE or by the timeout; cleared when gathering starts again.
     */
    private boolean iceGatheringComplete = false;
    /**
     * Holds the last SDP produced by createOffer; it is set as the local description, then
     * validated and passed to the listener.
     */
    private SessionDescription pendingSdp;
    /**
     * Number of invalid local SDPs tolerated before giving up; reset to 5 after a valid SDP or
     * after reporting failure.
     */
    private int sdpRetriesLeft = 5;
    /**
     * Null means no bitrate cap; values are in kilobits per second.
     */
    private Integer maxBitrateKbps = null;
    /**
     * True after stopCapture or close stops the capturer, so repeated stops are skipped and
     * restartCapture knows capture must be started again.
     */
    private boolean videoCaptureStopped;

    /**
     * In the event Ice Gathering stalls or for some reason does not send the gathering complete
     * state change callback, we use a timer to force the gathering complete.
     */
    private int iceTimeoutMs = 10000;
    /**
     * Non-null only while an ICE timeout is pending; it posts to the main looper, so the timeout
     * runs on the UI thread, not the executor.
     */
    private Handler iceTimerHandler;
    /**
     * Chosen once in the constructor from DeviceInfo; if that lookup throws it stays false and the
     * default encoder factory is used.
     */
    private boolean useSoftwareCodec;


    // List of network operators (MCC-MNC) to which the SDP line c=IN 0.0.0.0 in the SDP is allowed
    private static final ArrayList<String> ALLOWED_OPERATOR_CODES = new ArrayList<>(Arrays.asList(
            "310026", "310160", "310200", "310210", "310220", "310230", "310240", "310250", "310260", "310270",
            "310280", "310290", "310310", "310330", "310580", "310660", "310800"));

    /**
     * WebRtcSession constructor
     *
     * @param context   application context
     * @param eglBase   EglBase reference
     * @param listener  SessionListener reference
     */
    public WebRtcSession(Context context, EglBase eglBase, SessionListener listener) {
        this.eglBase = eglBase;
        this.context = context;
        this.listener = listener;
        // A previous release() leaves the static executor shut down, and execute on it would throw
        // RejectedExecutionException, so a fresh one is created first.
        if (executor.isShutdown()) {
            SdkLogger.debug("VIDEO", TAG, "Creating new executor.");
            executor = Executors.newSingleThreadExecutor();
        }
        // Library initialization is queued rather than run inline, so it completes before any
        // later task this session posts, such as factory creation.
        executor.execute(() -> initializeWebRtc(context));
        // The codec choice is read on the caller's thread because createVideoEncoderFactory needs
        // it when the factory task runs; a failure only logs and keeps the default.
        try {
            final DeviceInfo deviceInfo = new DeviceInfo(context);
            useSoftwareCodec = deviceInfo.usesSoftwareCodec();
        }catch(Exception e){
            SdkLogger.debug("VIDEO", "could not parse software codec list", e);
        }
    }

    /**
     * Initializes this library
     *
     * @param context   application context
     */
    private static void initializeWebRtc(Context context) {
        SdkLogger.debug("VIDEO", TAG, "Initialize WebRTC.");
        // The internal tracer is enabled, and these options are applied through initialize, which
        // must happen before any PeerConnectionFactory is built.
        PeerConnectionFactory.InitializationOptions initializationOptions = PeerConnectionFactory.InitializationOptions.builder(context)
                .setEnableInternalTracer(true).createInitializationOptions();
        PeerConnectionFactory.initialize(initializationOptions);
    }

    /**
     * Handles when an error occurs
     * @param error String
     */
    private void notifyError(String error) {
        // Only the first error since failed was last cleared reaches the listener; for example, an
        // audio start error followed by an SDP error yields one onError call.
        if (!failed) {
            listener.onError(error);
            failed = true;
        }
    }

    /**
     * Handles when a peer connection error occurs
     *
     * @param error String
     */
    private void handlePeerError(String error) {
        // Logs on the calling thread, often a WebRTC or audio thread, but reports on the executor,
        // so notifyError reads and sets failed in order with the other tasks.
        SdkLogger.error("VIDEO", TAG, "Peerconnection error: " + error);
        executor.execute(() -> notifyError(error));
    }

    /**
     * Creates and instantiates the PeerConnectionFactory
     *
     * @param options   PeerConnectionFactory.Options
     */
    public void createPeerConnectionFactory(PeerConnectionFactory.Options options) {
        SdkLogger.debug("VIDEO", TAG, "createPeerConnectionFactory");
        // Checked on the caller's thread; once a factory exists, a further call reports an error
        // instead of building another one.
        if (factory != null) {
            handlePeerError("PeerConnectionFactory has already been constructed");
            return;
        }
        executor.execute(() -> createFactoryTask(options));
    }

    /**
     * Sets the remote Session Description Protocol (SDP) for the session
     *
     * @param description SessionDescription
     */
    public void setRemoteDescription(SessionDescription description) {
        // Queued so the remote SDP is applied only after earlier tasks such as connection setup;
        // setRemoteSdp drops it if no connection exists yet or the session has failed.
        executor.execute(() -> setRemoteSdp(description));
    }


    private void createFactoryTask(PeerConnectionFactory.Options options) {
        createPeerConnectionFactoryInternal(options);
    }

    /**
     * Creates a new PeerConnection
     *
     * @param localVideoSink    VideoSink for the local video
     * @param remoteVideoSinks  VideoSinks for the remote video
     * @param videoCapturer     VideoCapturer for the local video
     * @param peerConfig        PeerConnectionConfig
     */
    public void createPeerConnection(final VideoSink localVideoSink, List<VideoSink> remoteVideoSinks,
                                     final VideoCapturer videoCapturer, final WebRtcClient.PeerConnectionConfig peerConfig) {
        SdkLogger.debug("VIDEO", TAG, "createPeerConnection");
        // Inputs are stored before queuing so setupPeerConnection and createVideoTrack read them
        // on the executor; a later call overwrites them for the next setup.
        this.localVideoSink = localVideoSink;
        this.remoteVideoSinks = remoteVideoSinks;
        this.videoCapturer = videoCapturer;
        this.peerConfig = peerConfig;
        executor.execute(this::setupPeerConnection);
    }

    /**
     * This closes all the peer connection related objects
     * @param clearListener  boolean
     */
    public void close(final boolean clearListener) {
        SdkLogger.debug("VIDEO", TAG, "close");
        // Close runs after every task already queued, so pending offers or track changes finish,
        // or are skipped, before teardown.
        executor.execute(() -> closeTask(clearListener));
    }

    /**
     * Sets the statistics timer
     * @param enable       boolean
     * @param interval     int
     */
    public void setStatsTimer(final boolean enable, final int interval) {
        if (enable) {
            try {
                // Each tick only posts requestStats to the executor, keeping stats reads off the
                // Timer thread; the first tick fires immediately and then every interval
                // milliseconds.
                statsTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        executor.execute(this::collect);
                    }

                    private void collect() {
                        requestStats();
                    }
                }, 0, interval);
            } catch (Exception e) {
                // Timer.schedule throws IllegalStateException once the timer is cancelled, and
                // IllegalArgumentException for an interval of zero or less, so both cases only log
                // here.
                SdkLogger.debug("VIDEO", TAG, "Can not schedule statistics timer", e);
            }
        } else {
            // Cancelling is permanent for this Timer, so stats cannot be restarted on this session
            // afterward.
            statsTimer.cancel();
        }
    }

    /**
     * Resets remote tracks
     */
    public void refreshRemoteTracks() {
        // Without a connection there are no transceivers to search, so the current remote track
        // fields are left as they are.
        if (peerConnection == null) {
            return;
        }
        // Search for new remote tracks.
        remoteAudioTrack = null;
        remoteVideoTrack = null;
        // Takes the first audio and the first video receiver track found among the transceivers;
        // later tracks of the same kind are ignored.
        for (RtpTransceiver transceiver : peerConnection.getTransceivers()) {
            MediaStreamTrack track = transceiver.getReceiver().track();
            if (remoteAudioTrack == null && track instanceof AudioTrack) {
                remoteAudioTrack = (AudioTrack) track;
            } else if (remoteVideoTrack == null && track instanceof VideoTrack) {
                remoteVideoTrack = (VideoTrack) track;
            }
        }
        if (remoteAudioTrack != null) {
            SdkLogger.debug("VIDEO", TAG, "Setting remote audio track enabled=" + remoteAudioEnabled);
            // Applies the remembered remote audio choice, so a mute requested before the track
            // existed still holds.
            remoteAudioTrack.setEnabled(remoteAudioEnabled);
        }
        if (remoteVideoTrack != null) {
            SdkLogger.debug("VIDEO", TAG, "Setting remote video track enabled=" + localVideoEnabled);
            try {
                remoteVideoTrack.setEnabled(localVideoEnabled);
                // All remote sinks are attached on every refresh, and this method runs on each
                // CONNECTED state.
                if (remoteVideoSinks != null) {
                    for (VideoSink someRemoteVideoSink : remoteVideoSinks) {
                        remoteVideoTrack.addSink(someRemoteVideoSink);
                    }
                }
            } catch (IllegalStateException x) {
                // IllegalStateException from a track the library has already disposed only logs,
                // so connection-state handling continues.
                SdkLogger.debug("VIDEO", TAG, "Problem with remoteVideoTrack", x);
            }
        }
    }

    /**
     * Creates an audio device module
     * @return AudioDeviceModule
     */
    private AudioDeviceModule createAudioDeviceModule2() {
        // Each audio playout failure (init, start or runtime) goes to handlePeerError, so it is
        // logged and reaches the listener as one onError if none was reported yet.
        JavaAudioDeviceModule.AudioTrackErrorCallback audioTrackErrorCallback = new JavaAudioDeviceModule.AudioTrackErrorCallback() {
            @Override
            public void onWebRtcAudioTrackInitError(String errorMesssage) {
                SdkLogger.error("VIDEO", TAG, "onWebRtcAudioTrackInitError: " + errorMesssage);
                handlePeerError(errorMesssage);
            }

            @Override
            public void onWebRtcAudioTrackStartError(JavaAudioDeviceModule.AudioTrackStartErrorCode errorCode, String errorMessage) {
                SdkLogger.error("VIDEO", TAG, "onWebRtcAudioTrackStartError: " + errorCode + ". " + errorMessage);
                handlePeerError(errorMessage);
            }

            @Override
            public void onWebRtcAudioTrackError(String errorMessage) {
                SdkLogger.error("VIDEO", TAG, "onWebRtcAudioTrackError: " + errorMessage);
                handlePeerError(errorMessage);
            }
        };

        // Hardware echo cancellation and noise suppression are requested, and playout errors go to
        // the callback above.
        JavaAudioDeviceModule.Builder builder = JavaAudioDeviceModule.builder(context)
                .setUseHardwareAcousticEchoCanceler(true)
                .setUseHardwareNoiseSuppressor(true)
                .setAudioTrackErrorCallback(audioTrackErrorCallback);

        return builder.createAudioDeviceModule();
    }

    /**
     * Creates an encoder
     * @return VideoEncoderFactory.
     */
    private VideoEncoderFactory createVideoEncoderFactory(){
        VideoEncoderFactory encoderFactory;
        String encoderLog;
        // The software factory avoids hardware encoders; the default factory uses the shared EGL
        // context, and its two flags enable the Intel VP8 encoder and disable H.264 High Profile.
        if (useSoftwareCodec) {
            encoderFactory = new SoftwareVideoEncoderFactory();
            encoderLog = "using software codec";
        } else {
            encoderFactory = new DefaultVideoEncoderFactory(eglBase.getEglBaseContext(), true, false);
            encoderLog = "using default codec";
        }

        SdkLogger.info("VIDEO", encoderLog);
        return encoderFactory;
    }

    /**
     * Sets the Ice Gathering process timeout
     *
     * @param timeoutSec to timeout the Ice gathering process
     */
    public void setIceTimeout(int timeoutSec) {
        // Zero or negative falls back to the 10 second default; for example, 15 gives 15000 ms and
        // -1 gives 10000 ms. Only timers armed after this call use the new value.
        this.iceTimeoutMs = ((timeoutSec <= 0) ? 10 * 1000 : timeoutSec * 1000);
        SdkLogger.debug("VIDEO", TAG, "set ice timeout: " + iceTimeoutMs +" milliseconds");
    }

    /**
     * Submits task to schedule max bitrate update
     */
    private void scheduleBitrateUpdate() {
        executor.execute(this::applyMaxBitrate);
    }

    /**
     * Sets and applies max bitrate
     *
     * @param maxBitrateKbps Integer
     */
    public void setMaxBitrate(Integer maxBitrateKbps) {
        // Zero and null both mean no cap; for example, 1500 is stored as 1500 and later applied as
        // 1,500,000 bps, while 0 removes any cap.
        this.maxBitrateKbps = (maxBitrateKbps == null || maxBitrateKbps == 0) ? null : maxBitrateKbps;
        // The update is queued; if no connection exists yet it does nothing, and the update queued
        // by setupPeerConnection applies the stored value later.
        scheduleBitrateUpdate();
    }

    /**
     * Submits task to create the offer
     */
    public void requestOffer() {
        // The offer is created only if the queued task finds a live, non-failed connection;
        // otherwise the request is dropped without notice.
        executor.execute(this::createOfferInternal);
    }

    /**
     * sets up the peer connection
     *
     * Essentially calls private methods: createMediaConstraints(), createPeerConnectionInternal(), scheduleBitrateUpdate()
     */
    private void setupPeerConnection() {
        try {
            // Constraints must exist before the connection is built, because createAudioTrack
            // reads audioConstraints and later offers read sdpConstraints.
            createMediaConstraints();
            createPeerConnectionInternal();
            // Queued rather than called, so the bitrate task runs after this one, with the video
            // sender already looked up.
            scheduleBitrateUpdate();
        } catch (Exception e) {
            // Any runtime failure during setup, such as a null peerConfig, becomes a single
            // onError through handlePeerError.
            handlePeerError("Failed to create peer connection: " + e.getMessage());
        }
    }

    /**
     * Creates the PeerConnectionFactory with its audio device module and video codec factories
     */
    private void createPeerConnectionFactoryInternal(PeerConnectionFactory.Options options) {
        SdkLogger.debug("VIDEO", TAG, "createPeerConnectionFactoryInternal");
        // A new factory starts a fresh session, so an earlier failure no longer blocks track
        // creation or later error reports.
        failed = false;
        AudioDeviceModule audioDeviceModule = createAudioDeviceModule2();

        if (options != null) {
            SdkLogger.debug("VIDEO", TAG, "Factory networkIgnoreMask option: " + options.networkIgnoreMask);
        }
        VideoEncoderFactory encoderFactory = createVideoEncoderFactory();
        // Decoders use the same shared EGL context passed to the constructor as the default
        // encoder factory.
        DefaultVideoDecoderFactory decoderFactory = new DefaultVideoDecoderFactory(eglBase.getEglBaseContext());
        factory = PeerConnectionFactory.builder()
                .setOptions(options)
                .setAudioDeviceModule(audioDeviceModule)
                .setVideoEncoderFactory(encoderFactory)
                .setVideoDecoderFactory(decoderFactory)
                .createPeerConnectionFactory();
        SdkLogger.debug("VIDEO", TAG, "Peer connection factory created.");

        audioDeviceModule.release();
    }

    /**
     * Create offer task
     * If peer connection is defined and not failed
     * a new offer is created
     */
    private void createOfferInternal() {
        if (peerConnection != null && !failed) {
            SdkLogger.debug("VIDEO", TAG, "PC Create OFFER");
            // The result arrives in LocalSdpObserver.onCreateSuccess or onCreateFailure;
            // sdpConstraints ask to receive both audio and video.
            peerConnection.createOffer(sdpObserver, sdpConstraints);
        }
    }

    /**
     * Applies the maximum bit rate
     *
     */
    private void applyMaxBitrate() {
        // Returns quietly until a connection and a video sender both exist, so a session without a
        // video track never gets a cap.
        if (peerConnection == null || videoSender == null || failed) {
            return;
        }
        SdkLogger.debug("VIDEO", TAG, "Requested max video bitrate: " + maxBitrateKbps);
        final RtpSender tVideoSender = videoSender;
        if (tVideoSender == null) {
            SdkLogger.warn("VIDEO", TAG, "Sender is not ready.");
            return;
        }

        // Parameters are read, edited and written back as a whole; an empty encodings list leaves
        // nothing to edit, so the cap waits until this method is queued again.
        RtpParameters parameters = tVideoSender.getParameters();
        if (parameters.encodings.isEmpty()) {
            SdkLogger.warn("VIDEO", TAG, "RtpParameters are not ready.");
            return;
        }

        // Every encoding gets the same cap; for example, 800 kbps becomes 800000 bps.
        for (RtpParameters.Encoding encoding : parameters.encodings) {
            // Null value means no limit.
            encoding.maxBitrateBps = maxBitrateKbps == null ? null : maxBitrateKbps * 1000;
        }
        // A false result only logs; maxBitrateKbps keeps its value, so a later call tries again.
        if (!tVideoSender.setParameters(parameters)) {
            SdkLogger.error("VIDEO", TAG, "RtpSender.setParameters failed.");
        }
        SdkLogger.debug("VIDEO", TAG, "Configured max video bitrate to: " + maxBitrateKbps);
    }

    /**
     * Sets the remote SDP
     *
     * @param description SessionDescription
     */
    private void setRemoteSdp(SessionDescription description) {
        // Calls made before the connection setup has run, or after failure, are dropped, not held
        // for later.
        if (peerConnection == null || failed) {
            return;
        }
        SdkLogger.debug("VIDEO", TAG, "Set remote SDP.");
        // Success comes back through onSetSuccess, where processSetDescription sees a remote
        // description and drains the queued candidates.
        peerConnection.setRemoteDescription(sdpObserver, description);
    }

    /**
     * Sets up any necessary media constraints
     */
    private void createMediaConstraints() {
        // Empty audio constraints leave the audio source at the library defaults.
        audioConstraints = new MediaConstraints();

        // Create SDP constraints.
        sdpConstraints = new MediaConstraints();

        // Both keys make the offer request incoming audio and video even when no local track of
        // that kind was added.
        sdpConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
        sdpConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"));
    }


    /**
     * Creates the peer connection
     */
    private void createPeerConnectionInternal() {
        // Needs a built factory and a non-failed state; otherwise no connection is made and later
        // tasks find peerConnection null.
        if (factory == null || failed) {
            SdkLogger.error("VIDEO", TAG, "Peerconnection factory is not created");
            return;
        }
        SdkLogger.debug("VIDEO", TAG, "Create peer connection.");

        // Each connection starts with its own empty candidate queue.
        queuedRemoteCandidates = new ArrayList<>();
        PeerConnection.RTCConfiguration rtcConfig = new PeerConnection.RTCConfiguration(peerConfig.iceServers);
        // TCP candidates are gathered alongside UDP ones.
        rtcConfig.tcpCandidatePolicy = PeerConnection.TcpCandidatePolicy.ENABLED;

        // Without continual gathering the maximally compatible bundle policy is used; with it,
        // gathering continues after the first round and all media share one transport.
        if (!peerConfig.continualGathering) {
            rtcConfig.bundlePolicy = PeerConnection.BundlePolicy.MAXCOMPAT;
        } else {
            rtcConfig.continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_CONTINUALLY;
            rtcConfig.bundlePolicy = PeerConnection.BundlePolicy.MAXBUNDLE;
        }
        // DTLS-SRTP keying and Unified Plan are set, so tracks are added per sender and the
        // transceivers refreshRemoteTracks walks exist.
        rtcConfig.enableDtlsSrtp = Boolean.TRUE;
        rtcConfig.sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN;
        peerConnection = factory.createPeerConnection(rtcConfig, peerObserver);

        // A null connection only logs; failed stays unchanged, so tasks that need the connection
        // skip.
        if (peerConnection == null) {
            SdkLogger.error("VIDEO", TAG, "Error creating Peer connection.");
            return;
        }

        // Native WebRTC log lines at INFO and above go to the debug output.
        Logging.enableLogToDebugOutput(Logging.Severity.LS_INFO);
        // Both local tracks share one stream label, so the remote side can group them into one
        // stream.
        List<String> mediaStreamLabels = Collections.singletonList("ARDAMS");
        // Video is added only when a capturer was supplied, so a session without one carries audio
        // alone.
        if (videoCapturer != null) {
            VideoTrack videoTrack = createVideoTrack(videoCapturer);
            if (videoTrack != null) {
                peerConnection.addTrack(videoTrack, mediaStreamLabels);
            }
        }
        AudioTrack audioTrack = createAudioTrack();
        if (audioTrack != null) {
            peerConnection.addTrack(audioTrack, mediaStreamLabels);
        }
        // Runs after the tracks are added, because the video sender exists only once the video
        // track is added; the bitrate task queued next depends on it.
        findVideoSender();
        SdkLogger.debug("VIDEO", TAG, "Peer connection created.");
    }

    /**
     * Drains any queued/remaining candidates
     */
    private void drainQueuedCandidates() {
        // Runs once per connection: nulling the list afterwards makes any later remote-description
        // success add nothing.
        if (queuedRemoteCandidates != null && peerConnection != null) {
            SdkLogger.debug("VIDEO", TAG, "Add " + queuedRemoteCandidates.size() + " remote candidates");
            for (IceCandidate candidate : queuedRemoteCandidates) {
                peerConnection.addIceCandidate(candidate);
            }
            queuedRemoteCandidates = null;
        }
    }

    /**
     * Finds the VideoSender
     */
    private void findVideoSender() {
        if (peerConnection == null) {
            SdkLogger.error("VIDEO", TAG, "Cannot find video sender. No Peer connection.");
            return;
        }

        // The loop does not stop at the first match, so with several video senders the last one
        // found is kept.
        for (RtpSender sender : peerConnection.getSenders()) {
            if (sender.track() != null) {
                String trackType = sender.track().kind();
                if (trackType != null && trackType.equals("video")) {
                    SdkLogger.debug("VIDEO", TAG, "Found video sender.");
                    videoSender = sender;
                }
            }
        }
        if (videoSender == null) {
            SdkLogger.error("VIDEO", TAG, "Did not find video sender.");
        }
    }

    /**
     * Requests the statistics
     *
     * This is in response to a schedule task from the statistics timer
     */
    private void requestStats() {
        // Stats for a closed or failed connection are skipped; results go straight to
        // listener.onStats from the library's callback, not through the executor.
        if (peerConnection == null || failed) {
            return;
        }
        peerConnection.getStats(listener::onStats);
    }

    private void closeInternal(boolean clearLisener) {
        SdkLogger.debug("VIDEO", TAG, "Closing peer connection.");
        // Cancelling first stops new stats tasks from being queued during teardown.
        statsTimer.cancel();
        // The connection is disposed before the sources and the factory that created it.
        if (peerConnection != null) {
            peerConnection.dispose();
            peerConnection = null;
        }
        // A pending ICE timeout would otherwise still report onIceGatheringDone after close.
        peerObserver.stopIceTimer();
        SdkLogger.debug("VIDEO", TAG, "Closing audio source.");
        if (audioSource != null) {
            audioSource.dispose();
            audioSource = null;
        }
        SdkLogger.debug("VIDEO", TAG, "Stopping capture.");
        if (videoCapturer != null) {
            // Capture is stopped before the capturer is disposed; an interrupt is logged and the
            // thread's interrupt flag restored, and disposal still goes ahead.
            try {
                videoCapturer.stopCapture();
            } catch (InterruptedException e) {
                SdkLogger.warn("VIDEO", TAG, "Stop video capture interrupted.");
                Thread.currentThread().interrupt();
            }
            videoCaptureStopped = true;
            videoCapturer.dispose();
            videoCapturer = null;
        }
        SdkLogger.debug("VIDEO", TAG, "Closing video source.");
        if (videoSource != null) {
            videoSource.dispose();
            videoSource = null;
        }
        // The texture helper is disposed after the capturer that received frames through it.
        if (surfaceTextureHelper != null) {
            surfaceTextureHelper.dispose();
            surfaceTextureHelper = null;
        }
        // Sinks are only dropped, not released, since they were passed in by the caller.
        localVideoSink = null;
        remoteVideoSinks = null;
        // The peer connection disposed the local tracks with it.
        localVideoTrack = null;
        localAudioTrack = null;

        SdkLogger.debug("VIDEO", TAG, "Closing peer connection factory.");
        // The factory is disposed last because the connection, sources and tracks it created are
        // already gone.
        if (factory != null) {
            factory.dispose();
            factory = null;
        }
        SdkLogger.debug("VIDEO", TAG, "Closing peer connection done.");
        // onClosed fires even when nothing was open; with clearListener set, the listener
        // reference is dropped afterwards.
        listener.onClosed();
        if (clearLisener) {
            listener = null;
        }
    }

    /**
     * Closes this session
     */
    private void closeTask(boolean clearListener) {
        closeInternal(clearListener);
    }

    /*
     * Turns the capture off.
     *
     * */

    public void stopCapture() {
        // Queued like the other controls, so the stop applies after any capture setup already
        // pending.
        executor.execute(this::stopCaptureInternal);
    }

    private void stopCaptureInternal() {
        // Skipped when capture is already stopped, so repeated calls do not stop it twice; close
        // also marks the capturer stopped.
        if (videoCapturer != null && !videoCaptureStopped) {
            SdkLogger.debug("VIDEO", TAG, "Stop video source.");
            try {
                videoCapturer.stopCapture();
            } catch (InterruptedException e) {
                SdkLogger.info("VIDEO", TAG, "Interrupted during stop video source.");
                Thread.currentThread().interrupt();
            }
            videoCaptureStopped = true;
        }
    }

    public void restartCapture() {
        executor.execute(this::restartCaptureInternal);
    }

    private void restartCaptureInternal() {
        // Only a capturer that was stopped is restarted, with the same width, height and frame
        // rate used at creation.
        if (videoCapturer != null && videoCaptureStopped) {
            SdkLogger.debug("VIDEO", TAG, "Restart video source.");
            videoCapturer.startCapture(captureWidth, captureHeight, captureFps);
            videoCaptureStopped = false;
        }
    }

    /**
     * Switches to the next available camera
     */
    public void switchCamera() {
        executor.execute(this::switchCameraInternal);
    }


    private void switchCameraInternal() {
        // Only a camera capturer can switch; any other capturer logs and does nothing.
        if (videoCapturer instanceof CameraVideoCapturer) {
            if (failed) {
                SdkLogger.error("VIDEO", TAG, "Failed to switch camera already an error.");
                return;
            }
            SdkLogger.debug("VIDEO", TAG, "Switch camera");
            CameraVideoCapturer cameraVideoCapturer = (CameraVideoCapturer) videoCapturer;
            // No switch handler is passed, so the outcome of the switch is not reported.
            cameraVideoCapturer.switchCamera(null);
        } else {
            SdkLogger.debug("VIDEO", TAG, "Will not switch camera, video caputurer is not a camera");
        }
    }

    /**
     * Enables/disables video
     *
     * @param enable boolean
     */
    public void setVideoEnabled(final boolean enable) {
        executor.execute(() -> applyVideoEnabled(enable));
    }

    /**
     * Turns video on and off
     *
     * @param enable boolean
     */
    private void applyVideoEnabled(boolean enable) {
        SdkLogger.debug("VIDEO", TAG, "Set video enabled/disabled enabled=" + enable);
        // Stored first, so a local video track created later starts in the same state.
        localVideoEnabled = enable;
        if (localVideoTrack != null) {
            localVideoTrack.setEnabled(enable);
            SdkLogger.debug("VIDEO", TAG, "Set local video enabled/disabled enabled=" + localVideoEnabled);
        }
        if (remoteVideoTrack != null) {
            // A runtime exception from the remote track, for example once it is disposed, only
            // logs.
            try {
                remoteVideoTrack.setEnabled(localVideoEnabled);
                SdkLogger.debug("VIDEO", TAG, "Set remote video enabled/disabled enabled=" + localVideoEnabled);
            } catch (RuntimeException e) {
                SdkLogger.debug("VIDEO", TAG, "exception trying to enable/disable remote video", e);
            }
        }
    }


    public void setRemoteAudioEnabled(final boolean enable) {
        executor.execute(() -> applyRemoteAudioEnabled(enable));
    }

    private void applyRemoteAudioEnabled(boolean enable) {
        // Stored even when no remote track exists yet, so refreshRemoteTracks applies it when one
        // is found.
        remoteAudioEnabled = enable;
        if (remoteAudioTrack != null) {
            SdkLogger.debug("VIDEO", TAG, "enable remote audio enable=" + enable);
            remoteAudioTrack.setEnabled(remoteAudioEnabled);
        }
    }

    public void setLocalAudioEnabled(final boolean enable) {
        executor.execute(() -> applyLocalAudioEnabled(enable));
    }

    private void applyLocalAudioEnabled(boolean enable) {
        // Stored so that createAudioTrack starts a new microphone track muted or unmuted to match.
        localAudioEnabled = enable;
        if (localAudioTrack != null) {
            localAudioTrack.setEnabled(enable);
        }
    }

    /**
     * Creates video track to be associated with peer connection
     *
     * @param videoCapturer VideoCapturer
     * @return VideoTrack
     */
    private VideoTrack createVideoTrack(VideoCapturer videoCapturer) {
        // Requires the factory and a local sink; returning null makes createPeerConnectionInternal
        // skip adding video.
        if (factory == null || localVideoSink == null || failed) {
            SdkLogger.error("VIDEO", TAG, "Cannot create video track peer connection factory is not created");
            return null;
        }
        // The helper gets its own capture thread on the shared EGL context and is handed to the
        // capturer for frame delivery.
        surfaceTextureHelper = SurfaceTextureHelper.create("CaptureThread", eglBase.getEglBaseContext());
        if (surfaceTextureHelper == null) {
            SdkLogger.error("VIDEO", TAG, "Failed to create surface texture helper");
        }
        // The source is told whether the capturer is a screencast.
        videoSource = factory.createVideoSource(videoCapturer.isScreencast());
        // The capturer must be initialized with the source's observer before startCapture, so
        // captured frames reach the source.
        videoCapturer.initialize(surfaceTextureHelper, context, videoSource.getCapturerObserver());
        videoCapturer.startCapture(captureWidth, captureHeight, captureFps);
        videoCaptureStopped = false;
        // The new track starts in the remembered enabled state and feeds the local preview sink.
        localVideoTrack = factory.createVideoTrack("ARDAMSv0", videoSource);
        localVideoTrack.setEnabled(localVideoEnabled);
        localVideoTrack.addSink(localVideoSink);
        return localVideoTrack;
    }

    /**
     * Creates audio track to be associated with the peer connection
     *
     * @return AudioTrack
     */
    private AudioTrack createAudioTrack() {
        if (factory == null || failed) {
            SdkLogger.error("VIDEO", TAG, "Cannot create audio track peer connection factory is not created");
            return null;
        }
        // The source is kept so close can dispose it; the track itself is disposed with the peer
        // connection.
        audioSource = factory.createAudioSource(audioConstraints);
        localAudioTrack = factory.createAudioTrack("ARDAMSa0", audioSource);
        localAudioTrack.setEnabled(localAudioEnabled);
        return localAudioTrack;
    }

    /**
     * Shuts down the shared executor.
     */
    public static void release() {
        SdkLogger.debug("VIDEO", TAG, "Release");
        try {
            // Affects every session because the executor is static; tasks already queued still
            // run, and the next constructor creates a new executor.
            executor.shutdown();
        } catch (RuntimeException x) {
            SdkLogger.debug("VIDEO", TAG, "runtime Exception shuting down executor", x);
        }
    }

    /**
     * Implements the PeerConnection.Observer
     */
    public class PeerConnectionObserver implements PeerConnection.Observer {
        @Override
        public void onSignalingChange(PeerConnection.SignalingState newState) {
            SdkLogger.debug("VIDEO", TAG, "SignalingState: " + newState);
        }

        @Override
        public void onIceConnectionChange(final PeerConnection.IceConnectionState newState) {
            // After release, execute would throw, so state changes that arrive late are dropped
            // with a warning.
            if (executor.isShutdown()) {
                SdkLogger.warn("VIDEO", TAG, "Executor is shutdown: Ignoring. IceConnectionState:" + newState);
            } else {
                executor.execute(() -> handleIceConnectionState(newState));
            }
        }

        @Override
        public void onIceConnectionReceivingChange(boolean receiving) {
            SdkLogger.debug("VIDEO", TAG, "IceConnectionReceiving changed to " + receiving);
        }

        @Override
        public void onConnectionChange(final PeerConnection.PeerConnectionState newStateIcb) {
            if (executor.isShutdown()) {
                SdkLogger.warn("VIDEO", TAG, "Executor is shutdown: Ignoring. PeerConnectionState:" + newStateIcb);
            } else {
                executor.execute(() -> handlePeerConnectionState(newStateIcb));
            }
        }

        @Override
        public void onIceGatheringChange(PeerConnection.IceGatheringState newStateIcg) {
            SdkLogger.debug("VIDEO", TAG, "IceGatheringState: " + newStateIcg);
            // Handled directly on the callback thread, not the executor, so the timeout is armed
            // as soon as gathering begins.
            switch (newStateIcg) {
                case NEW:
                    SdkLogger.debug("VIDEO", TAG, "Ignoring Ice State");
                    break;

                // A new gathering round clears the done flag and arms the timeout; startIceTimer
                // does nothing if one is already armed.
                case GATHERING:
                    iceGatheringComplete = false;
                    startIceTimer();
                    break;

                // Reports done at most once and disarms the timeout so it cannot fire afterwards.
                case COMPLETE:
                    onIceGatheringComplete();
                    stopIceTimer();
                    break;

                default:
                    SdkLogger.warn("VIDEO", TAG, "Unknown IceGatheringState");
                    break;
            }
        }

        @Override
        public void onIceCandidate(final IceCandidate iceCandidate) {
            // Local candidates are handed to the listener through the executor, in the order the
            // library reports them.
            executor.execute(() -> handleIceCandidate(iceCandidate));
        }

        @Override
        public void onIceCandidatesRemoved(final IceCandidate[] candidates) {
            executor.execute(() -> handleIceCandidatesRemoved(candidates));
        }

        /**
         * Handles when an Ice Candidate is gathered successfully
         * @param iceCandidate IceCandidate
         */
        private void handleIceCandidate(IceCandidate iceCandidate) {
            listener.onIceCandidate(iceCandidate);
        }

        /**
         * Handles when an Ice Candidate is removed
         * @param candidates IceCandidate[]
         */
        private void handleIceCandidatesRemoved(IceCandidate[] candidates) {
            listener.onIceCandidatesRemoved(candidates);
        }

        /**
         * Handles when an Ice connection changes
         * @param newState IceConnectionState
         */
        private void handleIceConnectionState(PeerConnection.IceConnectionState newState) {
            SdkLogger.debug("VIDEO", TAG, "IceConnectionState: " + newState);

            // CONNECTED clears failed so a recovered connection resumes offers, stats and bitrate
            // changes; FAILED sets it, blocking them until a reconnect or a new factory.
            if (newState == PeerConnection.IceConnectionState.CONNECTED) {
                failed = false;
                listener.onIceConnected();
            } else if (newState == PeerConnection.IceConnectionState.DISCONNECTED) {
                listener.onIceDisconnected();
            } else if (newState == PeerConnection.IceConnectionState.FAILED) {
                failed = true;
                listener.onIceFailed();
            }
        }

        /**
         * Handles when a peer connection state changes
         * @param newState PeerConnectionState
         */
        private void handlePeerConnectionState(PeerConnection.PeerConnectionState newState) {
            SdkLogger.debug("VIDEO", TAG, "PeerConnectionState: " + newState);
            // CONNECTING also clears failed before the branches below handle the other states.
            if (newState == PeerConnection.PeerConnectionState.CONNECTING) {
                failed = false;
            }
            if (newState == PeerConnection.PeerConnectionState.CONNECTED) {
                // Remote tracks are looked up and wired to the sinks before onConnected, so the
                // listener sees them attached.
                refreshRemoteTracks();
                listener.onConnected();
            } else if (newState == PeerConnection.PeerConnectionState.DISCONNECTED) {
                // Remote track references are dropped on disconnect and failure; a later CONNECTED
                // finds them again.
                remoteAudioTrack = null;
                remoteVideoTrack = null;
                listener.onDisconnected();
            } else if (newState == PeerConnection.PeerConnectionState.FAILED) {
                remoteAudioTrack = null;
                remoteVideoTrack = null;
                // A failure is reported as an error only when negotiation reached a remote
                // description; a failure before that gets no onError here.
                if (peerConnection != null && (peerConnection.getRemoteDescription() != null)) {
                    handlePeerError("DTLS connection failed.");
                }
            }
        }

        /**
         * Handles when the Ice Gathering process is complete.
         * In the event Ice Gathering is complete or the timer expires:
         * - SessionListener.onIceGatheringDone() is applied.
         * - iceGatheringComplete field is set to true
         */
        private synchronized void onIceGatheringComplete() {
            // Synchronized because the ICE callback thread and the main-looper timeout can both
            // call it; for example, if COMPLETE and the timer both fire, only the first reports
            // done.
            if (!iceGatheringComplete) {
                iceGatheringComplete = true;
                SdkLogger.debug("VIDEO", TAG, "Ice Gathering Complete");
                listener.onIceGatheringDone();
            }
        }

        /**
         * Starts the ice timeout timer
         */
        private void startIceTimer(){
            // Only one timeout at a time: a second GATHERING while one is armed keeps the original
            // deadline.
            if(iceTimerHandler == null){
                SdkLogger.debug("VIDEO", TAG, "Ice Timer Started - timeout: "+ iceTimeoutMs);
                iceTimerHandler = new Handler(Looper.getMainLooper());
                // The delay is read now, so setIceTimeout changes only later rounds.
                iceTimerHandler.postDelayed(this::onIceTimerTriggered, iceTimeoutMs);
            }
        }

        /**
         * Stops ice timeout timer
         */
        private void stopIceTimer(){
            if(iceTimerHandler != null){
                SdkLogger.debug("VIDEO", TAG,"Ice Timer Stopping");
                // Removing all callbacks and messages cancels the pending timeout, and nulling the
                // handler lets the next round arm a new one.
                iceTimerHandler.removeCallbacksAndMessages(null);
                iceTimerHandler = null;
            }
        }

        /**
         * Handles when the ice timer triggers
         */
        private void onIceTimerTriggered(){
            // Reports gathering done with whatever candidates were gathered before the deadline.
            SdkLogger.debug("VIDEO", TAG,"Ice Timer Triggered");
            onIceGatheringComplete();
        }


        /**
         * These callbacks are left empty; remote media are found by refreshRemoteTracks on
         * CONNECTED instead.
         */
        @Override
        public void onAddStream(MediaStream stream) {
        }

        @Override
        public void onRemoveStream(MediaStream stream) {
        }

        @Override
        public void onRenegotiationNeeded() {
        }

        @Override
        public void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams) {
        }

        @Override
        public void onDataChannel(DataChannel dataChannel) {
        }
    }


    /**
     * Handles the results of creating and setting session descriptions
     */
    public class LocalSdpObserver implements SdpObserver {
        @Override
        public void onCreateSuccess(final SessionDescription tpendingSdp) {
            // Stored on the callback thread before queuing, so applyLocalDescription and
            // processSetDescription read it; a later offer replaces it.
            pendingSdp = tpendingSdp;
            executor.execute(() -> applyLocalDescription());
        }

        @Override
        public void onCreateFailure(final String error) {
            // Create and set failures go through handlePeerError, so only the first reaches
            // onError and failed then blocks further negotiation.
            handlePeerError("createSDP error: " + error);
        }

        @Override
        public void onSetSuccess() {
            // Successes for both local and remote descriptions arrive here; processSetDescription
            // tells them apart by whether a remote description exists.
            executor.execute(() -> processSetDescription());
        }

        @Override
        public void onSetFailure(final String error) {
            handlePeerError("setSDP error: " + error);
        }

        /**
         * Sets the local description
         */
        private void applyLocalDescription() {
            if (peerConnection == null || failed) {
                return;
            }
            // Set local SDP.
            SdkLogger.debug("VIDEO", TAG, "Set local SDP from " + pendingSdp.type);
            // The same observer is used, so success comes back through onSetSuccess.
            peerConnection.setLocalDescription(sdpObserver, pendingSdp);
        }

        /**
         * Checks if the returned SDP is valid
         *
         * @param sdp SessionDescription
         *
         * @return boolean.
         */
        private boolean isSdpValid(SessionDescription sdp){
            boolean isValid = true;
            TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);

            String connectedOperator = "";
            if(telephonyManager != null){
                connectedOperator =  telephonyManager.getSimOperator();
            }

            SdkLogger.debug("VIDEO", TAG, "Checking network. Connected to: "+ connectedOperator);

            String sdpDescription = sdp.description;

            // For a listed operator the lines are never scanned and the SDP counts as valid.
            if(!ALLOWED_OPERATOR_CODES.contains(connectedOperator)){
                // The check on the whole text avoids scanning line by line when no connection line
                // exists.
                if(sdpDescription.contains("c=IN")){
                    SdkLogger.debug("VIDEO", TAG, "SDP contains candidate key. Reviewing line values");
                    Scanner scanner = new Scanner(sdpDescription);
                    while(scanner.hasNextLine()){
                        String descLine = scanner.nextLine();
                        if(descLine.contains("c=IN") &&
                                (descLine.contains("0.0.0.0") || descLine.contains("127.0.0.1"))){
                            SdkLogger.debug("VIDEO", TAG, "Invalid SDP line found: " + descLine);
                            isValid = false;
                            break;
                        }
                    }
                    scanner.close();
                }
            }

            return isValid;
        }

        /**
         * Handles after an sdp description is set.
         *
         * In the event of failure the following events occur:
         * - number of times to retry sdp is decremented
         * - if sdpRetriesLeft is greater than zero, another Offer is created
         * - otherwise, onIceFailed callback is applied
         */
        private void processSetDescription() {
            // Does nothing once the session has failed or the connection is closed.
            if (peerConnection != null && !failed) {
                // With no remote description yet, this success was for the local SDP, which
                // reaches the listener only if it passes isSdpValid.
                if (peerConnection.getRemoteDescription() == null && pendingSdp != null && isSdpValid(pendingSdp)) {
                    SdkLogger.debug("VIDEO", TAG, "Local SDP set successfully.");
                    // We've just set our local SDP so time to send it.
                    sdpRetriesLeft = 5;
                    listener.onLocalSdp(pendingSdp);
                } else if (peerConnection.getRemoteDescription() != null) {
                    // We've just set remote description, so drain remote
                    // and send local ICE candidates.
                    SdkLogger.debug("VIDEO", TAG, "Remote SDP set successfully.");
                    drainQueuedCandidates();
                } else {
                    SdkLogger.debug("VIDEO", TAG, "Invalid SDP. Determining next step.");
                    // Starting from 5, four invalid SDPs each request a new offer (leaving 4, 3,
                    // 2, 1); the fifth reaches 0, resets the count to 5 and reports onIceFailed.
                    sdpRetriesLeft--;
                    if(sdpRetriesLeft > 0) {
                        SdkLogger.info("VIDEO", TAG, "Invalid SDP. Requesting new offer.");
                        // requestOffer queues createOfferInternal behind this task, so the new
                        // offer starts after this handler returns.
                        requestOffer();
                    }else{
                        sdpRetriesLeft = 5;
                        listener.onIceFailed();
                    }
                }
            }
        }
    }

    /**
     *  WebRtc Session Listener
     */
    public interface SessionListener {

        /**
         * Receives only local SDPs that passed isSdpValid.
         */
        void onLocalSdp(final SessionDescription description);

        void onIceCandidate(final IceCandidate candidate);

        void onIceCandidatesRemoved(final IceCandidate[] candidates);

        void onClosed();

        /**
         * Called from the getStats callback rather than from the executor.
         */
        void onStats(RTCStatsReport reports);

        void onIceConnected();

        void onConnected();

        void onDisconnected();

        void onIceDisconnected();

        /**
         * Runs on the ICE callback thread or on the main looper, at most once per gathering round.
         */
        void onIceGatheringDone();

        /**
         * Used both for ICE failure and for running out of SDP retries.
         */
        void onIceFailed();

        /**
         * Called at most once until failed is cleared again.
         */
        void onError(String description);
    }
}

/*
 * Connects the SDK's WebRTC signaling interface to a conference server through PexipVideoClient,
 * and turns the server's events into AppRtcEvents callbacks. applyConfig requests a token on the
 * io scheduler. On success the client starts token refresh, registers this object for server
 * events and reports the ICE servers to the listener. setRemoteDescription sends the local offer
 * only after dispose() has marked ICE gathering complete; the server's answer is then acknowledged
 * and handed to the listener. Participant, sync and layout events update participantUuids,
 * participantsByUuid and mainSpeakerUuid, and close() ends the event stream and disposes of any
 * pending requests.
 */
package com.taldavo.sdk.internal.belrodex.apprtc.pexip;

import com.taldavo.sdk.internal.logging.RemoteLogger;
import com.taldavo.sdk.internal.entity.TurnServerConfiguration;
import com.taldavo.sdk.internal.util.SdkLogger;
import com.taldavo.sdk.internal.belrodex.apprtc.pexip.entity.PexipCallDisconnected;
import com.taldavo.sdk.internal.belrodex.apprtc.pexip.entity.PexipChatMessage;
import com.taldavo.sdk.internal.belrodex.apprtc.pexip.entity.PexipConferenceUpdated;
import com.taldavo.sdk.internal.belrodex.apprtc.pexip.entity.PexipDisconnect;
import com.taldavo.sdk.internal.belrodex.apprtc.pexip.entity.PexipLayout;
import com.taldavo.sdk.internal.belrodex.apprtc.pexip.entity.PexipParticipant;
import com.taldavo.sdk.internal.belrodex.apprtc.pexip.entity.PexipParticipantUuid;
import com.taldavo.sdk.internal.belrodex.apprtc.pexip.entity.PexipPresenter;
import com.taldavo.sdk.internal.belrodex.apprtc.pexip.entity.PexipRequestToken;
import com.taldavo.sdk.internal.belrodex.apprtc.pexip.entity.PexipStage;
import com.taldavo.sdk.internal.belrodex.apprtc.pexip.entity.PexipWebRTCCalls;
import com.taldavo.sdk.internal.belrodex.config.VideoConfig;
import com.taldavo.sdk.internal.webrtc.AppRtcEvents;
import com.taldavo.sdk.internal.webrtc.WebRtcSignaling;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection;
import org.webrtc.SessionDescription;

/**
 * Pexip video implementation of WebRtcSignaling
 */
public class PexipClient implements WebRtcSignaling, PexipEventListener {

  private static final String TAG = "com.taldavo.sdk.internal.belrodex.apprtc.pexip.b";

  /**
   * Built once in the constructor from the configured TURN servers and sent to the listener after
   * every successful token request.
   */
  private List<PeerConnection.IceServer> iceServers;

  private AppRtcEvents listener;

  private VideoConfig videoConfig;

  private PexipVideoClient videoClient;

  /**
   * Holds the token, calls and ack subscriptions. close() uses clear() rather than dispose(), so
   * this container can be reused by the next applyConfig.
   */
  private CompositeDisposable disposables = new CompositeDisposable();

  /**
   * Set from the token response and sent as the caller's id in the calls request and the ack; it
   * is null until the first token arrives.
   */
  private String participantUuid;

  /**
   * Taken from the calls response and sent back in the ack, so it must be assigned before
   * sendAcknowledge runs.
   */
  private String callUuid;

  /**
   * dispose() sets this to true, and applyConfig or a sent offer sets it back to false, so each
   * offer needs its own dispose() call first.
   */
  private boolean iceGatheringComplete;

  /**
   * Current membership: create events add to it, delete events remove from it and sync begin
   * empties it; setPreferredCodecs checks against it.
   */
  private Set<String> participantUuids = new HashSet<>();

  /**
   * Latest participant object for each uuid, written by create and update events and read only to
   * find the main speaker's display name; delete and sync do not remove entries.
   */
  private HashMap<String, PexipParticipant> participantsByUuid = new HashMap<>();

  /**
   * Last main speaker reported to the listener, kept so that a repeated layout with the same
   * speaker sends no new notification.
   */
  private String mainSpeakerUuid;

  /**
   * True between sync begin and sync end. While it is true, create events do not notify, so the
   * listener gets one onParticipantsChanged call at sync end.
   */
  private boolean syncInProgress = false;

  /**
   * May stay null; logEvent then drops every message.
   */
  private RemoteLogger remoteLogger;

  /* WebRtcSignaling API */

  @Override
  public void applyConfig(WebRtcSignaling.SessionInfo sessionInfo) {
    SdkLogger.debug("VIDEO", TAG, "connect to room");
    // A previous session is closed first, so its event stream stops and its pending requests are
    // disposed before videoClient is replaced.
    if (videoClient != null) {
      SdkLogger.debug("VIDEO", TAG, "still connected to room");
      close();
    }
    // Resets only membership and the gathering flag; participantsByUuid and mainSpeakerUuid carry
    // over from the previous session.
    participantUuids.clear();
    iceGatheringComplete = false;
    videoClient = new PexipVideoClient(videoConfig, sessionInfo.sdpType, sessionInfo.sdp);
    // Set before any request so that the token request can already use the logger.
    videoClient.setLogger(remoteLogger);
    // The sdpMid and sdpMLineIndex from sessionInfo go with the token request; success goes to
    // onTokenReceived and failure to onConnectError, both on the main thread.
    Single<PexipRequestToken> tokenRequest = videoClient
        .requestToken2(sessionInfo.sdpMid, sessionInfo.sdpMLineIndex)
            .observeOn(AndroidSchedulers.mainThread());
    // wraps the request so that it subscribes on the scheduler Schedulers.io()
    disposables.add(tokenRequest.subscribeOn(Schedulers.io())
            .subscribe(this::onTokenReceived, this::onConnectError));
  }

  @Override
  public void setRemoteDescription(SessionDescription sessionDescription) {
    // Calls made before applyConfig, or after close(), fail through the listener instead of
    // throwing.
    if (videoClient == null) {
      listener.onError("Not connected to room");
      return;
    }
    // The description passed in is the local offer, sent together with participantUuid. If
    // gathering is not yet complete, the offer is logged and dropped, and the caller must call
    // again after dispose().
    if (iceGatheringComplete) {
      SdkLogger.debug("VIDEO", TAG, "sendOfferSdp sdp=" + sessionDescription.description);
      // Cleared before the request, so a second call made before the next dispose() does not send
      // the offer twice.
      iceGatheringComplete = false;
      Single<PexipWebRTCCalls> callsRequest = videoClient
              .requestWebRtcCalls(sessionDescription.description, participantUuid);
      disposables.add(callsRequest.subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(this::onCallsReceived, this::onCallsError));
    } else {
      SdkLogger.debug("VIDEO", TAG, "Ice gathering incomplete. Not sending offer sdp");
    }
  }

  /**
   * Single candidates are not forwarded; the only thing sent to the server is the offer SDP in
   * setRemoteDescription.
   */
  @Override
  public void addIceCandidate(IceCandidate candidate) {
    // noop
    SdkLogger.debug("VIDEO", TAG, "sendLocalIceCandidate");
  }

  @Override
  public void addIceCandidates(IceCandidate[] candidates) {
    // noop
    SdkLogger.debug("VIDEO", TAG, "sendLocalIceCandidateRemovals");
  }

  /**
   * Only raises the gathering flag that lets the next setRemoteDescription send its offer.
   */
  @Override
  public void dispose() {
    SdkLogger.debug("VIDEO", TAG, "localIceGatheringComplete");
    iceGatheringComplete = true;
  }

  @Override
  public void setRemoteLogger(RemoteLogger remoteLogger) {
    this.remoteLogger = remoteLogger;
  }

  /* Pexip API */

  public PexipClient(VideoConfig videoConfig, AppRtcEvents appRtcEvents) {
    this.videoConfig = videoConfig;
    this.listener = appRtcEvents;
    // Only the TURN list present at construction time is used; later configuration changes are not
    // seen.
    this.iceServers = buildIceServers(videoConfig.getTurnServers());
  }

  private void onTokenReceived(PexipRequestToken token) {
    // Token refresh and the event subscription start before the listener is told, so server events
    // can arrive right after onConnectedToRoom.
    videoClient.startTokenRefresh();
    videoClient.subscribe(this);
    participantUuid = token.getParticipantUuid();
    logEvent("PexipClientEvent - Request Token Response - Successful with vendor ID " + participantUuid);
    // The server config carries participantUuid as its id, together with the ICE server list built
    // in the constructor.
    WebRtcSignaling.IceServerConfig serverConfig =
        new WebRtcSignaling.IceServerConfig(participantUuid, iceServers, false, null);
    listener.onConnectedToRoom(serverConfig);
  }

  private void onCallsReceived(PexipWebRTCCalls webRTCCalls) {
    SdkLogger.debug("VIDEO", TAG, "webRTCCalls onResponse sdp=" + webRTCCalls.getSdp());
    logEvent("PexipClientEvent - Calls Response - Successful");
    // callUuid must be stored before sendAcknowledge, because the ack reads it.
    callUuid = webRTCCalls.getCallUuid();
    // The server's SDP is wrapped as an ANSWER to the offer sent in setRemoteDescription.
    SessionDescription remoteSdp = new SessionDescription(SessionDescription.Type.ANSWER, webRTCCalls.getSdp());
    // The ack is sent before the listener gets the answer; its outcome is only logged, or reported
    // through onAckError.
    sendAcknowledge();
    listener.onRemoteDescription(remoteSdp);
  }

  // PexipEventListener overrides

  @Override
  public void onCallDisconnected(PexipCallDisconnected callDisconnected) {
    // Only the reason is forwarded and no local state is cleared here, so close() is still needed
    // to stop the event stream.
    SdkLogger.info("VIDEO", TAG, "onCallDisconnected reason" + callDisconnected.getReason());
    logEvent("PexipClientEvent - Call Disconnected - Received event reason " + callDisconnected.getReason());
    listener.onDisconnected(callDisconnected.getReason());
  }

  @Override
  public void onMessageReceived(PexipChatMessage chatMessage) {
    // not implemented
    SdkLogger.debug("VIDEO", TAG, "onMessageReceived");
  }

  @Override
  public void onConferenceUpdate(PexipConferenceUpdated conferenceUpdated) {
    // not implemented
    SdkLogger.debug("VIDEO", TAG, "onConferenceUpdate");
  }

  @Override
  public void onDisconnect(PexipDisconnect disconnect) {
    // Handled the same way as a call disconnect: the reason goes to onDisconnected and no local
    // state is changed.
    SdkLogger.info("VIDEO", TAG, "onDisconnect reason" + disconnect.getReason());
    logEvent("PexipClientEvent - Disconnected - Received event reason " + disconnect.getReason());
    listener.onDisconnected(disconnect.getReason());
  }

  @Override
  public void onLayout(PexipLayout layout) {
    SdkLogger.info("VIDEO", TAG, "onLayout");
    String newMainSpeakerUuid = layout.getMainSpeakerParticipantUuid();
    logEvent("PexipClientEvent - Layout - Received updated event with vendor id " + newMainSpeakerUuid + " as main speaker");
    // For example, with mainSpeakerUuid "a" and a layout of ["b","c"], "b" becomes main speaker
    // and the listener gets b's display name, or null if b is unknown. Another ["a"] layout after
    // that notifies again, but a repeated ["b"] does not.
    if (newMainSpeakerUuid != null && !newMainSpeakerUuid.equals(mainSpeakerUuid)) {
      mainSpeakerUuid = newMainSpeakerUuid;
      PexipParticipant mainSpeaker = participantsByUuid.get(newMainSpeakerUuid);
      String displayName = mainSpeaker != null ? mainSpeaker.getDisplayName() : null;
      listener.onMainSpeakerChanged(mainSpeakerUuid, displayName);
    } else if (newMainSpeakerUuid == null && mainSpeakerUuid != null) {
      mainSpeakerUuid = null;
      listener.onMainSpeakerChanged(null, null);
    }
  }

  @Override
  public void onParticipantCreate(PexipParticipant participant) {
    SdkLogger.info("VIDEO", TAG, "onParticipantCreate name= " + participant.getDisplayName() + " role=" +
        participant.getRole());
    logEvent("PexipClientEvent - Participant - Received create event for vendor ID " + participant.getUuid());
    // Adding the same uuid twice is harmless for the set, and put replaces any stored participant
    // with that uuid.
    participantUuids.add(participant.getUuid());
    participantsByUuid.put(participant.getUuid(), participant);
    // Stays silent during a sync; onParticipantSyncEnd sends one notification for the whole batch.
    if (!syncInProgress) {
      listener.onParticipantsChanged();
    }
  }

  @Override
  public void onParticipantUpdate(PexipParticipant participant) {
    SdkLogger.info("VIDEO", TAG, "onParticipantUpdate name= " + participant.getDisplayName() + " role=" +
        participant.getRole());
    logEvent("PexipClientEvent - Participant - Received update event for vendor ID " + participant.getUuid());
    // Only the stored object is replaced; membership does not change and the listener is not told.
    participantsByUuid.put(participant.getUuid(), participant);
  }

  @Override
  public void onParticipantDelete(PexipParticipantUuid participantUuid) {
    SdkLogger.debug("VIDEO", TAG, "onParticipantDelete");
    logEvent("PexipClientEvent - Participant - Received delete event for vendor ID " + participantUuid.getUuid());
    // The listener is notified even during a sync, and the participantsByUuid entry is kept.
    participantUuids.remove(participantUuid.getUuid());
    listener.onParticipantsChanged();
  }

  @Override
  public void onPresentationStop() {
    // not implemented
  }

  @Override
  public void onPresentationStart(PexipPresenter presenter) {
    // not implemented
  }

  @Override
  public void onParticipantSyncEnd() {
    SdkLogger.debug("VIDEO", TAG, "onParticipantSyncEnd");
    logEvent("PexipClientEvent - Sync - Received end event");
    // Ends the sync, so later create events notify again, and reports every create received since
    // sync began in one call.
    syncInProgress = false;
    listener.onParticipantsChanged();
  }

  @Override
  public void onStage(List<PexipStage> stage) {
    // not implemented
    SdkLogger.debug("VIDEO", TAG, "onStage");
    logEvent("PexipClientEvent - Stage - Received entry event");
  }

  @Override
  public void onParticipantSyncBegin() {
    SdkLogger.debug("VIDEO", TAG, "onParticipantSyncBegin");
    logEvent("PexipClientEvent - Sync - Received begin event");
    // Membership is emptied so that the create events that follow rebuild it from scratch, with no
    // notifications until sync ends.
    syncInProgress = true;
    participantUuids.clear();
  }

  @Override
  public void onPresentationFrame() {
    // not implemented
  }

  private List<PeerConnection.IceServer> buildIceServers(List<TurnServerConfiguration> turnServers) {
    ArrayList<PeerConnection.IceServer> iceServers = new ArrayList<>();
    // A null list gives an empty server list. Each TURN entry becomes one IceServer, with its
    // credential set as the password.
    if (turnServers != null) {
      for (TurnServerConfiguration turnServer : turnServers) {
        PeerConnection.IceServer.Builder iceServerBuilder = PeerConnection.IceServer.builder(turnServer.getUrls());
        iceServerBuilder.setUsername(turnServer.getUsername());
        iceServerBuilder.setPassword(turnServer.getCredential());
        iceServers.add(iceServerBuilder.createIceServer());
      }
    }
    return iceServers;
  }

  /* Remote Logging API */

  private void logEvent(String value) {
    // Remote logging is optional; without a logger, events reach only SdkLogger.
    if (remoteLogger != null) {
      remoteLogger.log(value);
    }
  }

  @Override
  public boolean setPreferredCodecs(Set<String> participants) {
    // True when every given uuid is a current participant. For example, with members {a,b}, {a}
    // gives true and {a,c} gives false; an empty set always gives true.
    boolean result = participantUuids.containsAll(participants);
    SdkLogger.debug("VIDEO", TAG, "checkParticipantsInConference:" + result);
    return result;
  }

  @Override
  public void close() {
    // Does nothing when no client exists. Participant state and flags stay as they are, and
    // applyConfig resets some of them on the next connect.
    if (videoClient != null) {
      videoClient.closeEventStream();
      disposables.clear();
      videoClient = null;
    }
  }

  /* Network Error */

  private void onConnectError(Throwable err) {
    // Token request failure: the listener gets a fixed message, and the error details go only to
    // the logs.
    SdkLogger.error("VIDEO", TAG, "Error connecting to room", err);
    logEvent("PexipClientEvent - Request Token Response - Failed with message: " + err.getMessage());
    listener.onError("Cannot connect to room");
  }

  private void onCallsError(Throwable err) {
    // Calls request failure: no answer SDP reaches the listener, only a fixed error message.
    SdkLogger.error("VIDEO", TAG, "error with webRTCCalls", err);
    logEvent("PexipClientEvent - Calls Response - Failed with message:" + err.getMessage());
    listener.onError("Problem getting remote sdp");
  }

  private void onAckError(Throwable err) {
    // Ack failure is reported through the listener even though the remote description has already
    // been delivered.
    SdkLogger.error("VIDEO", TAG, "Pexip ack error", err);
    logEvent("PexipClientEvent - Acknowledge Response - Failed with message: " + err.getMessage());
    listener.onError("Problem calling Pexip ack");
  }

  private void onAckComplete() {
    SdkLogger.debug("VIDEO", TAG, "Pexip ack complete");
    logEvent("PexipClientEvent - Acknowledge Response - Successful");
  }

  private void sendAcknowledge() {
    // Protects against close() having run before the calls response was handled.
    if (videoClient == null) {
      listener.onError("Not connected to pexip room");
      return;
    }
    Completable ack = videoClient
        .sendAck(participantUuid, callUuid)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    // Added to disposables so that close() also cancels an ack that has not finished.
    Disposable ackObserver = ack.subscribe(this::onAckComplete, this::onAckError);
    disposables.add(ackObserver);
  }
}

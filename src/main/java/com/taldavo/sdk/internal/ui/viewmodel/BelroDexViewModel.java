/*
 * Drives a video visit screen: it turns results from the visit session into UI state and turns
 * conference events into server calls. initState subscribes to the session stream, and each
 * emitted RequestResult goes through handleResponse, which routes it by its numeric request type
 * to a handler. Each handler logs errors through checkResultError and then updates LiveData or
 * reports an outcome through getVisitController. The conference callbacks inherited from the base
 * class push player metrics right away and update labels, timers and overlays. visitHelper is
 * assigned only in applyConfig, and the QR pairing and device-status methods need it; their
 * asynchronous callbacks write their results into LiveData.
 */
package com.taldavo.sdk.internal.ui.viewmodel;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.taldavo.sdk.internal.visit.viewmodel.ExtensionViewModel;
import com.taldavo.sdk.internal.visit.viewmodel.SingleLiveEvent;
import com.taldavo.sdk.internal.console.model.ParticipantSet;
import com.taldavo.sdk.internal.entity.device.QRRequestData;
import com.taldavo.sdk.internal.entity.tytoLiveStream.DeviceResponseWrapper;
import com.taldavo.sdk.internal.entity.visit.ConferenceParticipant;
import com.taldavo.sdk.internal.entity.visit.GuestInvite;
import com.taldavo.sdk.internal.entity.visit.VisitImpl;
import com.taldavo.sdk.internal.util.APIUtil;
import com.taldavo.sdk.internal.util.QrPayloadBuilder;
import com.taldavo.sdk.internal.belrodex.config.VideoConfig;
import com.taldavo.sdk.internal.belrodex.player.ConferencePlayerMetrics;
import com.taldavo.sdk.internal.visit.state.RequestResult;
import com.taldavo.sdk.internal.visit.state.VisitSummary;
import com.taldavo.sdk.internal.visit.device.TimeoutManager;
import com.taldavo.sdk.internal.conference.session.DevicePairingSession;
import com.taldavo.sdk.internal.conference.session.VisitSession;
import com.taldavo.sdk.internal.console.result.ProviderVisitResult;
import com.taldavo.sdk.internal.console.state.UserConsoleStateReport;
import com.google.zxing.WriterException;

import app.api.model.device.DeviceStatus;
import app.api.service.ResponseCallback;
import app.model.ErrorResponse;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.melvirio.android.ascn.onlinecare.R;
import org.webrtc.RendererCommon;

public class BelroDexViewModel extends VisitViewModel2<VisitSession, VisitImpl> {
  /**
   * Factory for viewmodel instantiation
   */
  public static class VisitViewModelFactory implements ViewModelProvider.Factory {
    private Application application;
    private VideoConfig config;

    /**
     * @param application the application context
     * @param config video config
     */
    public VisitViewModelFactory(Application application, VideoConfig config) {
      this.application = application;
      this.config = config;
    }

    /**
     * Ignores the requested class and always builds a BelroDexViewModel from the stored
     * application and config.
     */
    @Override
    public BelroDexViewModel create(Class cls) {
      return new BelroDexViewModel(application, config);
    }
  }

  private static final String TAG = BelroDexViewModel.class.getName();
  /**
   * Set only by onResumeVisit. finishVisit reads it to choose reportUnavailable over
   * reportConnecting when the member cancelled or disconnected.
   */
  private boolean permissionsDenied;
  /**
   * Created from the config in applyConfig. The static getVisitHelper also exposes it so the
   * anonymous status callback can update its connection status.
   */
  private DevicePairingSession visitHelper;

  private MutableLiveData<ParticipantSet> guestInvites = new MutableLiveData<>();
  /**
   * Single-shot event that carries the error code of the last invite request, where 0 means
   * success, as in checkResultError.
   */
  private MutableLiveData<Integer> inviteGuestsResult = new SingleLiveEvent<>();
  private MutableLiveData<Boolean> callMeBackVisible = new MutableLiveData<>();
  private MutableLiveData<Boolean> invitesEnabled = new MutableLiveData<>();
  private MutableLiveData<Bitmap> qrCode = new MutableLiveData<>();
  private MutableLiveData<Boolean> deviceOnline = new MutableLiveData<>();
  private MutableLiveData<Boolean> dialogVisible = new MutableLiveData<>();
  private MutableLiveData<String> titleText = new MutableLiveData<>();
  private MutableLiveData<Boolean> deviceStatusMissing = new MutableLiveData<>();
  private MutableLiveData<Boolean> connectingVisible = new MutableLiveData<>();
  private MutableLiveData<String> subtitleText = new MutableLiveData<>();
  private MutableLiveData<DeviceStatus> deviceStatus = new MutableLiveData<>();
  /**
   * Holds the VisitSummary shown when a paid extension is offered, along with its confirmed and
   * visible flags. loadVisit exposes it as LiveData<VisitSummary>.
   */
  private ExtensionViewModel paidExtensionPrompt = new ExtensionViewModel();
  /**
   * Stays null when the config does not enable multiple video participants, and stopVisitLoad then
   * returns null.
   */
  private ParticipantSet guestInviteList;
  /**
   * Blocks the low-time prompt in isLowTimeRemaining. Nothing in this class sets it to true, so
   * the prompt shows again on each loaded visit until setAlertShown(true) is called.
   */
  private boolean alertShown = false;
  /**
   * Set by onProviderConferenceTimeout and never cleared in this class.
   */
  private boolean providerTimedOut = false;
  /**
   * Read from a boolean resource in initNetworkAndMedia. It stays false until that call, so a lost
   * connection before it takes the non-IVR branch.
   */
  private boolean ivrCallbackEnabled;

  /**
   * Create the viewmodel
   * @param application application context required by the base class
   * @param config video config
   */
  public BelroDexViewModel(Application application, VideoConfig config) {
    super(application, config);
  }

  /**
   * Maps the server's end reason to one controller report. For example, "MEMBER_CANCEL" with
   * permissionsDenied true gives reportUnavailable, and any reason not listed falls to
   * reportStarted. A null endReason makes the string switch throw NullPointerException.
   */
  private void finishVisit(String endReason) {
    logWarning("Finish Visit Called. EndReason: " + endReason);

    switch (endReason) {
      case "PROVIDER_DECLINE":
      case "ASSISTANT_DECLINE":
        logInfo("provider or assistant declined");
        getVisitController().reportCompleted();
        break;
      case "ENGAGEMENT_EXPIRED":
      case "MEMBER_DISCONNECT_POST_THRESHOLD":
      case "MEMBER_END":
      case "PROVIDER_END":
        logInfo("consumer or provider ended or expired - go to wrap up");
        // Only this group pushes metrics before reporting; the decline and cancel groups report
        // straight away.
        sendMetricsNow();
        // The flag only chooses between the two reports for this group of reasons.
        if (FeatureFlags.useAlternateWrapUp) {
          getVisitController().reportTimeout();
        } else {
          getVisitController().reportRejected();
        }
        break;
      case "MEMBER_CANCEL":
      case "MEMBER_DISCONNECT_PRE_THRESHOLD":
      case "MEMBER_FORCED_DISCONNECT":
        logInfo("consumer canceled or disconnected");
        if (permissionsDenied) {
          getVisitController().reportUnavailable();
        } else {
          getVisitController().reportConnecting();
        }
        break;
      default:
        logInfo("provider gone (catch-all)");
        getVisitController().reportStarted();
        break;
    }
  }

  /**
   * Marks bandwidth as limited and the conference as stopped, then picks the path by history. A
   * user who connected at least once goes through handleConnectionLost; a user who never connected
   * gets the unable-to-connect screen.
   */
  @Override
  public void onUserConferenceTimeout() {
    logError("on user conference timeout");

    limitedBandwidth = true;
    conferenceStarted.set(false);

    if (playerMetrics.hasUserEverConnected()) {
      handleConnectionLost();
    } else {
      visitSettings.showUnableToConnect();
    }
  }

  /**
   * Ends the visit through the repository without asking the user, after logging the reason
   * remotely.
   */
  @Override
  public void onAppBackgroundingTimeout() {
    logError("on background time out - handling.");

    sendRemoteLog("background time out - ending visit");
    closeVisit();
  }

  /**
   * The flag is kept for isProviderTimedOut, and refreshing, which
   * onConferenceRequiredParticipantLeft set, is cleared. The message depends on whether the
   * required participants ever connected: "dropped" if they did, "no provider" if they never did.
   */
  @Override
  public void onProviderConferenceTimeout() {
    logError("on provider conference timeout");

    providerTimedOut = true;
    refreshing.set(false);
    if (playerMetrics.hasRequiredParticipantsEverConnected()) {
      visitSettings.showProviderDropped(getProviderName());
    } else {
      visitSettings.showNoProvider(getProviderName());
    }
  }

  /**
   * The base class handles the choice first. On confirmation, the ending notice is shown and the
   * visit is ended. The camera is disabled and the conference is marked inactive before the
   * metrics are sent, so the sent metrics carry the inactive state.
   */
  @Override
  public void onEndVisitConfirmed(boolean confirmed) {
    super.onEndVisitConfirmed(confirmed);
    if (confirmed) {
      logInfo("user ended visit");

      runDisposing(this::notifyVisitEnded);
      closeVisit();
      conferenceControls.setCameraEnabled(false);
      playerMetrics.setConferenceActive(false);
      sendMetricsNow();
    } else {
      logInfo("visit not ended");
    }
  }

  @Override
  public String getLogTag() {
    return TAG;
  }

  private void disconnectVisit() {
    // Called only after a successful end-visit result, in endVisitResult.
    visitRepository.disconnectVisit();
  }

  private void closeVisit() {
    visitRepository.endVisit();
  }

  /**
   * Pauses the session instead of ending it; onSurfaceDestroyed calls this.
   */
  private void openGuestInvite() {
    visitRepository.pauseVisit();
  }

  /**
   * Subscribes to the visit session results and applies the video scaling.
   *
   * @param config video config
   */
  @Override
  public void initState(VideoConfig config) {
    super.initState(config);
    // Each emission is cast to RequestResult in onDataReceived. The subscription goes into
    // disposables so it is released together with the other subscriptions.
    Disposable subscription = visitRepository.startSession(config)
        .subscribe(this::onDataReceived);

    disposables.add(subscription);
    // Only the value "MOBILE" changes scaling, to aspect fill; any other value keeps the base
    // setting.
    setVideoScaling(config.getVisitContainer().getVideoScaling());
  }

  @Override
  public void applyConfig(VideoConfig config) {
    super.applyConfig(config);
    // Each call replaces the repository and the pairing session with new instances, so state held
    // by the earlier ones is not carried over.
    visitRepository = VisitSession.create();
    visitHelper = new DevicePairingSession(config);
    if (config.isMultipleVideoParticipantsEnabled()) {
      // The participant set's capacity comes from the config's maximum video invites. Without
      // multiple participants, secondary video is switched off and the list stays null.
      guestInviteList = new ParticipantSet(config.getMaxVideoInvites());
    } else {
      videoStateFlag.setSecondary(false);
    }
  }

  @Override
  public String getProviderName() {
    VisitImpl visit = visitRepository.getEntity();
    // Falls back to the providerName field while the session has no visit entity yet.
    return visit != null ? visit.getAssignedProvider().getFullName()
        : providerName;
  }

  @Override
  public UserConsoleStateReport getConferenceApi() {
    return UserConsoleStateReport.create(this);
  }

  @Override
  public ProviderVisitResult getVisitController() {
    return ProviderVisitResult.create(this);
  }

  @Override
  public void onConferenceStarted(final String senderId, final ConferencePlayerMetrics report) {
    // After the base handling, the sender is marked connected through setRecordingStatus(true,
    // senderId), metrics are pushed, and the visit is marked started.
    super.onConferenceStarted(senderId, report);
    sendConnected(true, senderId);
    sendMetricsNow();
    onVisitStarted();

    chatState.setLabels(getProviderName(), getSpecialtyName());

    VisitImpl visit = visitRepository.getEntity();
    // Without a visit entity, the timer visibility is left as it was. Otherwise the timer shows
    // unless the visit hides the patient timer.
    if (visit != null) {
      timeoutState.setTimerVisible(!visit.isHidePatientTimer());
    }
  }

  @Override
  public void onJoinedConference(final String senderId, final ConferencePlayerMetrics report) {
    super.onJoinedConference(senderId, report);
    sendMetricsNow();
  }

  @Override
  public void onConferenceAllRequiredParticipantsJoined(final ConferencePlayerMetrics metrics) {
    // Pushes metrics, marks the visit started and resets the conference state once every required
    // participant has joined.
    super.onConferenceAllRequiredParticipantsJoined(metrics);
    sendMetricsNow();
    onVisitStarted();
    resetConferenceState();
  }

  @Override
  public void onConferenceRequiredParticipantLeft(final ConferencePlayerMetrics metrics) {
    // Shows a reconnecting notice naming the provider and sets refreshing.
    // onProviderConferenceTimeout later clears it if the provider does not return.
    super.onConferenceRequiredParticipantLeft(metrics);
    runDisposing(this::notifyProviderLeft);
    sendMetricsNow();
    refreshing.set(true);
  }

  @Override
  public void onConferenceDisconnected(final ConferencePlayerMetrics metrics) {
    super.onConferenceDisconnected(metrics);
    sendMetricsNow();
  }

  @Override
  public void onConferenceSpeakerChanged(final String speakerId, final String speakerName) {
    super.onConferenceSpeakerChanged(speakerId, speakerName);
    // A null speakerId or a missing visit leaves the labels unchanged.
    if (speakerId != null) {
      VisitImpl visit = visitRepository.getEntity();
      if (visit != null) {
        ConferenceParticipant provider = visit.getConference() != null
            ? visit.getConference().getProviderParticipant() : null;
        // When the provider's vendor id is unknown, equals(null) is false, so the speaker's own
        // name is shown with no specialty.
        if (speakerId.equals(provider != null ? provider.getNormalizedVendorId() : null)) {
          chatState.setLabels(getProviderName(), getSpecialtyName());
        } else {
          chatState.setLabels(speakerName, null);
        }
      }
    }
  }

  /**
   * Callback when a request is finished
   *
   * @param visit updated visit object
   */
  private void onVisitLoaded(final VisitImpl visit) {
    // A finished visit disables the camera and maps its end reason. An active visit registers the
    // provider as the required participant, restarts the timeout from the remaining milliseconds
    // and checks the extension and low-time prompts.
    if (visit.isFinished()) {
      conferenceControls.setCameraEnabled(false);
      finishVisit(visit.getEndReason());
    } else {
      ConferenceParticipant provider = visit.getConference() != null
          ? visit.getConference().getProviderParticipant()
          : null;
      if (provider != null) {
        // A placeholder id is used when the vendor id is missing, so a required participant is
        // still registered and the timeout still starts.
        String providerId = provider.getNormalizedVendorId() != null
            ? provider.getNormalizedVendorId() : "unknownProviderId";
        conferenceControls.setRequiredParticipant(providerId);
        startTimeout(visit.getTimeRemainingMilliseconds());
      } else {
        logInfo("conference provider participant not set");
      }

      checkPaidExtensionPrompt();
    }
  }


  private void onDataReceived(final Object result) {
    // Any emission that is not a RequestResult throws ClassCastException here.
    handleResponse((RequestResult) result);
  }

  private void sendConnected(final boolean send, final String senderIdentifier) {
    // Called here only with send set to true, from onConferenceStarted.
    logInfo("send connected: " + send + ", vendorId: " + senderIdentifier);
    visitRepository.setRecordingStatus(send, senderIdentifier);
  }

  public LiveData<Boolean> getDeviceOnline() {
    return deviceOnline;
  }

  public LiveData<String> getTitleText() {
    return titleText;
  }

  /**
   * Returns the paid-extension prompt, which emits a VisitSummary when checkPaidExtensionPrompt
   * finds an unconfirmed offer.
   */
  public LiveData<VisitSummary> loadVisit() {
    return paidExtensionPrompt;
  }

  public ParticipantSet stopVisitLoad() {
    // Returns the guest participant set, or null when multiple participants are disabled.
    return guestInviteList;
  }

  public LiveData<ParticipantSet> refreshVisit() {
    // Emits the filtered guest list after a guest-invite result, and null after sendGuestInvites.
    return guestInvites;
  }

  public LiveData<Bitmap> getQrCode() {
    return qrCode;
  }

  public LiveData<Boolean> getConnectingVisible() {
    return connectingVisible;
  }

  public LiveData<Boolean> getDialogVisible() {
    return dialogVisible;
  }

  private boolean checkResultError(final RequestResult result, final String msg) {
    // Returns true only for error code 0. Any other code logs msg with the result's error as its
    // cause and returns false.
    if (result.getErrorCode() == 0) {
      return true;
    }
    logErrorWithCause(msg, result.getError());
    return false;
  }

  private void confirmExtensionResult(final RequestResult result) {
    // On success the extension is marked confirmed, so isExtensionOffered stops offering it. On
    // failure the dropped screen is shown.
    if (checkResultError(result, "confirm extension error")) {
      logInfo("confirm extension ok");
      paidExtensionPrompt.confirmExtension();
    } else {
      visitActions.showDropped();
    }
  }

  private void handleResponse(final RequestResult result) {
    // The base class sees every result first. Types 6 and 9, and any type not listed, only log an
    // error. For example, type 4 goes to confirmExtensionResult.
    super.handleOperationResult(result);
    switch (result.getRequestType()) {
      case 0:
        onVisitLoaded(result.getVisit());
        break;
      case 1:
        endVisitResult(result);
        break;
      case 2:
        sendConnectedResult(result);
        break;
      case 3:
        sendMetricsResult(result);
        break;
      case 4:
        confirmExtensionResult(result);
        break;
      case 5:
        handleSetVisitFailed(result);
        break;
      case 7:
        inviteGuestsResult(result);
        break;
      case 8:
        ivrInitiatedResult(result);
        break;
      case 10:
        wrapUpResult(result);
        break;
      case 11:
        guestInvitesResult(result);
        break;
      default:
        logError("onDataChanged - unknown request type");
    }
  }

  private void endVisitResult(final RequestResult result) {
    // A successful end-visit request is followed by a disconnect; a failed one asks the controller
    // to retry.
    if (checkResultError(result, "end visit error")) {
      logInfo("end visit ok");
      disconnectVisit();
    } else {
      getVisitController().reportRetry();
    }
  }

  private void setQrCode(Bitmap bitmap) {
    qrCode.setValue(bitmap);
  }

  @Override
  public void onResumeVisit() {
    // permissions were denied, so end the visit
    permissionsDenied = true;
    sendRemoteLog("permissions denied - ending visit");
    closeVisit();
  }

  private void sendConnectedResult(final RequestResult result) {
    // Only logs on success; a failure is logged inside checkResultError and changes nothing on
    // screen.
    if (checkResultError(result, "send connected error")) {
      logInfo("send connected ok");
    }
  }

  private void guestInvitesResult(final RequestResult result) {
    // Keeps only the invites the member made. For example, three invites with two made by the
    // member give two emails. The data is cast without a check to a list of GuestInvite; on
    // failure the setup screen is shown.
    if (checkResultError(result, "get guest invites error")) {
      logInfo("get guest invites ok");
      List<GuestInvite> visitGuestInvites = (List<GuestInvite>) result.getData();
      ArrayList<String> participantEmails = new ArrayList<>();
      for (GuestInvite invite : visitGuestInvites) {
        if (invite.isInvitedByMember()) {
          participantEmails.add(invite.getEmail());
        }
      }
      guestInviteList.setParticipants(participantEmails);
      guestInvites.setValue(guestInviteList);
    } else {
      visitActions.showSetup();
    }
  }

  private void inviteGuestsResult(final RequestResult result) {
    // The error code is emitted on both success and failure, so observers decide what to show.
    if (checkResultError(result, "invite guests error")) {
      logInfo("invite guests ok");
    }
    inviteGuestsResult.setValue(result.getErrorCode());
  }

  private void setVideoScaling(String videoScaling) {
    // set the video scaling
    if ("MOBILE".equals(videoScaling)) {
      conferenceControls.setVideoScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
    }
  }

  private void sendMetricsResult(final RequestResult result) {
    // Logging only, as for the send-connected result.
    if (checkResultError(result, "send metrics error")) {
      logInfo("send metrics ok");
    }
  }

  private void handleSetVisitFailed(RequestResult result) {
    // The controller reports refreshed whatever the result was; the error check only decides what
    // gets logged.
    if (checkResultError(result, "cancel visit error")) {
      logInfo("cancel visit ok");
    }
    logInfo("set visit failed");
    getVisitController().reportRefreshed();
  }


  private void wrapUpResult(final RequestResult result) {
    // On success, the end reason of the visit carried in the result goes through finishVisit; a
    // failure asks for a retry.
    if (checkResultError(result, "wrap up error")) {
      logInfo("wrap up ok");
      finishVisit(result.getVisit().getEndReason());
    } else {
      getVisitController().reportRetry();
    }
  }

  private void checkPaidExtensionPrompt() {
    // An unconfirmed paid extension wins over the low-time prompt, so a single check shows at most
    // one of them.
    if (isExtensionOffered()) {
      logInfo("paid extension is offered, show alert");
      VisitSummary visitSummary = new VisitSummary(getVisit());
      paidExtensionPrompt.setValue(visitSummary);
    } else if (isLowTimeRemaining()) {
      logInfo("less than 1 minute remaining, show alert");
      visitActions.showIvrPrompt();
    }
  }

  private void handleConnectionLost() {
    // Makes the timer visible. With IVR callback enabled it shows the loading overlay and the IVR
    // dropped message; otherwise it shows the plain dropped message.
    visitSettings.setTimerVisible(true);
    if (ivrCallbackEnabled) {
      visitSettings.setLoadingOverlay(true);
      runDisposing(this::startIvrCall);
    } else {
      runDisposing(this::cancelIvrCall);
    }
  }

  private boolean isLowTimeRemaining() {
    // True when the remaining time is at most 1, the alert is not yet marked shown and the visit
    // is not finished. For example, a remaining time of 1 passes while 2 does not.
    return getVisit().getTimeRemaining() <= 1L
        && (!alertShown)
        && !getVisit().isFinished();
  }

  private boolean isExtensionOffered() {
    // True while the visit offers a paid extension that paidExtensionPrompt has not confirmed.
    return (!paidExtensionPrompt.isExtensionConfirmed()) && getVisit().isPaidExtensionOffered();
  }

  private void startIvrCall() {
    visitSettings.showConsumerStillDroppedIvr();
  }

  private void cancelIvrCall() {
    visitSettings.showConsumerStillDropped();
  }

  private void notifyProviderLeft() {
    visitSettings.showReconnecting(getProviderName());
  }

  private void notifyVisitEnded() {
    visitSettings.showEnding();
  }

  private void sendMetricsNow() {
    // Sends the current playerMetrics object through the repository; most conference callbacks
    // call this right after the base handling.
    logInfo("send metrics");
    visitRepository.sendPlayerMetrics(playerMetrics);
  }

  private void ivrInitiatedResult(final RequestResult result) {
    // On success the controller reports reportTimeout2.
    if (checkResultError(result, "IVR initiated error")) {
      logInfo("IVR initiated ok");
      getVisitController().reportTimeout2();
    } else {
      // On failure the loading overlay is cleared, and the IVR error alert is
      // shown.
      visitSettings.setLoadingOverlay(false);
      visitActions.showConnected();
    }
  }


  public void setDeviceStatus(DeviceStatus deviceStatus) {
    // A null status posts the missing flag instead, and deviceStatus keeps its previous value.
    if (deviceStatus != null) {
      this.deviceStatus.setValue(deviceStatus);
    } else {
      deviceStatusMissing.setValue(Boolean.TRUE);
    }
  }

  public void setDialogVisible(Boolean visible) {
    dialogVisible.setValue(visible);
  }

  @Override
  public void initNetworkAndMedia(final Context context) {
    super.initNetworkAndMedia(context);
    // Replaces the base controller with a TimeoutManager built from this context and attaches this
    // view model to it.
    conferenceController = new TimeoutManager(context, true);
    conferenceController.attach(this);
    ivrCallbackEnabled = context.getResources().getBoolean(R.bool.awsdk_enable_ivr_callback);
  }

  @Override
  public void onSurfaceCreated(View v) {
    logInfo("onCallMeBackTapped");
    visitSettings.setLoadingOverlay(false);
    visitRepository.resumeVisit();
  }

  @Override
  public void onSurfaceChanged(View v) {
    // hideCallMeBack is the only place in this class that sets this back to false.
    callMeBackVisible.setValue(Boolean.TRUE);
  }

  @Override
  public void onSurfaceDestroyed(View v) {
    logInfo("onInviteGuestTapped");
    openGuestInvite();
  }

  @Override
  public int getInitialTimeout() {
    return R.string.awsdk_button_bar_end;
  }

  public LiveData<Boolean> getDeviceStatusMissing() {
    return deviceStatusMissing;
  }

  public LiveData<DeviceStatus> getDeviceStatus() {
    return deviceStatus;
  }

  public LiveData<Boolean> getConnectingStatus() {
    return getConnectingVisible();
  }

  public LiveData<Integer> getInviteGuestsResult() {
    return inviteGuestsResult;
  }

  public LiveData<Boolean> getCallMeBackVisible() {
    return callMeBackVisible;
  }

  public void setConnectingVisible(boolean visible) {
    connectingVisible.setValue(visible);
  }

  public LiveData<Boolean> getInvitesEnabled() {
    return invitesEnabled;
  }

  public void sendGuestInvites(List<String> emailList) {
    ((VisitSession) visitRepository).setParticipantIds(emailList);
    guestInvites.setValue(null);
  }

  public void generateQrCode() {
    // Asks the pairing session for device info for the current visit. Only a response that has a
    // pairing response with both a pairing code and a server URL leads to a QR image; every other
    // outcome, including an encoding error or a request failure, hides the dialog.
    visitHelper.fetchDeviceInfo(getVisit(),
        new ResponseCallback<DeviceResponseWrapper, ErrorResponse>() {
          @Override
          public void onResponse(DeviceResponseWrapper DeviceResponseWrapper, ErrorResponse response) {

            if (DeviceResponseWrapper != null
                && DeviceResponseWrapper.getDevicePairingResponse() != null
                && DeviceResponseWrapper.getDevicePairingResponse().getPairingCode() != null
                && DeviceResponseWrapper.getDevicePairingResponse().getApplicationServerUrl() != null) {

              // A JSON object with pairingCode and applicationServerUrl, built by concatenating
              // the two response values.
              String activationCode = "{\"pairingCode\":\""
                  + DeviceResponseWrapper.getDevicePairingResponse().getPairingCode()
                  + "\",\"applicationServerUrl\":\""
                  + DeviceResponseWrapper.getDevicePairingResponse().getApplicationServerUrl() + "\"}";

              APIUtil apiUtil = new APIUtil();
              QrPayloadBuilder qrPayloadBuilder = new QrPayloadBuilder();

              QRRequestData qrRequestData = new QRRequestData();
              qrRequestData.setNetworkPassword(visitHelper.getDeviceLabel());
              qrRequestData.setNetworkSsid(visitHelper.getSerialNumber());
              qrRequestData.setDeviceMacAddress(apiUtil.getUtcTime());
              qrRequestData.setDeviceSerialNumber(apiUtil.encodeBitCode(visitHelper.getSerialNumber()));
              qrRequestData.setDeviceActivationCode(activationCode);
              // The payload builder serialises the request data, and generateQRImage renders that
              // string as a Bitmap.
              String payLoad = qrPayloadBuilder.buildQrPayload(qrRequestData);

              try {
                // The dialog is shown before the image is rendered, so a WriterException during
                // rendering hides it again.
                setDialogVisible(true);
                setQrCode(apiUtil.generateQRImage(payLoad));
              } catch (WriterException e) {
                setDialogVisible(false);
              }
            } else {
              setDialogVisible(false);
            }
          }

          @Override
          public void onFailure(Throwable t) {
            setDialogVisible(Boolean.FALSE);
          }
        });
  }

  public boolean isPaidExtensionShown() {
    return paidExtensionPrompt.isExtensionVisible();
  }

  public void showPaidExtensionPrompt(boolean reason) {
    // The parameter sets the prompt's visibility flag, which isPaidExtensionShown reads back.
    paidExtensionPrompt.setExtensionVisible(reason);
  }

  public boolean isAlertShown() {
    return alertShown;
  }

  public void setAlertShown(boolean reason) {
    // Set to true after showing the low-time prompt; until then isLowTimeRemaining keeps allowing
    // it.
    alertShown = reason;
  }

  public boolean isProviderTimedOut() {
    return providerTimedOut;
  }

  public void setDeviceOnline(boolean value) {
    deviceOnline.setValue(value);
  }

  public String getSpecialtyName() {
    VisitImpl visit = visitRepository.getEntity();
    // Returns an empty string while the session has no visit entity.
    return visit != null ? visit.getAssignedProvider().getSpecialty().getName()
        : "";
  }

  public void setNetworkCredentials(String deviceLabel, String deviceId) {
    // Stores the label and id on the pairing session, where generateQrCode reads them back into
    // the QR request data.
    visitHelper.setDeviceLabel(deviceLabel);
    visitHelper.setSerialNumber(deviceId);
  }

  public void updateSubtitle() {
    // Copies the connection status that checkDeviceStatus last wrote onto the pairing session.
    setSubtitleText(visitHelper.getConnectionStatus());
  }

  /**
   * Check the device pairing status
   */
  public void checkDevicePairing() {
    visitHelper.fetchPairingStatus(getVisit(), new ResponseCallback<DeviceStatus, ErrorResponse>() {
      public void onResponse(DeviceStatus response, ErrorResponse errResponse) {
        // A response without a pairing status is treated like a failure and posts the missing
        // flag.
        if (response != null && response.getDevicePairingStatus() != null) {
          setDeviceStatus(response);
        } else {
          setDeviceStatus(null);
        }
      }

      public void onFailure(Throwable t) {
        setDeviceStatus(null);
      }
    });
  }

  /**
   * Check the device pairing status and update the title
   */
  public void checkDeviceStatus() {
    visitHelper.fetchPairingStatus(getVisit(), new ResponseCallback<DeviceStatus, ErrorResponse>() {
      public void onResponse(DeviceStatus response, ErrorResponse errResponse) {
        String status = "";
        if (response != null && response.getDevicePairingStatus() != null) {
          // Online and "PAIRED" gives "SHOW_MAIN_IMAGE"; offline and "PAIRED" gives "SHOW_ALL";
          // both set "connected". Any other status, or no response, gives "SHOW_READY_TO_CONNECT"
          // with "not Connected". The title carries the key, not display text.
          if (response.getIsDeviceOnline() && response.getDevicePairingStatus().equals("PAIRED")) {
            getVisitHelper(BelroDexViewModel.this).setConnectionStatus("connected");
            status = "SHOW_MAIN_IMAGE";
          } else if (!response.getIsDeviceOnline() && response.getDevicePairingStatus().equals("PAIRED")) {
            getVisitHelper(BelroDexViewModel.this).setConnectionStatus("connected");
            status = "SHOW_ALL";
          } else {
            getVisitHelper(BelroDexViewModel.this).setConnectionStatus("not Connected");
            status = "SHOW_READY_TO_CONNECT";
          }
        } else {
          status = "SHOW_READY_TO_CONNECT";
          getVisitHelper(BelroDexViewModel.this).setConnectionStatus("not Connected");
        }
        setTitleText(status);
      }

      @Override
      public void onFailure(Throwable t) {
        // A failed request marks the device online and leaves the title and connection status as
        // they were.
        setDeviceOnline(true);
      }
    });
  }

  public void hideCallMeBack() {
    callMeBackVisible.setValue(Boolean.FALSE);
  }

  public void setTitleText(String title) {
    titleText.setValue(title);
  }

  public void setSubtitleText(String title) {
    subtitleText.setValue(title);
  }

  public void showInvites() {
    // Mirrors the base class's startedWithVisit flag.
    invitesEnabled.setValue(startedWithVisit);
  }

  /**
   * Called from cancel visit dialog, if endVisit is true, we are confirming the end,
   * otherwise, continue the visit
   */
  public void cancelVisit(boolean endVisit) {
    logDebug(endVisit ? "clicked 'end' from cancel visit dialog - canceling"
        : "clicked 'cancel' from cancel visit dialog - not canceling");
    // The spinner shows only when the user chose to continue.
    visitSettings.setSpinnerVisible(!endVisit);

    // Once both sides have connected at least once, the choice goes through onEndVisitConfirmed.
    // Before that, only the alert's primary state is toggled, and an end pushes metrics and
    // reports them through the repository.
    if (playerMetrics.hasRequiredParticipantsEverConnected() && playerMetrics.hasUserEverConnected()) {
      onEndVisitConfirmed(endVisit);
    } else {
      alertState.setPrimary(!endVisit);
      if (endVisit) {
        sendMetricsNow();
        visitRepository.reportPlayerMetrics(playerMetrics);
      }
    }
  }

  /**
   * Confirm paid extension
   */
  public void confirmPaidExtension(boolean recordingAllowed) {
    // Hides the prompt before passing the choice to the repository.
    paidExtensionPrompt.setExtensionVisible(false);
    visitRepository.setRecording(recordingAllowed);
  }

  /**
   * @return a static manager helper to help device communications
   */
  public static DevicePairingSession getVisitHelper(BelroDexViewModel belroDexViewModel) {
    // Static access to the pairing session, used by the status callback in checkDeviceStatus.
    return belroDexViewModel.visitHelper;
  }

  public static void setQrCodeFor(BelroDexViewModel belroDexViewModel, Bitmap bitmap) {
    // Static entry that routes a Bitmap into the qrCode LiveData of the given view model.
    belroDexViewModel.setQrCode(bitmap);
  }
}

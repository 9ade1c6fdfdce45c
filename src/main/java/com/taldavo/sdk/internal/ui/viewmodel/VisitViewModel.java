/*
 * Abstract Android view model base for a video visit screen. It holds the LiveData and observable
 * flags the UI binds to, creates a NetworkMonitor whose callbacks it handles itself, and answers
 * TimeoutManager callbacks by reporting to the controller a subclass supplies. The constructor
 * resets the countdown state, applies the configuration and starts network monitoring, and
 * onCleared stops the session, monitor, timeouts and countdown. The networkReconnecting flag is
 * shared: network callbacks write it, sendRemoteLog reads it, and the timeout manager observes it.
 * Subclasses supply the visit type, log tag and controller, and must assign repository and
 * sessionListener before the model is cleared.
 */
package com.taldavo.sdk.internal.ui.viewmodel;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.taldavo.sdk.internal.entity.AbsIdEntity;
import com.taldavo.sdk.internal.util.SdkLogger;
import com.taldavo.sdk.internal.console.result.VisitResultBase;
import com.taldavo.sdk.internal.console.model.LevelOptions;
import com.taldavo.sdk.internal.visit.viewmodel.BundleViewModel;
import com.taldavo.sdk.internal.visit.viewmodel.ConnectionStateViewModel;
import com.taldavo.sdk.internal.visit.viewmodel.LayoutViewModel;
import com.taldavo.sdk.internal.visit.viewmodel.TimerViewModel;
import com.taldavo.sdk.internal.visit.device.NetworkMonitor;
import com.taldavo.sdk.internal.visit.device.TimeoutManager;
import com.taldavo.sdk.internal.conference.session.VisitSessionBase;
import com.taldavo.sdk.internal.visit.state.CountdownTimer;
import com.taldavo.sdk.internal.visit.state.OperationResult;
import com.taldavo.sdk.internal.belrodex.config.VideoConfig;
import com.taldavo.sdk.internal.belrodex.visit.ChatOrdinalTracker;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The base view model for visit data.
 */
public abstract class VisitViewModel<S extends VisitSessionBase<?, E>, E extends AbsIdEntity>
    extends AndroidViewModel
    implements TimeoutManager.TimeoutCallbacks, NetworkMonitor.NetworkListener {

  public final CompositeDisposable disposables = new CompositeDisposable();

  public ConnectionStateViewModel progressValue = new ConnectionStateViewModel();
  /**
   * Never assigned in this class, so a subclass must set it before sendRemoteLog, getVisit,
   * getVisitHandler or onCleared runs.
   */
  public S repository;
  public TimeoutManager sessionListener;
  public BundleViewModel bundleData = new BundleViewModel();
  public LayoutViewModel uiState = new LayoutViewModel();
  /**
   * Starts true and is also the flag handed to the timeout manager as the app-backgrounding state.
   */
  public ObservableBoolean bandwidthLimited = new ObservableBoolean(true);
  /**
   * True while the network is down; only onDisconnected and onConnected write it, and
   * getNetworkConnectionState exposes it.
   */
  private ObservableBoolean networkReconnecting = new ObservableBoolean(false);

  public ObservableBoolean backgroundTimeoutState = new ObservableBoolean(false);
  public ObservableBoolean networkTimeoutState = new ObservableBoolean(false);

  public final TimerViewModel connectionState = new TimerViewModel();
  /**
   * Set only by onEndVisitDialogResult and read through isEndVisitConfirmed.
   */
  private boolean endRequested = false;
  public NetworkMonitor networkMonitor;
  /**
   * The single active countdown, replaced by startCountDown and cancelled in onCleared.
   */
  private CountDownTimer countDownTimer;

  public void sendRemoteLog(String msg) {
    // While the network is down the event is dropped, not queued, and is only logged locally.
    if (!networkReconnecting.get()) {
      repository.recordEvent(msg);
    } else {
      logError("network unavailable, could not send remote log \"" + msg + "\"");
    }
  }

  public void setBandwidthLimited(boolean isLimited) {
    if (isLimited != bandwidthLimited.get()) {
      bandwidthLimited.set(isLimited);
    }
  }

  public VisitViewModel(Application application, VideoConfig videoConfig) {
    super(application);
    // Order matters: configure calls the abstract getVisitTypeId before the subclass constructor
    // body has run, so implementations must not depend on subclass fields.
    resetConnectionState();
    configure(videoConfig);
    initNetworkMonitor(application.getApplicationContext());
  }

  private CountDownTimer createCountDownTimer(long timeLeft) {
    return new CountDownTimer(timeLeft, CountdownTimer.ONE_SECOND_MS) {
      @Override
      public void onTick(long millisUntilFinished) {
        connectionState.setTimeRemaining(millisUntilFinished);
      }

      @Override
      public void onFinish() {
        // At the end the timer is hidden rather than given a zero remaining time.
        connectionState.setTimerVisible(false);
      }
    };
  }

  @Override
  public ObservableBoolean getAppBackgroundingState() {
    return bandwidthLimited;
  }

  public void startCountDown(long timeLeft) {
    // Publishing the full time first means the UI shows, for example, 30000 ms before the first
    // tick arrives.
    connectionState.setTimeRemaining(timeLeft);
    // Cancelling the old timer keeps two timers from writing to connectionState at the same time.
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
    countDownTimer = createCountDownTimer(timeLeft);
    countDownTimer.start();
  }

  public void initNetworkMonitor(Context context) {
    networkMonitor = new NetworkMonitor(this);
    networkMonitor.startMonitoring(context);
  }

  public void postBundle(Bundle b) {
    bundleData.setValue(b);
  }

  public void onEndVisitTapped(View v) {
    logInfo("onEndVisitTapped");
    // Hides the primary layout before the progress switches to its ending state.
    clearUiState();
    progressValue.showEnding();
  }

  public void onRemoteLogResult(OperationResult result) {
    // status code 9 marks the result of a remote log request
    if (result.getStatusCode() == 9) {
      // A zero retry count counts as success; any other count logs the error carried by the
      // result.
      if (result.getRetries() == 0) {
        logInfo("remote log ok");
      } else {
        logException("remote log error", result.getError());
      }
    }
  }

  public void configure(VideoConfig videoConfig) {

    uiState.setSecondary(true);
    uiState.setVariant(getVisitTypeId());

  }

  public LiveData<Integer> getProgress() {
    return progressValue;
  }

  public LiveData<LevelOptions> getUiState() {
    return uiState;
  }

  public LiveData<CountdownTimer> getConnectionState() {
    return connectionState;
  }

  public boolean isEndVisitConfirmed() {
    return endRequested;
  }

  public E getVisit() {
    return repository.getEntity();
  }

  public LiveData<Bundle> getBundleData() {
    return bundleData;
  }

  public void logWarning(String message) {
    SdkLogger.info("VISIT", getLogTag(), message);
  }

  public void logInfo(String message) {
    SdkLogger.debug("VISIT", getLogTag(), message);
  }

  public void logError(String message) {
    SdkLogger.warn("VISIT", getLogTag(), message);
  }

  public void logDebug(String message) {
    SdkLogger.verbose("VISIT", getLogTag(), message);
  }

  public void logException(String message, Throwable t) {
    SdkLogger.error("VISIT", getLogTag(), message, t);
  }

  @Override
  public void onDisconnected() {
    logInfo("handle network disconnected");
    networkReconnecting.set(true);
  }

  @Override
  public void onConnected() {
    logInfo("handle network connected");
    // The old value is read before clearing so the reconnect event is sent only after a real
    // outage, and clearing first lets sendRemoteLog take its sending branch.
    boolean wasReconnecting = networkReconnecting.get();
    networkReconnecting.set(false);
    if (wasReconnecting) {
      sendRemoteLog("network reconnected during video conference");
    }
  }

  @Override
  public void onBandwidthChanged(boolean isLimited) {
    logInfo("is limited bandwidth: " + isLimited);
  }

  public abstract int getVisitTypeId();

  public abstract String getLogTag();

  public ChatOrdinalTracker getVisitHandler() {
    return repository.getVisit();
  }

  public void stopVisit() {
    getVisitController().reportSessionLost();
  }

  public void resetConnectionState() {
    connectionState.setValue(new CountdownTimer(false));
  }

  public void onEndVisitDialogResult(boolean endVisit) {
    logWarning(endVisit
        ? "clicked 'end' from endvisit dialog - ending"
        : "clicked 'cancel' from endvisit dialog - not ending");
    // Choosing end hides the primary layout and sets the end flag; cancel shows it again and
    // clears the flag.
    uiState.setPrimary(!endVisit);
    endRequested = endVisit;
  }

  @Override
  public void onAppBackgroundingTimeout() {
    logError("on background time out - handling.");
    getVisitController().reportTimeout();
  }

  @Override
  public ObservableBoolean getUserConferenceState() {
    return backgroundTimeoutState;
  }

  @Override
  public void onUserConferenceTimeout() {
  }

  @Override
  public void onProviderConferenceTimeout() {
  }

  @Override
  public ObservableBoolean getProviderConferenceState() {
    return networkTimeoutState;
  }

  @Override
  public ObservableBoolean getNetworkConnectionState() {
    return networkReconnecting;
  }

  @Override
  public void onNetworkConnectionTimeout() {
    logError("on network connection time out - handling.");
    getVisitController().reportCancelled();
  }

  @Override
  public void onCleared() {
    // Needs repository, networkMonitor and sessionListener to be set; the monitor is stopped with
    // the application context it was started with.
    super.onCleared();
    repository.stopSession();
    networkMonitor.stopMonitoring(getApplication().getApplicationContext());
    sessionListener.cancelAllTimeouts();
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
  }

  public abstract VisitResultBase getVisitController();

  public void clearUiState() {
    uiState.setPrimary(false);
  }
}

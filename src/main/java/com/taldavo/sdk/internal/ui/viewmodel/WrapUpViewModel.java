/*
 * Drives the screen for a visit in progress by turning the session repository's stream of request
 * results into screen state: chat messages, provider header text and extension or time alerts.
 * configure starts the session and feeds each emitted result to onDataChanged, which picks a
 * handler by the result's request type code. Visit updates restart the countdown, report
 * "connected" once with provider details, filter the chat and check alerts. A finished visit is
 * mapped by its end reason to one call on the visit controller. The flags sentConnected and
 * providerEntered only ever go from false to true here, while oneMinuteWarned changes only through
 * its setter.
 */
package com.taldavo.sdk.internal.ui.viewmodel;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.taldavo.sdk.internal.entity.visit.VisitImpl;
import com.taldavo.sdk.internal.visit.state.RequestResult;
import com.taldavo.sdk.internal.visit.state.VisitSummary;
import com.taldavo.sdk.internal.visit.viewmodel.ExtensionViewModel;
import com.taldavo.sdk.internal.visit.model.DialogText;
import com.taldavo.sdk.internal.visit.device.TimeoutManager;
import com.taldavo.sdk.internal.console.result.PatientVisitResult;
import com.taldavo.sdk.internal.conference.session.VisitSession;
import com.taldavo.sdk.internal.belrodex.config.VideoConfig;
import com.taldavo.sdk.internal.belrodex.visit.ChatOrdinalTracker;

import app.visit.ChatHistory;
import app.visit.ChatMessage;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;

import org.melvirio.android.ascn.onlinecare.R;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

public class WrapUpViewModel extends VisitViewModel<VisitSession, VisitImpl> {

    private static final String TAG = "com.taldavo.sdk.internal.d.q.c";

    /**
     * Serves two roles: it carries the VisitSummary shown as an alert, and it tracks whether a
     * paid extension was confirmed and whether the extension alert may be shown.
     */
    private ExtensionViewModel alerts = new ExtensionViewModel();
    /**
     * Ensures the connected report and provider header fill-in run only on the first unfinished
     * update. It is also set on a successful send-connected result.
     */
    private boolean sentConnected = false;
    private boolean oneMinuteWarned = false;
    /**
     * Once true, it stays true, and every later update passes the full chat list through without
     * filtering.
     */
    private boolean providerEntered = false;
    private MutableLiveData<List<ChatMessage>> chatItems;
    /**
     * configure replaces this with a new instance that holds an empty string.
     */
    public MutableLiveData<String> chatInput = new MutableLiveData<>();

    /**
     * Its headline comes from the visit container title, set in both the constructor and
     * configure. The subtitle and footnote are added on the first unfinished update.
     */
    private MutableLiveData<DialogText> providerInfo;

    /**
     * Handles request type 0 results. A finished visit goes straight to the end-reason mapping, so
     * the countdown, chat and alerts are skipped.
     */
    private void onVisitUpdated (VisitImpl visit) {
        if (visit.isFinished()) {
            finishVisit(visit.getEndReason());
        } else {
            // Restarted with the remaining milliseconds on every unfinished update, not only the
            // first.
            startCountDown(visit.getTimeRemainingMilliseconds());
            if (!sentConnected) {
                sendConnected(true);
                sentConnected = true;

                // Reuses the existing DialogText so the headline set earlier is kept when the
                // provider details are added.
                DialogText data = providerInfo.getValue();
                if (data == null) {
                    data = new DialogText();
                }
                data.setSubtitle(getProviderName());
                data.setFootnote(getProviderSpecialty());
                providerInfo.setValue(data);
                // The timer is shown unless the visit asks to hide the patient timer.
                connectionState.setTimerVisible(!visit.isHidePatientTimer());
            }

            if (visit.getChatReport() != null) {
                ChatOrdinalTracker tracker = getVisitHandler();
                // Only moves forward, and never while bandwidth is limited. For example, with the
                // tracker at 5, a report of 7 sets it to 7, while a report of 4 leaves it at 5.
                if (visit.getChatReport().getLastOrdinal() > tracker.getLastOrdinal() && !bandwidthLimited.get()) {
                    tracker.setLastOrdinal(visit.getChatReport().getLastOrdinal());
                }
                List<ChatMessage> filteredItems;
                // until the provider has entered, skip earlier messages and only show them from that point on
                if (providerEntered) {
                    filteredItems = visit.getChatReport().getChatItems();
                } else {
                    filteredItems = new ArrayList<>();
                    // Example: for [patient "hi", ADMIN "ProviderEnter", provider "hello"], the
                    // first message is dropped and the last two are kept, because the flag is set
                    // before the add check on the same message.
                    for (ChatMessage message: visit.getChatReport().getChatItems()) {
                        if ("ADMIN".equals(message.getUserType())) {
                            if (message.getMessageType().equals("ProviderEnter")) {
                                providerEntered = true;
                            }
                        }
                        if (providerEntered) {
                            filteredItems.add(message);
                        }
                    }
                }
                // postValue hands the list to observers on the main thread, so this can run from
                // the subscription's thread.
                chatItems.postValue(filteredItems);
            }

            // Runs after the chat update on every unfinished update.
            checkAlerts();
        }

    }

    /**
     * Maps an end reason to exactly one report method on a new controller. Any reason not listed
     * falls to reportStarted.
     */
    private void finishVisit(String endReason) {
        logDebug("Finish Visit Called. EndReason: " + endReason);
        switch (endReason) {
            case "ENGAGEMENT_EXPIRED":
            case "MEMBER_DISCONNECT_POST_THRESHOLD":
            case "MEMBER_END":
            case "PROVIDER_END":
                logInfo("consumer or provider ended or expired - go to wrap up");
                // The report chosen for expired or ended visits depends on a global feature flag.
                if (FeatureFlags.useAlternateWrapUp) {
                    getVisitController().reportTimeout();
                } else {
                    getVisitController().reportRejected();
                }
                break;
            case "MEMBER_CANCEL":
            case "MEMBER_FORCED_DISCONNECT":
            case "MEMBER_DISCONNECT_PRE_THRESHOLD":
                logInfo("consumer canceled or disconnected");
                getVisitController().reportConnecting();
                break;
            case "PROVIDER_DECLINE":
            case "ASSISTANT_DECLINE":
                logInfo("provider or assistant declined");
                getVisitController().reportCompleted();
                break;
            default:
                logInfo("provider gone (catch-all)");
                getVisitController().reportStarted();
                break;
        }
    }

    /**
     * Resets the chat state, keeps or creates providerInfo, refreshes its headline from the new
     * config, then subscribes to the session.
     */
    @Override
    public void configure(VideoConfig config) {
        super.configure(config);

        chatItems = new MutableLiveData<>();
        // The chat list stays null until the first visit update or chat result arrives.
        chatItems.setValue(null);
        chatInput = new MutableLiveData<>();
        chatInput.setValue("");

        if (providerInfo == null) {
            providerInfo = new MutableLiveData<>();
        }
        DialogText data = providerInfo.getValue();
        if (data == null) {
            data = new DialogText();
        }
        data.setHeadline(config.getVisitContainer().getTitle());
        providerInfo.setValue(data);

        // Each emitted item is cast to RequestResult in onDataChangedEvent. Errors go to RxJava's
        // default missing-error handler.
        Consumer dataConsumer = this::onDataChangedEvent;
        // Added to disposables so this subscription is cleared along with the parent's others.
        disposables.add(
                repository.startSession(config)
                        .subscribe(dataConsumer, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    }

    /**
     * Sets the headline here too, so getProviderInfo has data before configure runs.
     */
    public WrapUpViewModel(Application application, VideoConfig config) {
        super(application, config);

        providerInfo = new MutableLiveData<>();
        DialogText data = providerInfo.getValue();
        if (data == null) {
            data = new DialogText();
        }
        data.setHeadline(config.getVisitContainer().getTitle());
        providerInfo.setValue(data);
    }

    private void checkAlerts() {
        // An extension offer takes precedence. The one-minute alert shows only when no offer is
        // pending.
        if (shouldOfferExtension()) {
            logInfo("paid extension is offered, show alert");
            VisitSummary summary = new VisitSummary(getVisit());
            alerts.setValue(summary);
        } else if (isOneMinuteRemaining()) {
            logInfo("less than 1 minute remaining, show alert");
            progressValue.showIvrPrompt();
        }
    }

    private void endVisitByUser() {
        repository.endVisit();
    }

    private boolean isOneMinuteRemaining() {
        // True when remaining time is 1 or less, no warning has been recorded and the visit is not
        // finished. Because only setOneMinuteWarned sets the flag, the prompt repeats on each
        // update until the caller sets it.
        return getVisit().getTimeRemaining() <= 1 && !oneMinuteWarned && !getVisit().isFinished();
    }

    private boolean shouldOfferExtension() {
        // The extension keeps being offered on each update until the alert's confirmation is
        // recorded.
        return !alerts.isExtensionConfirmed() && getVisit().isPaidExtensionOffered();
    }

    private void navigateAfterEnd() {
        repository.disconnectVisit();
    }

    private void onChatMessageResult(RequestResult result) {
        // The shared success check treats only status 0 as success and logs the error otherwise.
        if (isSuccessful(result, "add chat message error")) {
            logInfo("add chat message ok");
            ChatHistory history = (ChatHistory) result.getData();
            if (history != null) {
                ChatOrdinalTracker tracker = getVisitHandler();
                // Unlike the visit-update path, this sets the tracker unconditionally from the
                // returned history, even to a lower ordinal.
                tracker.setLastOrdinal(history.getLastOrdinal());
                chatItems.postValue(history.getChatItems());
            }
        }
    }

    private void onDataChangedEvent (Object data) {
        onDataChanged((RequestResult) data);
    }

    /**
     * On failure, shows the dropped state instead of confirming.
     */
    private void onExtensionConfirmed(RequestResult result) {
        if (isSuccessful(result, "confirm extension error")) {
            logInfo("confirm extension ok");
            alerts.confirmExtension();
        } else {
            progressValue.showDropped();
        }
    }

    /**
     * Any non-zero status is logged with the given description and the result's error, then
     * reported as failure.
     */
    private boolean isSuccessful(RequestResult result, String errorDesc) {
        if (result.getStatus() == 0) {
            return true;
        } else {
            logException(errorDesc, result.getError());
            return false;
        }
    }

    /**
     * Every result goes to the parent's onRemoteLogResult first, whatever its type.
     */
    private void onDataChanged(RequestResult result) {
        super.onRemoteLogResult(result);

        // dispatch on the request type code
        switch (result.getRequestType()) {
            // Handles codes 0, 1, 2, 4, 10 and 12. Any other code is only logged as an error.
            case 0:
                onVisitUpdated(result.getVisit());
                break;
            case 2:
                onSendConnectedResult(result);
                break;
            case 1:
                onEndVisitResult(result);
                break;
            case 4:
                onExtensionConfirmed(result);
                break;
            case 10:
                onWrapUpResult(result);
                break;
            case 12:
                onChatMessageResult(result);
                break;
            default:
                logError("onDataChanged - unknown request type");
                break;
        }
    }

    private void onEndVisitResult (RequestResult result) {
        // Success disconnects the visit, and failure reports refreshed to the controller.
        if (isSuccessful(result, "end visit error")) {
            logInfo("end visit ok");
            navigateAfterEnd();
        } else {
            getVisitController().reportRefreshed();
        }
    }

    private void onSendConnectedResult(RequestResult result) {
        if (isSuccessful(result, "send connected error")) {
            logInfo("send connected ok");
            sentConnected = true;
        }
    }

    private void onWrapUpResult(RequestResult result) {
        if (isSuccessful(result, "wrap up error")) {
            logInfo("wrap up ok");
            // A successful wrap-up uses the same end-reason mapping as a finished visit update.
            String endReason = result.getVisit().getEndReason();
            finishVisit(endReason);
        } else {
            getVisitController().reportRefreshed();
        }
    }

    private void sendConnected(boolean status) {
        logInfo("send connected: " + status);
        // The connected state is sent through setRecordingStatus with a null second argument.
        repository.setRecordingStatus(status, null);
    }

    public String getProviderName() {
        VisitImpl visit = repository.getEntity();
        // Returns an empty string when the repository holds no visit yet.
        return visit != null? visit.getAssignedProvider().getFullName() : "";
    }

    public String getProviderSpecialty() {
        VisitImpl visit = repository.getEntity();
        return visit != null? visit.getAssignedProvider().getSpecialty().getName() : "";
    }

    public void sendChatMessage() {
        // Null or empty input is ignored. Otherwise the text is sent with the tracker's current
        // last ordinal, and the input is cleared.
        String input = chatInput.getValue();
        if (!TextUtils.isEmpty(input)) {
            long ordinal = getVisitHandler().getLastOrdinal();
            repository.logMetric(ordinal, input);
            chatInput.postValue("");
        }
    }

    @Override
    public void initNetworkMonitor(Context context) {
        super.initNetworkMonitor(context);
        // Replaces the session listener with a TimeoutManager built with true and attaches it to
        // this view model.
        sessionListener = new TimeoutManager(context, true);
        sessionListener.attach(this);
    }

    @Override
    public void onEndVisitDialogResult(boolean result) {
        super.onEndVisitDialogResult(result);
        // Only a true dialog result ends the visit through the repository, and false just logs.
        if (result) {
            logInfo("user ended visit");
            endVisitByUser();
        } else {
            logInfo("visit not ended");
        }
    }

    public void requestEndVisit(boolean userInitiated) {
        // Hides the extension alert before passing the user-initiated flag to the repository.
        alerts.setExtensionVisible(false);
        repository.setRecording(userInitiated);
    }

    public void setOneMinuteWarned(boolean value) {
        this.oneMinuteWarned = value;
    }

    public void setAlertsEnabled(boolean enable) {
        alerts.setExtensionVisible(enable);
    }

    @Override
    public int getVisitTypeId() {
        return R.string.awsdk_button_bar_end;
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    @Override
    public PatientVisitResult getVisitController() {
        // Builds a new controller on every call, so callers share no controller state.
        return PatientVisitResult.create(this);
    }

    @Override
    public void resetConnectionState() {
        super.resetConnectionState();
        // After the parent reset, swaps in a new VisitSession as the repository.
        this.repository = VisitSession.create();
    }

    public LiveData<List<ChatMessage>> getChatItems2() {
        return chatItems;
    }

    public LiveData<VisitSummary> getAlerts() {
        return alerts;
    }

    public LiveData<DialogText> getProviderInfo() {
        return providerInfo;
    }

    /**
     * Builds the view model from the stored application and config. create ignores modelClass and
     * always returns a WrapUpViewModel.
     */
    public static class Factory implements ViewModelProvider.Factory {

        private Application application;
        private VideoConfig config;

        public Factory(Application application, VideoConfig config) {
            this.application = application;
            this.config = config;
        }

        @Override
        public WrapUpViewModel create(Class modelClass) {
            return new WrapUpViewModel(application, config);
        }
    }
}

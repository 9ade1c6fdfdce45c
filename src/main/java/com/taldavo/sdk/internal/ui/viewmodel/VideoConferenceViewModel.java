/*
 * Drives the guest side of a video visit. The factory builds it from an Application and a
 * VideoConfig; applyConfig assigns visitRepository and initState subscribes to it, so that
 * assignment must come first. Each emitted result goes through handleResponse, which lets the base
 * class process it and then acts on poll results and on the outcome of sending "connected". Player
 * callbacks update labels, the timer and visit status, and a confirmed end stops the camera and
 * reports connecting.
 */
package com.taldavo.sdk.internal.ui.viewmodel;

import android.app.Application;
import android.content.Context;

import com.taldavo.sdk.internal.entity.visit.ConferenceParticipant;
import com.taldavo.sdk.internal.entity.visit.VideoParticipantImpl;
import com.taldavo.sdk.internal.visit.device.TimeoutManager;
import com.taldavo.sdk.internal.console.state.GuestConsoleStateReport;
import com.taldavo.sdk.internal.visit.state.VideoParticipantResult;
import com.taldavo.sdk.internal.conference.session.ParticipantSession;
import com.taldavo.sdk.internal.console.result.GuestVisitResult;
import com.taldavo.sdk.internal.util.SdkLogger;
import com.taldavo.sdk.internal.belrodex.config.VideoConfig;
import com.taldavo.sdk.internal.belrodex.player.ConferencePlayerMetrics;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.melvirio.android.ascn.onlinecare.R;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.disposables.Disposable;

/**
 * The ViewModel subclass for video visit conference state.
 */
public class VideoConferenceViewModel extends VisitViewModel2<ParticipantSession, VideoParticipantImpl> {

    /**
     * Tag passed to SdkLogger.debug for poll results and returned from getLogTag.
     */
    private static final String LOG_TAG = "com.taldavo.sdk.internal.d.q.e";

    /**
     * The Factory used for creating all VideoConferenceViewModel instances.
     */
    public static class VideoConferenceViewModelFactory implements ViewModelProvider.Factory {

        private Application application;
        private VideoConfig config;

        /**
         * Instantiates a new Video conference view model factory.
         *
         * @param application the application
         * @param config      the visit config
         */
        public VideoConferenceViewModelFactory(Application application, VideoConfig config) {
            this.application = application;
            this.config = config;
        }

        @SuppressWarnings("unchecked")
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // modelClass is ignored: every request returns a new VideoConferenceViewModel cast to
            // T, so asking this factory for another class fails with ClassCastException at the
            // caller.
            return (T) new VideoConferenceViewModel(application, config);
        }
    }

    /**
     * Initializes the state of the view model by subscribing to the results of the visit repository.
     *
     * @param initData the init data
     */
    @Override
    public void initState(VideoConfig initData) {
        super.initState(initData);
        final Consumer success = o -> handleResponseObject(o);
        // onError uses RxJava's missing-error handler, with an empty completion action and an
        // empty onSubscribe consumer, so session errors go to RxJava's global error handling
        // rather than into this class.
        final Disposable disposable = visitRepository.startSession(initData).subscribe(success, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION,
            Functions.emptyConsumer());
        disposables.add(disposable);
    }

    public VideoConferenceViewModel(Application application, VideoConfig initData) {
        super(application, initData);
        videoStateFlag.setSecondary(false);
    }

    private void loadVisit() {
        visitSettings.showEnding();
    }

    private void handleResponse(VideoParticipantResult response) {
        // Base handling runs for every result; status codes other than 0 and 2 get nothing further
        // here.
        super.handleOperationResult(response);
        // status 0 carries a poll response, status 2 the outcome of sending "connected"
        switch (response.getStatusCode()) {
            case 0:
                handlePollResponse(response.getValue());
                break;
            case 2:
                handleConnectResponse(response);
                break;
        }
    }

    private void handlePollResponse(VideoParticipantImpl participant) {
        // Status checks are exact and case-sensitive; a null status fails both equals calls and
        // falls through to the participant branch.
        if ("Ended".equals(participant.getStatus())) {
            SdkLogger.debug("VISIT", LOG_TAG, "poll response - status = ended");
            conferenceControls.setCameraEnabled(false);
            getVisitController().reportCompleted();
        } else if ("Cancelled".equals(participant.getStatus())) {
            SdkLogger.debug("VISIT", LOG_TAG, "poll response - status = cancelled");
            conferenceControls.setCameraEnabled(false);
            getVisitController().reportRejected();
        } else {
            ConferenceParticipant provider = null;
            if (participant.getConference() != null) {
                provider = participant.getConference().getProviderParticipant();
            }
            ConferenceParticipant member = null;
            if (participant.getConference() != null) {
                member = participant.getConference().getMemberParticipant();
            }
            // A missing provider or vendor id becomes the placeholder "unknownProviderId", while a
            // missing member id stays null.
            String providerId = (provider != null && provider.getNormalizedVendorId() != null) ? provider.getNormalizedVendorId()
                : "unknownProviderId";
            String mememberId = (member != null && member.getNormalizedVendorId() != null) ? member.getNormalizedVendorId() : null;
            conferenceControls.setRequiredParticipants(providerId, mememberId);
            // The timeout starts only when both ids are known: provider "p1" with member null sets
            // required participants ("p1", null) but starts no timer; with member "m1" it starts
            // using the remaining milliseconds.
            if (!providerId.equals("unknownProviderId") && mememberId != null) {
                startTimeout(participant.getTimeRemainingMilliseconds());
            }
        }
    }

    private void handleResponseObject(Object response) {
        // Each emitted object must be a VideoParticipantResult; anything else throws
        // ClassCastException inside the subscriber.
        handleResponse((VideoParticipantResult) response);
    }

    private boolean checkResponse(VideoParticipantResult response, String errorMsg) {
        int retries = response.getRetries();
        // A result counts as good only when its retry count is zero; for example, 2 retries logs
        // errorMsg with the result's error as cause and returns false.
        if (retries == 0) {
            return true;
        } else {
            logErrorWithCause(errorMsg, response.getError());
            return false;
        }
    }

    private void handleConnectResponse(VideoParticipantResult response) {
        if (checkResponse(response, "send connected error")) {
            logInfo("send connected ok");
        }
    }

    @Override
    public GuestConsoleStateReport getConferenceApi() {
        // Each call passes this view model to create; nothing is cached in this class, and
        // getVisitController follows the same pattern.
        return GuestConsoleStateReport.create(this);
    }

    public String R() {
        // Always an empty string; it is used as the second label in chatState.setLabels when the
        // provider is speaking and when the conference starts.
        return "";
    }

    public void resetEndVisitState() {
        logInfo("send connected");
        // onConferenceStarted calls this before marking the visit started, so the session is left
        // at that point.
        visitRepository.leave();
    }

    @Override
    public void initNetworkAndMedia(Context context) {
        super.initNetworkAndMedia(context);
        // Runs after the base setup, then replaces conferenceController with a new TimeoutManager
        // built with false and attaches this view model to it.
        conferenceController = new TimeoutManager(context, false);
        conferenceController.attach(this);
    }

    @Override
    public void applyConfig(VideoConfig config) {
        super.applyConfig(config);
        // Each call creates a new session object, replacing any earlier one held in
        // visitRepository.
        visitRepository = ParticipantSession.create();
    }

    @Override
    public void onEndVisitConfirmed(boolean confirmation) {
        super.onEndVisitConfirmed(confirmation);
        // On confirmation, visitSettings.showEnding runs through runDisposing, the camera is
        // turned off and the visit controller reports connecting; a declined confirmation only
        // logs.
        if (confirmation) {
            logInfo("user ended visit");
            runDisposing(() -> loadVisit());
            conferenceControls.setCameraEnabled(false);
            getVisitController().reportConnecting();
        } else {
            logInfo("visit not ended");
        }
    }

    @Override
    public void onConferenceAllRequiredParticipantsJoined(ConferencePlayerMetrics metrics) {
        super.onConferenceAllRequiredParticipantsJoined(metrics);
        onVisitStarted();
    }

    @Override
    public void onConferenceSpeakerChanged(String speakerId, String currentSpeakerId) {
        super.onConferenceSpeakerChanged(speakerId, currentSpeakerId);
        // A null speakerId or a missing session entity leaves labels and providerName untouched.
        if (speakerId != null) {
            VideoParticipantImpl participantResult = visitRepository.getEntity();
            if (participantResult != null) {
                ConferenceParticipant provider;
                if (participantResult.getConference() != null) {
                    provider = participantResult.getConference().getProviderParticipant();
                } else {
                    provider = null;
                }
                String providerId = (provider != null) ? provider.getNormalizedVendorId() : null;
                this.providerName = currentSpeakerId;
                // The second label is R() only when the speaker is the provider: speakerId "p1"
                // with provider id "p1" gives setLabels(currentSpeakerId, ""); otherwise it is
                // null, and with no provider, providerId is null and equals always fails.
                if (speakerId.equals(providerId)) {
                    chatState.setLabels(currentSpeakerId, R());
                } else {
                    chatState.setLabels(currentSpeakerId, null);
                }
            }
        }
    }

    @Override
    public void onConferenceStarted(String visitNumber, ConferencePlayerMetrics metrics) {
        super.onConferenceStarted(visitNumber, metrics);
        resetEndVisitState();
        onVisitStarted();
        chatState.setLabels(getProviderName(), R());

        VideoParticipantImpl participantResult = visitRepository.getEntity();
        if (participantResult != null) {
            // The timer is shown unless the entity asks to hide it; with no entity yet, its
            // visibility is left as it was.
            timeoutState.setTimerVisible(!participantResult.isHidePatientTimer());
        }
    }

    @Override
    public void onJoinedConference(String visitNumber, ConferencePlayerMetrics metrics) {
        super.onJoinedConference(visitNumber, metrics);
    }

    @Override
    public int getInitialTimeout() {
        // The returned int is a string resource id from the app's R class.
        return R.string.awsdk_video_conference_leave;
    }

    @Override
    public String getLogTag() {
        return LOG_TAG;
    }

    @Override
    public GuestVisitResult getVisitController() {
        return GuestVisitResult.create(this);
    }

}

/*
 * Polls the video participant named by the config's anonymous-auth value and publishes each
 * fetched participant as a VideoParticipantResult. Each tick sends one participant request;
 * request failures are logged and replaced by an empty source, so they skip that tick while
 * polling continues. Responses are handled on the Android main thread, and sendConnected reports
 * the participant as connected under result type 2.
 */
package com.taldavo.sdk.internal.visit.poll;

import com.taldavo.sdk.internal.entity.visit.VideoParticipantImpl;
import com.taldavo.sdk.internal.entity.wrapper.VideoParticipantWrapper;
import com.taldavo.sdk.internal.visit.state.VideoParticipantResult;
import com.taldavo.sdk.internal.belrodex.config.VideoConfig;
import com.taldavo.sdk.internal.belrodex.visit.ChatOrdinalTracker;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.subjects.PublishSubject;

/**
 * VideoParticipantPresenter
 */

public class VideoParticipantPresenter extends AbstractVisitPresenter<PublishSubject<VideoParticipantResult>, VideoParticipantWrapper, VideoParticipantImpl> {

    private static final String LOG_TAG = "com.taldavo.sdk.internal.d.d.c";

    private final PublishSubject<VideoParticipantResult> resultSubject = PublishSubject.create();

    /**
     * Taken from config.getAnonymousAuth() and sent as the participant identifier on every poll
     * and status update.
     */
    private String participantId;

    public VideoParticipantPresenter(VideoConfig configHolder) {
        super(configHolder);
        participantId = configHolder.getAnonymousAuth();
    }

    /**
     * The tracker is not used; every tick maps to the same participant request.
     */
    @Override
    public Function createPollRequest(ChatOrdinalTracker tracker) {
        Function<Throwable, ObservableSource> errorHandler = this::handlePollFailure;
        return o -> pollParticipant(errorHandler, o);
    }

    @Override
    public Disposable subscribe(Observable flowable, ChatOrdinalTracker consumerEnded) {
        return flowable.observeOn(AndroidSchedulers.mainThread()).subscribe(
            (Consumer<VideoParticipantWrapper>) response -> onPollResponse(response),
            (Consumer<Throwable>) this::onPollError,
            Functions.EMPTY_ACTION,
            Functions.emptyConsumer());
    }

    /**
     * The tick value is ignored; errors from this request are routed to handlePollFailure through
     * onErrorResumeNext.
     */
    private Object pollParticipant(Function errorHandler, Object delay) {
        return visitApi.getVideoParticipant(participantId, apiUtil.getEndpoint(visitId)).onErrorResumeNext(errorHandler);
    }

    /**
     * A null wrapper is only logged; no result is emitted and the stored entity is kept.
     */
    private void onPollResponse(VideoParticipantWrapper response) {
        if (response != null) {
            logDebug("received updated video participant from poll");
            handleEntity(response.getEntity());
        } else {
            logError("poll - video participant null. network unavailable ?");
        }
    }

    /**
     * Reached only by errors that escape the per-request handler; the error is emitted with retry
     * value 1, then dispose() stops the interval.
     */
    private void onPollError(Throwable error) {
        logDebug("video participant poll failed", error);
        emitError(1, error);
        dispose();
    }

    /**
     * Returns an empty source in both branches, so a failed request yields nothing for that tick
     * and never ends the stream.
     */
    private ObservableSource handlePollFailure(Throwable error) {
        if (error == null) {
            logError("poll failure. sending empty.");
        } else {
            logDebug("poll failure. throwable: ", error);
        }
        return Observable.empty();
    }

    @Override
    public VideoParticipantResult createResult(int resultCode, int pollAttempt, Throwable error) {
        return new VideoParticipantResult(getEntity(), resultCode, pollAttempt, error);
    }

    @Override
    public String getTag() {
        return LOG_TAG;
    }

    public void sendConnected() {
        logDebug("sendConnected() - starting");
        // The status is sent as the string "true".
        visitApi.updateVideoParticipantConnectionStatus(participantId, apiUtil.getEndpoint(visitId),
            Boolean.TRUE.toString()).enqueue(createCallback(2, "sendConnected()"));
    }

    @Override
    public PublishSubject<VideoParticipantResult> getResultSubject() {
        return resultSubject;
    }
}

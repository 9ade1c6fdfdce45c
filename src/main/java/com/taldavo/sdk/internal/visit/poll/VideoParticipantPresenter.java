package com.taldavo.sdk.internal.visit.poll;

import com.taldavo.sdk.internal.entity.visit.VideoParticipantImpl;
import com.taldavo.sdk.internal.entity.wrapper.VideoParticipantWrapper;
import com.taldavo.sdk.internal.visit.state.VideoParticipantResult;
import com.taldavo.sdk.internal.belrodex.config.VideoConfig;
import com.taldavo.sdk.internal.belrodex.visit.ChatOrdinalTracker;

import j0.c.g_2;
import j0.c.h;

/**
 * VideoParticipantPresenter
 */

public class VideoParticipantPresenter extends AbstractVisitPresenter<j0.c.v.a<VideoParticipantResult>, VideoParticipantWrapper, VideoParticipantImpl> {

    private static final String LOG_TAG = "com.taldavo.sdk.internal.d.d.c";

    private final j0.c.v.a<VideoParticipantResult> resultSubject = new j0.c.v.a<>();

    private String participantId;

    public VideoParticipantPresenter(VideoConfig configHolder) {
        super(configHolder);
        // The anonymous auth value is used as the participant id in every call here; no bearer
        // header is sent.
        participantId = configHolder.getAnonymousAuth();
    }

    @Override
    public j0.c.q.c createPollRequest(ChatOrdinalTracker tracker) {
        // The tracker is not used, so participant polls never count failures or fail the stream
        // from this handler.
        j0.c.q.c<Throwable, h> errorHandler = this::handlePollFailure;
        return o -> pollParticipant(errorHandler, o);
    }

    @Override
    public j0.c.o.b subscribe(g_2 flowable, ChatOrdinalTracker consumerEnded) {
        return flowable.g(j0.c.n.a.a.a()).l(
            (j0.c.q.b<VideoParticipantWrapper>) response -> onPollResponse(response),
            (j0.c.q.b<Throwable>) this::onPollError,
            j0.c.r.b.a.b,
            j0.c.r.b.a.c);
    }

    private Object pollParticipant(j0.c.q.c errorHandler, Object delay) {
        // The tick value is ignored; every request targets the visit href endpoint.
        return visitApi.getVideoParticipant(participantId, apiUtil.getEndpoint(visitId)).i(errorHandler);
    }

    private void onPollResponse(VideoParticipantWrapper response) {
        if (response != null) {
            logDebug("received updated video participant from poll");
            handleEntity(response.getEntity());
        } else {
            logError("poll - video participant null. network unavailable ?");
        }
    }

    private void onPollError(Throwable error) {
        logDebug("video participant poll failed", error);
        emitError(1, error);
        // A stream error ends participant polling for good: it is emitted with retry 1, then
        // everything is disposed.
        dispose();
    }

    private h handlePollFailure(Throwable error) {
        // Either way the failure is swallowed and polling continues; a null error is only logged
        // as a warning.
        if (error == null) {
            logError("poll failure. sending empty.");
        } else {
            logDebug("poll failure. throwable: ", error);
        }
        return j0.c.r.e.c.b.a;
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
        // Always reports the participant as connected ("true").
        visitApi.updateVideoParticipantConnectionStatus(participantId, apiUtil.getEndpoint(visitId),
            Boolean.TRUE.toString()).t(createCallback(2, "sendConnected()"));
    }

    @Override
    public j0.c.v.a<VideoParticipantResult> getResultSubject() {
        return resultSubject;
    }
}

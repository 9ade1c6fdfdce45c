/*
 * Polls the visit at the config href and publishes each update as a RequestResult, and sends
 * one-off visit actions such as chat messages, guest invites, extension answers, connection
 * status, metrics, cancel, end and IVR callback requests. Every stored visit is mirrored into the
 * shared VisitContainer through setEntity. Most actions read their URL from a named link on the
 * current visit entity, so they need a visit stored by an earlier poll; each reports through a
 * callback tagged with its own result type and operation name. Poll failures are swallowed until
 * the consumer has ended, after which the failure count decides when the stream ends.
 */
package com.taldavo.sdk.internal.visit.poll;

import com.taldavo.sdk.internal.entity.AbsIdEntity;
import com.taldavo.sdk.internal.entity.visit.VisitImpl;
import com.taldavo.sdk.internal.entity.wrapper.VisitWrapper;
import com.taldavo.sdk.internal.conference.callback.ChatReportCallback;
import com.taldavo.sdk.internal.conference.callback.GenericCallback;
import com.taldavo.sdk.internal.conference.callback.GuestInvitesCallback;
import com.taldavo.sdk.internal.visit.state.RequestResult;
import com.taldavo.sdk.internal.belrodex.config.VideoConfig;
import com.taldavo.sdk.internal.belrodex.player.ConferencePlayerMetrics;
import com.taldavo.sdk.internal.belrodex.visit.ChatOrdinalTracker;
import com.taldavo.sdk.internal.belrodex.visit.VisitContainer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.Objects;

/**
 * Polls the visit and sends visit related requests.
 */

public class VisitPresenter extends AbstractVisitPresenter<PublishSubject<RequestResult>, VisitWrapper, VisitImpl> {

    private static final String LOG_TAG = "com.taldavo.sdk.internal.d.d.b";

    private final PublishSubject<RequestResult> resultSubject = PublishSubject.create();

    /**
     * Receives every visit passed to setEntity, including each poll update.
     */
    private VisitContainer visitContainer;

    public VisitPresenter(VideoConfig config) {
        super(config);
        visitContainer = config.getVisitContainer();
    }

    public void addChatMessage(final Long id, final String text) {
        logDebug("addChatMessage() - starting");
        // Needs a stored visit with an addChatMessage link; before the first visit is stored
        // getEntity() is null and this line throws NullPointerException.
        String url = getEntity().getLink("addChatMessage").getUrl();
        String auth = getAuthHeader(url);
        visitApi.addChatMessage(auth, apiUtil.getEndpoint(url), text, id).enqueue(new ChatReportCallback(this, 12, "addChatMessage()"));
    }

    // emits a result carrying the given value
    public void emitValue(Object value, int resultCode) {
        // Built with the current visit, retry 0 and no error; the value is attached as data before
        // emitting.
        RequestResult result = createResult(resultCode, 0, null);
        result.setData(value);
        getResultSubject().onNext(result);
    }

    public void inviteGuests(final List<String> guestEmails) {
        logDebug("inviteGuests() - starting");
        String url = getEntity().getLink("inviteGuests").getUrl();
        visitApi.inviteVideoGuests(getAuthHeader(url), apiUtil.getEndpoint(url), guestEmails).enqueue(new GenericCallback<>(this, 7, "inviteGuests()"));
    }

    public void confirmExtension(boolean accepted) {
        logDebug("confirmExtension(): " + (accepted ? "Yes" : "No") + " - staring");
        String url = getEntity().getLink("extendVisit").getUrl();
        visitApi.extendVisit(getAuthHeader(url), apiUtil.getEndpoint(url), accepted).enqueue(createVoidCallback(4, "confirmExtension()"));
    }

    public void sendConnected(boolean connected, String reason) {
        logDebug("sendConnected() - starting");
        // The consumer's encrypted id identifies who is connecting; the request goes to the visit
        // href rather than a link, and the flag is sent as "true" or "false".
        String id = ((AbsIdEntity) getEntity().getConsumer()).getId().getEncryptedId();
        visitApi.updateVisitConnectionStatus(getAuthHeader(visitId), apiUtil.getEndpoint(visitId), id,
            Boolean.toString(connected), reason).enqueue(createCallback(2, "sendConnected()"));
    }

    public void cancelVisitDueToFailure() {
        logDebug("cancelVisitDueToFailure() - starting");
        String url = getEntity().getLink("cancelVisit").getUrl();
        visitApi.cancelVisit(getAuthHeader(url), apiUtil.getEndpoint(url), true).enqueue(createVoidCallback(5, "cancelVisitDueToFailure()"));
    }

    @Override
    public RequestResult createResult(int resultCode, int pollAttempt, Throwable t) {
        return new RequestResult(getEntity(), resultCode, pollAttempt, t);
    }

    @Override
    public Disposable subscribe(Observable flowable, final ChatOrdinalTracker tracker) {
        // Responses and errors are handled on the Android main thread; the tracker is captured so
        // the error log can report whether the consumer had ended.
        return flowable.observeOn(AndroidSchedulers.mainThread()).subscribe(
            (Consumer<VisitWrapper>) response -> onPollResponse(response),
            (Consumer<Throwable>) throwable -> onPollError(tracker, throwable), Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    private Object pollVisit(ChatOrdinalTracker tracker, Function errorHandler, Object o) {
        logDebug("sending visit poll request");
        // The chat ordinal is read from the tracker on each tick, so every request carries its
        // current value.
        return visitApi.getVisitRx(getAuthHeader(visitId), apiUtil.getEndpoint(visitId), tracker.getChatOrdinal(), true).onErrorResumeNext(errorHandler);
    }

    private void onPollResponse(VisitWrapper response) {
        if (response != null) {
            logDebug("received update from poll");
            handleEntity(response.getEntity());
        } else {
            logError("poll - visit response null. Network unavailable?");
        }
    }

    /**
     * Reached when an error ends the poll stream, such as the one handlePollFailure returns after
     * the consumer ended; the error is emitted with retry value 1 and dispose() stops the
     * interval.
     */
    private void onPollError(ChatOrdinalTracker tracker, Throwable throwable) {
        logDebug("Visit poll failed - consumer ended = " + tracker.isConsumerEnded(), throwable);
        emitError(1, throwable);
        dispose();
    }

    /**
     * Before the consumer ends every failure is swallowed. Afterwards the tracker's count is
     * compared with pollRetriesEnd: with pollRetriesEnd 3, a failure seen while the count reads 3
     * ends the stream, and at any other count the tracker is told to increment and the tick is
     * dropped.
     */
    private ObservableSource handlePollFailure(ChatOrdinalTracker tracker, Throwable throwable) {
        if (tracker.isConsumerEnded()) {
            if (tracker.getPollFailureCount() == pollRetriesEnd) {
                logDebug("polling failed during end");
                // fail the poll stream with the error
                Objects.requireNonNull(throwable, "e is null");
                return Observable.error(throwable);
            } else {
                // After incrementing, control falls through to the shared path below, which also
                // marks the poll unsuccessful.
                tracker.incrementPollFailures(pollRetriesEnd);
                logDebug("incremented poll failure");
            }
        }
        logDebug("poll failure - returning empty", throwable);
        // Every swallowed failure, before or after the consumer ended, marks the tracker's last
        // poll as failed.
        tracker.setPollSuccessful(false);
        return Observable.empty();
    }

    /**
     * Builds the function called on each poll tick; it requests the visit and hands
     * poll failures to handlePollFailure().
     */
    @Override
    public Function createPollRequest(ChatOrdinalTracker tracker) {
        Function<Throwable, ObservableSource> errorHandler = throwable -> handlePollFailure(tracker, throwable);
        return o -> pollVisit(tracker, errorHandler, o);
    }

    @Override
    public void setEntity(VisitImpl entity) {
        // Overriding setEntity means handleEntity stores each poll update in the container before
        // its result is emitted.
        super.setEntity(entity);
        visitContainer.setVisit(entity);
    }

    public void sendMetrics(ConferencePlayerMetrics metrics, boolean inErrorState) {
        // Needs a stored visit: its id is logged and its videoMetricsMember link is the target.
        logDebug("sendMetrics() for visit ID: " + getEntity().getId().getEncryptedId() + " - starting");
        String url = getEntity().getLink("videoMetricsMember").getUrl();
        visitApi.sendVideoMetrics(getAuthHeader(url), apiUtil.getEndpoint(url),
            metrics.isUserConnected(),
            metrics.isConferenceActive(),
            metrics.getFailureReason(),
            metrics.getManualRefreshCount(),
            metrics.getAutoRefreshCount(),
            metrics.getVideoPlatform(),
            inErrorState).enqueue(createVoidCallback(3, "sendMetrics()"));
    }

    @Override
    public String getVisitId() {
        // Null until a visit is stored; afterwards startRemoteLog attaches this encrypted id to
        // remote log messages.
        return getEntity() != null ? getEntity().getId().getEncryptedId() : null;
    }

    @Override
    public String getTag() {
        return LOG_TAG;
    }

    public void wrapUp() {
        logDebug("wrapUp()");
        // Fetches the visit once from the href instead of a link, so it does not need a stored
        // visit; the reply goes to a wrapper callback with result type 10.
        visitApi.getVisit(getAuthHeader(visitId), apiUtil.getEndpoint(visitId), null).enqueue(createCallback(10, "wrapUp()"));
    }

    public void endVisit() {
        logDebug("endVisit() - starting");
        String url = getEntity().getLink("endVisit").getUrl();
        // The end reason is set on the local visit before the request is sent, so it is in place
        // whatever the request's outcome.
        getEntity().setEndReason("MEMBER_END");
        visitApi.endVisit(getAuthHeader(url), apiUtil.getEndpoint(url)).enqueue(createVoidCallback(1, "endVisit()"));
    }

    public void initiateIvr() {
        logDebug("initiateIvr() - starting");
        String url = getEntity().getLink("callback").getUrl();
        String auth = getAuthHeader(url);
        visitApi.initiateIVRInternal(auth, apiUtil.getEndpoint(url), false, false).enqueue(createVoidCallback(8, "initiateIvr()"));
    }

    public void getGuestInvites() {
        logDebug("getGuestInvites() - starting");
        String url = getEntity().getLink("existingInvites").getUrl();
        String auth = getAuthHeader(url);
        visitApi.getGuestInvites(auth, apiUtil.getEndpoint(url)).enqueue(new GuestInvitesCallback(this, 11, "getGuestInvites()"));
    }

    @Override
    public PublishSubject<RequestResult> getResultSubject() {
        return resultSubject;
    }
}

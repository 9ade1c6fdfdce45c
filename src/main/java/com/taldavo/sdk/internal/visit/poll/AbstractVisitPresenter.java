/*
 * Shared base for presenters that poll a visit resource on a fixed interval and report outcomes as
 * OperationResult objects pushed into a subclass-supplied PublishSubject. startPolling builds a
 * timer stream, lets the subclass turn each tick into a request through createPollRequest and
 * subscribe to it, and keeps that subscription in one CompositeDisposable so dispose() stops it.
 * Poll responses go through handleEntity, which stores the entity before emitting, so createResult
 * sees the new entity. One-off requests get callbacks built from this presenter, an integer result
 * type and an operation label.
 */
package com.taldavo.sdk.internal.visit.poll;

import android.content.Context;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.taldavo.sdk.internal.api.ConfigurationAPI;
import com.taldavo.sdk.internal.api.VisitAPI;
import com.taldavo.sdk.internal.entity.AbsIdEntity;
import com.taldavo.sdk.internal.entity.logging.LogMessageEntity;
import com.taldavo.sdk.internal.entity.logging.LogMessageParamEntity;
import com.taldavo.sdk.internal.entity.wrapper.LinkedWrapper;
import com.taldavo.sdk.internal.util.APIUtil;
import com.taldavo.sdk.internal.util.ApiCache;
import com.taldavo.sdk.internal.util.AuthTokenStore;
import com.taldavo.sdk.internal.util.SdkLogger;
import com.taldavo.sdk.internal.conference.callback.WrapperCallback;
import com.taldavo.sdk.internal.conference.callback.GenericCallback;
import com.taldavo.sdk.internal.visit.state.OperationResult;
import com.taldavo.sdk.internal.belrodex.config.VideoConfig;
import com.taldavo.sdk.internal.belrodex.visit.ChatOrdinalTracker;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

import org.melvirio.android.ascn.onlinecare.R;

/**
 * This class handles common behavior for polling visits.
 */
public abstract class AbstractVisitPresenter<S extends PublishSubject, W extends LinkedWrapper<V>, V extends AbsIdEntity> {

    public long pollIntervalMs;
    /**
     * Failure count at which a poll that fails after the consumer ended stops the stream;
     * VisitPresenter's failure handler compares against it.
     */
    public int pollRetriesEnd;
    public VisitAPI visitApi;
    /**
     * The config href, used both as the base URL of visitApi and as the endpoint the subclasses
     * poll.
     */
    public String visitId;
    private ConfigurationAPI configApi;

    public final APIUtil apiUtil = new APIUtil();

    /**
     * Holds the poll subscription; once disposed, RxJava disposes any later add immediately, so
     * polling cannot be restarted on the same presenter after dispose().
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    private V entity;
    private String configUrl;

    public abstract String getTag();

    public abstract S getResultSubject();

    public abstract Function createPollRequest(ChatOrdinalTracker tracker);

    public abstract Disposable subscribe(Observable observable, final ChatOrdinalTracker tracker);

    public abstract OperationResult createResult(int resultType, int retry, Throwable t);

    /**
     * Both services come from one ApiCache built with the config's locale: visitApi is an Rx
     * service rooted at the href, configApi a call-based service rooted at the log-message URL.
     */
    public AbstractVisitPresenter(VideoConfig config) {
        Context applicationContext = config.getContext();
        ApiCache apiCache = new ApiCache(applicationContext, config.getPreferredLocale());
        visitId = config.getHref();
        visitApi = apiCache.createRxService(visitId, VisitAPI.class);
        configUrl = config.getLogMessageUrl();
        configApi = apiCache.createService(configUrl, ConfigurationAPI.class);
        Resources resources = applicationContext.getResources();
        pollIntervalMs = resources.getInteger(R.integer.awsdk_visit_status_poll_interval_ms);
        pollRetriesEnd = resources.getInteger(R.integer.awsdk_visit_status_poll_retries_end_only);
    }

    public WrapperCallback<W, V> createCallback(int resultType, String operation) {
        return new WrapperCallback<>(this, resultType, operation);
    }

    public GenericCallback<Void> createVoidCallback(int resultType, String operation) {
        return new GenericCallback<>(this, resultType, operation);
    }

    /**
     * Gives "Bearer " plus the token stored for the URL, e.g. token abc gives "Bearer abc", or
     * null when the token is null or empty.
     */
    public String getAuthHeader(String url) {
        final String token = AuthTokenStore.getInstance().getToken(url);
        return TextUtils.isEmpty(token) ? null : "Bearer " + token;
    }

    public void dispose() {
        logDebug("dispose()");
        disposables.dispose();
    }

    /**
     * The interval fires at once and then every pollIntervalMs on the AsyncTask thread pool;
     * flatMap merges the per-tick requests, so a slow response can overlap the next tick. A
     * PublishSubject passes on only results emitted after a subscriber attaches.
     */
    public S startPolling(ChatOrdinalTracker tracker) {
        Observable poll =
            Observable.interval(0L, pollIntervalMs, TimeUnit.MILLISECONDS, Schedulers.from(AsyncTask.THREAD_POOL_EXECUTOR)).flatMap(
                createPollRequest(tracker));
        disposables.add(subscribe(poll, tracker));
        return getResultSubject();
    }

    public void logDebug(String msg) {
        SdkLogger.debug("VISIT", getTag(), msg);
    }

    public void logError(String msg) {
        SdkLogger.warn("VISIT", getTag(), msg);
    }

    public void logDebug(String msg, Throwable t) {
        SdkLogger.error("VISIT", getTag(), msg, t);
    }

    public V getEntity() {
        return entity;
    }

    public void setEntity(V entity) {
        this.entity = entity;
    }

    /**
     * Base presenters report no visit id, so startRemoteLog sends the message without an id
     * parameter unless a subclass overrides this.
     */
    public String getVisitId() {
        return null;
    }

    public void emitResult(int resultType, int retry) {
        emitResult(resultType, retry, null);
    }

    public void emitResult(int resultType, int retry, Throwable t) {
        getResultSubject().onNext(createResult(resultType, retry, t));
    }

    /**
     * Errors share result code 0 with handleEntity; they differ by the throwable and the retry
     * value, which the poll error paths set to 1.
     */
    public void emitError(int retry, Throwable t) {
        emitResult(0, retry, t);
    }

    public void handleEntity(V entity) {
        handleEntityWithCode(entity, 0);
    }

    /**
     * Storing the entity before emitting lets createResult pick it up; swapping the two steps
     * would emit the previous entity.
     */
    public void handleEntityWithCode(V entity, int resultCode) {
        setEntity(entity);
        emitResult(resultCode, 0);
    }

    public void startRemoteLog(String message) {
        logDebug("start remote log: \"" + message + "\"");

        LogMessageEntity messageEntity = new LogMessageEntity();
        messageEntity.setLevel("INFO");
        String visitId = getVisitId();
        // With a visit id the message gets a {0} placeholder and one engagement parameter holding
        // the encrypted id, e.g. "ended" becomes "ended {0}"; without one it is sent unchanged.
        if (!TextUtils.isEmpty(visitId)) {
            messageEntity.setMessage(message + " {0}");
            LogMessageParamEntity param = new LogMessageParamEntity();
            param.setEncryptedId(visitId);
            param.setType("engagement");
            messageEntity.addParam(param);
        } else {
            messageEntity.setMessage(message);
        }

        configApi.logMessage(getAuthHeader(configUrl), apiUtil.getEndpoint(configUrl), messageEntity).enqueue(createVoidCallback(
            9, "remoteLog()"));
    }
}

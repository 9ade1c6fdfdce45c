/*
 * Runs one client session against a video conference server: it gets an access token, keeps it
 * alive by refreshing it on a timer, uses it for ack and call requests, listens to the server's
 * event stream and releases the token at the end. requestToken2 has to succeed first, because
 * saveToken stores the token in pexipToken, and every later request, the refresh loop, the event
 * stream and onPreRetry read it from there. Each successful refresh replaces that field, so later
 * requests and stream reconnects use the newest token. subscribe opens the stream with this object
 * as its listener, and onMessage parses each event with Gson and passes it to the registered
 * PexipEventListener. closeEventStream closes the stream and releases the token; a failed release
 * is kept in a static map and retried by the next startTokenRefresh, which may run on another
 * instance.
 */
package com.taldavo.sdk.internal.belrodex.apprtc.pexip;

import android.os.AsyncTask;

import com.taldavo.sdk.internal.logging.RemoteLogger;
import com.taldavo.sdk.internal.util.APIUtil;
import com.taldavo.sdk.internal.util.ApiCache;
import com.taldavo.sdk.internal.util.RetryWithDelay;
import com.taldavo.sdk.internal.util.SdkLogger;
import com.taldavo.sdk.internal.belrodex.apprtc.pexip.entity.PexipCallDisconnected;
import com.taldavo.sdk.internal.belrodex.apprtc.pexip.entity.PexipChatMessage;
import com.taldavo.sdk.internal.belrodex.apprtc.pexip.entity.PexipConferenceUpdated;
import com.taldavo.sdk.internal.belrodex.apprtc.pexip.entity.PexipDisconnect;
import com.taldavo.sdk.internal.belrodex.apprtc.pexip.entity.PexipLayout;
import com.taldavo.sdk.internal.belrodex.apprtc.pexip.entity.PexipParticipant;
import com.taldavo.sdk.internal.belrodex.apprtc.pexip.entity.PexipParticipantUuid;
import com.taldavo.sdk.internal.belrodex.apprtc.pexip.entity.PexipPresenter;
import com.taldavo.sdk.internal.belrodex.apprtc.pexip.entity.PexipRefreshTokenWrapper;
import com.taldavo.sdk.internal.belrodex.apprtc.pexip.entity.PexipRequestToken;
import com.taldavo.sdk.internal.belrodex.apprtc.pexip.entity.PexipRequestTokenRequest;
import com.taldavo.sdk.internal.belrodex.apprtc.pexip.entity.PexipResponse;
import com.taldavo.sdk.internal.belrodex.apprtc.pexip.entity.PexipStage;
import com.taldavo.sdk.internal.belrodex.apprtc.pexip.entity.PexipToken;
import com.taldavo.sdk.internal.belrodex.apprtc.pexip.entity.PexipWebRTCCalls;
import com.taldavo.sdk.internal.belrodex.apprtc.pexip.entity.PexipWebRTCCallsRequest;
import com.taldavo.sdk.internal.belrodex.config.VideoConfig;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.here.oksse.OkSse;
import com.here.oksse.ServerSentEvent;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

public class PexipVideoClient implements ServerSentEvent.Listener {

    private static final String TAG = "com.taldavo.sdk.internal.belrodex.apprtc.pexip.a";
    /**
     * Shared by all instances and keyed by conference id, so each conference keeps only its latest
     * unreleased token, and a second failed release for the same conference overwrites the first.
     * onReleaseTokenFailed fills it and releaseOldTokens empties it.
     */
    private static Map<String, String> pendingReleaseTokens = new HashMap<>();
    private final String conferenceId;
    private String baseUrl;
    /**
     * Null until requestToken2 delivers a token. Methods that need it check for null and fail
     * early, and each successful refresh replaces it.
     */
    private PexipToken pexipToken;
    private PexipEventListener listener;
    /**
     * Null whenever no refresh loop is running, so stopTokenRefresh can be called any number of
     * times.
     */
    private Disposable tokenRefreshDisposable = null;
    private ApiCache apiProvider;
    private APIUtil apiUtil;
    private ServerSentEvent eventSource;
    private RemoteLogger logger;

    /**
     * Refreshing stops first, so no refresh request uses the same token while it is being
     * released. Returns true only when the release finishes without error within the wait. With no
     * token, or after a failed release, it returns false, and a failed token is queued for a later
     * retry.
     */
    public boolean releaseToken2() {
        SdkLogger.debug("VIDEO", TAG, "releaseToken");
        stopTokenRefresh();
        if (pexipToken == null || pexipToken.getToken() == null) {
            SdkLogger.error("VIDEO", TAG, "releaseToken - failed no token");
            return false;
        }

        Throwable t = null;
        try {
            t = releaseTokenAndWait(conferenceId, pexipToken.getToken());
        } catch (RuntimeException re) {
            SdkLogger.debug("VIDEO", TAG, "rte during release token", re);
            t = re;
            // blockingGet returns an upstream error instead of throwing it, and doOnError has
            // already queued that token. An exception that reaches this catch, such as the wrapped
            // timeout, is queued here instead.
            onReleaseTokenFailed(conferenceId, pexipToken.getToken(), re);
        }
        return t == null;
    }

    /**
     * Returns null on success or the error the release ended with. The request runs on the io
     * scheduler while the calling thread blocks for up to 5 seconds; a timeout is thrown as a
     * RuntimeException rather than returned.
     */
    private Throwable releaseTokenAndWait(String conference, String token) {
        logEvent("PexipClientEvent - Release Token Request Sent");
        Completable release = getApi().releaseToken(token, conference)
                .subscribeOn(Schedulers.io())
                .doOnError((Consumer<Throwable>) e -> onReleaseTokenFailed(conference, token, e))
                .doOnComplete(this::onReleaseTokenSuccess);

        // wait up to 5 seconds for the release to finish
        return release.blockingGet(5L, TimeUnit.SECONDS);
    }

    private void onReleaseTokenSuccess() {
        logEvent("PexipClientEvent - Release Token Response - Successful");
    }

    private void onReleaseTokenFailed(String conference, String token, Throwable e) {
        SdkLogger.debug("VIDEO", TAG, "failed to release token", e);
        logEvent("PexipClientEvent - Release Token Response - Failed with message: " + e.getMessage());
        // A put for a conference that already has a pending token replaces that token.
        pendingReleaseTokens.put(conference, token);
    }

    /**
     * Queued releases are retried synchronously first, and each can block for up to 5 seconds, so
     * this call can take a while when several are queued. Any running loop is stopped before the
     * new one starts, so only one loop per instance is active.
     */
    public void startTokenRefresh() {
        SdkLogger.debug("VIDEO", TAG, "startTokenRefreshPolling");
        releaseOldTokens();
        if (pexipToken == null) {
            SdkLogger.error("VIDEO", TAG, "pexipToken is null");
            return;
        }
        PexipAPI api = getApi();

        // Integer division, e.g. expires 120 gives 120 / 4 + 1 = 31 seconds between refreshes;
        // expires 3 gives 0 + 1 = 1, so the +1 keeps the interval above zero.
        int delay = (pexipToken.getExpires() / 4) + 1;
        stopTokenRefresh();

        // The first tick comes after one full delay, not at once, because the initial delay equals
        // the period.
        Observable ticks = Observable.interval(delay, delay, TimeUnit.SECONDS, Schedulers.from(AsyncTask.THREAD_POOL_EXECUTOR));
        // request a fresh token on every tick
        Observable refreshes = ticks.flatMapSingle((Function<Long, SingleSource>) tick -> refreshTokenRequest(api, tick))
                .retry();
        // retry() resubscribes to the interval after a failed refresh request, so the timer starts
        // again from a full delay instead of the loop ending.
        tokenRefreshDisposable = refreshes.subscribeOn(Schedulers.io())
                .subscribe((Consumer<PexipRefreshTokenWrapper>) this::onRefreshTokenResponse,
                        (Consumer<Throwable>) this::logRefreshFailure);
    }

    /**
     * Does nothing when no loop is running or the loop is already disposed.
     */
    public void stopTokenRefresh() {
        if (tokenRefreshDisposable != null && !tokenRefreshDisposable.isDisposed()) {
            SdkLogger.debug("VIDEO", TAG, "stopTokenRefreshPolling");
            tokenRefreshDisposable.dispose();
            tokenRefreshDisposable = null;
        }
    }

    private void logRefreshFailure(Throwable e) {
        logEvent("PexipClientEvent - Refresh Token Response - Failed with message: " + e.getMessage());
    }

    /**
     * Only a status of "success", compared ignoring case, replaces the stored token; any other
     * status is logged and the current token is kept.
     */
    private void onRefreshTokenResponse(PexipRefreshTokenWrapper response) {
        if (response == null || !response.getStatus().equalsIgnoreCase("success")) {
            logEvent("PexipClientEvent - Refresh Token Response - Failed with message: " + response.getStatus());
            return;
        }
        SdkLogger.debug("VIDEO", TAG, "token refreshed");
        logEvent("PexipClientEvent - Refresh Token Response - Successful");
        this.pexipToken = response.getResult();
    }

    /**
     * Reads pexipToken at each tick, so each refresh sends the token from the last successful
     * refresh. The tick count is not used.
     */
    private SingleSource refreshTokenRequest(PexipAPI api, Long ignored) {
        logEvent("PexipClientEvent - Refresh Token Request Sent");
        return api.refreshToken(pexipToken.getToken(), conferenceId);
    }

    /**
     * Asks ApiCache for the service with the normalized base URL on every call.
     */
    private PexipAPI getApi() {
        return apiProvider.createRxService(baseUrl, PexipAPI.class);
    }

    public PexipVideoClient(VideoConfig config, String pexipBaseUrl, String conferenceId) {
        apiProvider = new ApiCache(config.getContext(), config.getPreferredLocale());
        apiUtil = new APIUtil();
        baseUrl = pexipBaseUrl;
        // Appending '/' keeps the last part of the base path when relative paths are added, e.g.
        // ".../video" becomes ".../video/".
        if (!baseUrl.endsWith("/")) {
            baseUrl += "/";
        }
        this.conferenceId = conferenceId;
    }

    /**
     * The request is resubscribed through RetryWithDelay, built with 6 and 15 seconds.
     * singleOrError fails if the retried stream ends with no item or with more than one. The
     * unwrapper then turns a non-success status or a null result into an IllegalStateException.
     */
    public Single<PexipRequestToken> requestToken2(String jwtToken, String displayName) {
        SdkLogger.debug("VIDEO", TAG, "requestToken");
        PexipRequestTokenRequest request = new PexipRequestTokenRequest();
        request.setDisplayName(displayName);
        logEvent("PexipClientEvent - Request Token Request Sent");
        Single tokenRequest = getApi().requestToken(jwtToken, conferenceId, request);
        RetryWithDelay retryWithDelay = new RetryWithDelay(6, 15, TimeUnit.SECONDS);
        // retry the request as a flowable, then turn it back into a single
        Flowable flowable = tokenRequest.toFlowable();
        Flowable retrying = flowable.retryWhen(retryWithDelay);
        return retrying.singleOrError()
                .map(PexipVideoClient.responseUnwrapper())
                .map((Function<PexipRequestToken, PexipRequestToken>) this::saveToken);
    }

    /**
     * Runs only after unwrapping succeeds, so a failed response leaves the previous token in
     * place.
     */
    private PexipRequestToken saveToken(PexipRequestToken token) {
        SdkLogger.debug("VIDEO", TAG, "token saved");
        this.pexipToken = token;
        return token;
    }

    /**
     * A missing token comes back as an error Completable instead of a thrown exception, so callers
     * handle it in the reactive chain.
     */
    public Completable sendAck(String participantUuid, String videoToken) {
        SdkLogger.debug("VIDEO", TAG, "ack");
        if (pexipToken != null && pexipToken.getToken() != null) {
            logEvent("PexipClientEvent - Acknowledge Request Sent");
            return getApi().ack(pexipToken.getToken(), conferenceId, participantUuid, videoToken);
        }
        SdkLogger.error("VIDEO", TAG, "ack failed no token");
        return Completable.error(new IllegalStateException("no pexip token"));
    }

    /**
     * The token check matches sendAck. The unwrapper turns a non-success status into an
     * IllegalStateException in the returned Single.
     */
    public Single<PexipWebRTCCalls> requestWebRtcCalls(String localSdp, String roomKey) {
        SdkLogger.debug("VIDEO", TAG, "webRTCCalls");
        if (pexipToken == null || pexipToken.getToken() == null) {
            SdkLogger.error("VIDEO", TAG, "webRTCCalls failed no token");
            return Single.error(new IllegalStateException("no pexip token"));
        }
        PexipWebRTCCallsRequest request = new PexipWebRTCCallsRequest();
        request.setSdp(localSdp);
        logEvent("PexipClientEvent - Calls Request Sent");
        return getApi().calls(pexipToken.getToken(), conferenceId, roomKey, request)
                .map(PexipVideoClient.responseUnwrapper());
    }

    public void setLogger(RemoteLogger logger) {
        this.logger = logger;
    }

    /**
     * Logging is optional: until setLogger is called, events are dropped.
     */
    private void logEvent(String msg) {
        if (logger != null) {
            logger.log(msg);
        }
    }

    /**
     * The listener is stored before the token check so that onMessage can forward events later.
     * Setup failures are reported through onDisconnect, not thrown.
     */
    public void subscribe(PexipEventListener listener) {
        SdkLogger.debug("VIDEO", TAG, "subscribe");
        this.listener = listener;
        if (pexipToken == null || pexipToken.getToken() == null) {
            listener.onDisconnect(new PexipDisconnect("failed no token"));
            return;
        }

        HttpUrl urlBase = HttpUrl.parse(baseUrl);
        if (urlBase == null) {
            listener.onDisconnect(new PexipDisconnect("Invalid base url"));
            return;
        }
        HttpUrl.Builder urlBuilder = urlBase.newBuilder();
        // add each '/'-separated part of the path as its own segment
        urlBuilder.addPathSegments("api/client/v2/conferences");
        // addPathSegment encodes the conference id, so any '/' inside it stays within one segment.
        // The URL ends as the base followed by api/client/v2/conferences/{id}/events.
        urlBuilder.addPathSegment(conferenceId).addPathSegment("events");
        HttpUrl url = urlBuilder.build();

        SdkLogger.debug("VIDEO", TAG, "making request to url=" + url);
        String token = pexipToken.getToken();
        Request request = new Request.Builder().url(url).header("token", token).build();

        OkSse okSse = apiUtil.getOkSse();
        // Passing this object makes its onOpen, onMessage and retry callbacks receive the stream's
        // events; the handle is kept so closeEventStream can close it.
        ServerSentEvent serverSentEvent = okSse.newServerSentEvent(request, this);
        eventSource = serverSentEvent;
    }

    @Override
    public void onOpen(ServerSentEvent eventSource, Response response) {
        SdkLogger.debug("VIDEO", TAG, "onOpen");
    }

    @Override
    public void onClosed(ServerSentEvent eventSource) {
        SdkLogger.debug("VIDEO", TAG, "onClosed");
    }

    @Override
    public void onMessage(ServerSentEvent eventSource, String id, String event, String message) {
        SdkLogger.info("VIDEO", TAG, "onMessage event=" + event + " message=" + message);
        // A new lenient Gson is built for each message and maps only @Expose fields. Event names
        // are matched ignoring case. Any RuntimeException from parsing or from the listener is
        // caught below, so a bad message is logged and skipped and the stream stays open.
        try {
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            gsonBuilder.excludeFieldsWithoutExposeAnnotation();
            Gson gson = gsonBuilder.create();
            switch (event.toLowerCase()) {
                case "presentation_start":
                    PexipPresenter presenter = gson.fromJson(message, PexipPresenter.class);
                    listener.onPresentationStart(presenter);
                    break;
                case "presentation_frame":
                    listener.onPresentationFrame();
                    break;
                case "participant_create":
                    PexipParticipant participant = gson.fromJson(message, PexipParticipant.class);
                    listener.onParticipantCreate(participant);
                    break;
                case "participant_update":
                    participant = gson.fromJson(message, PexipParticipant.class);
                    listener.onParticipantUpdate(participant);
                    break;
                case "participant_delete":
                    PexipParticipantUuid dp = gson.fromJson(message, PexipParticipantUuid.class);
                    listener.onParticipantDelete(dp);
                    break;
                case "participant_sync_begin":
                    listener.onParticipantSyncBegin();
                    break;
                case "participant_sync_end":
                    listener.onParticipantSyncEnd();
                    break;
                case "conference_update":
                    PexipConferenceUpdated cu = gson.fromJson(message, PexipConferenceUpdated.class);
                    listener.onConferenceUpdate(cu);
                    break;
                case "presentation_stop":
                    listener.onPresentationStop();
                    break;
                case "layout":
                    PexipLayout l = gson.fromJson(message, PexipLayout.class);
                    listener.onLayout(l);
                    break;
                case "message_received":
                    PexipChatMessage cm = gson.fromJson(message, PexipChatMessage.class);
                    listener.onMessageReceived(cm);
                    break;
                case "stage":
                    // The TypeToken keeps the generic element type, so Gson builds PexipStage
                    // objects rather than plain maps.
                    Type listType = new TypeToken<List<PexipStage>>() {}.getType();
                    List<PexipStage> s = gson.fromJson(message, listType);
                    listener.onStage(s);
                    break;
                case "call_disconnected":
                    PexipCallDisconnected cd = gson.fromJson(message, PexipCallDisconnected.class);
                    listener.onCallDisconnected(cd);
                    break;
                case "disconnect":
                    PexipDisconnect d = gson.fromJson(message, PexipDisconnect.class);
                    listener.onDisconnect(d);
                    break;
                default:
                    SdkLogger.warn("VIDEO", TAG, "Unknown event=" + event);
                    break;
            }
        } catch (RuntimeException re) {
            SdkLogger.debug("VIDEO", TAG, "Exception trying to parse sse event message", re);
        }
    }

    @Override
    public void onComment(ServerSentEvent eventSource, String comment) {
        SdkLogger.debug("VIDEO", TAG, "onComment comment=" + comment);
    }

    /**
     * releaseToken2 also stops the refresh loop, so after this no timer keeps refreshing a
     * released token.
     */
    public void closeEventStream() {
        SdkLogger.info("VIDEO", TAG, "close");
        if (eventSource != null) {
            eventSource.close();
        }
        releaseToken2();
    }

    @Override
    public boolean onRetryTime(ServerSentEvent eventSource, long defaultValue) {
        SdkLogger.debug("VIDEO", TAG, "onRetryTime");
        return true;
    }

    @Override
    public boolean onRetryError(ServerSentEvent eventSource, Throwable throwable, Response response) {
        SdkLogger.debug("VIDEO", TAG, "onRetryError", throwable);
        return true;
    }

    @Override
    public Request onPreRetry(ServerSentEvent eventSource, Request originalRequest) {
        SdkLogger.debug("VIDEO", TAG, "onPreRetry");
        // copy the original request and replace the token with the current one
        String token = pexipToken.getToken();
        return originalRequest.newBuilder().header("token", token).build();
    }

    /**
     * The map is swapped for a new one before the loop, so releases that fail again during the
     * loop are queued in the new map instead of changing the one being iterated.
     */
    private void releaseOldTokens() {
        SdkLogger.debug("VIDEO", TAG, "release " + pendingReleaseTokens.size() + " old tokens ");
        Map<String, String> oldMap = pendingReleaseTokens;
        pendingReleaseTokens = new HashMap<>();

        for (Map.Entry<String, String> entry : oldMap.entrySet()) {
            try {
                releaseTokenAndWait(entry.getKey(), entry.getValue());
            } catch (RuntimeException re) {
                SdkLogger.debug("VIDEO", TAG, "rte during release token", re);
            }
        }
    }

    /**
     * Returns the result only when the status is "success", ignoring case, and the result is not
     * null; otherwise it throws, which turns into an error in the Rx chain that maps with it.
     */
    private static Object unwrapResponse(PexipResponse response) {

        String status = response.getStatus();
        Object result = response.getResult();
        if (status.equalsIgnoreCase("success") && result != null) {
            SdkLogger.debug("VIDEO", TAG, "pexip response unwrapped");
            return result;
        }
        throw new IllegalStateException("pexip request failed");
    }

    /**
     * Adapts unwrapResponse to a typed map step by casting its result to T without a check.
     */
    private static <T> Function<PexipResponse<T>, T> responseUnwrapper() {
        return input -> (T) unwrapResponse(input);
    }
}

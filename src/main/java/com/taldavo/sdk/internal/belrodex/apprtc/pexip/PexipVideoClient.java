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

import h0.g.a.b$a;

import j0.c.d;
import j0.c.g_2;
import j0.c.k;
import j0.c.m;
import j0.c.r.e.b.l;
import j0.c.r.e.c.o;
import j0.c.r.e.d.f;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import l0.l.h;

import m0.d0;
import m0.e;
import m0.h0_2;
import m0.i0_2;
import m0.v;
import m0.w;

public class PexipVideoClient implements h0.g.a.c.a {

    private static final String TAG = "com.taldavo.sdk.internal.belrodex.apprtc.pexip.a";
    private static Map<String, String> pendingReleaseTokens = new HashMap<>();
    private final String conferenceId;
    private String baseUrl;
    private PexipToken pexipToken;
    private PexipEventListener listener;
    private j0.c.o.b tokenRefreshDisposable = null;
    private ApiCache apiProvider;
    private APIUtil apiUtil;
    private h0.g.a.c eventSource;
    private RemoteLogger logger;

    public boolean releaseToken2() {
        SdkLogger.debug("VIDEO", TAG, "releaseToken");
        // Polling is stopped before release so no tick refreshes the token while it is being
        // released.
        stopTokenRefresh();
        // Returns false without any request when no token was ever saved.
        if (pexipToken == null || pexipToken.getToken() == null) {
            SdkLogger.error("VIDEO", TAG, "releaseToken - failed no token");
            return false;
        }

        Throwable t = null;
        try {
            t = releaseTokenAndWait(conferenceId, pexipToken.getToken());
        } catch (RuntimeException re) {
            SdkLogger.debug("VIDEO", TAG, "rte during release token", re);
        }
        return t == null;
    }

    /**
     * Blocks the calling thread for up to 5 seconds. A failed release is recorded for a later
     * retry; the returned value is what releaseToken2 tests against null.
     */
    private Throwable releaseTokenAndWait(String conference, String token) {
        logEvent("PexipClientEvent - Release Token Request Sent");
        j0.c.q.b emptyConsumer = j0.c.r.b.a.c;
        j0.c.q.a emptyAction = j0.c.r.b.a.b;
        j0.c.a release = getApi().releaseToken(token, conference)
                .f(j0.c.u.a.c)
                .b(emptyConsumer, (j0.c.q.b<Throwable>) e -> onReleaseTokenFailed(conference, token, e),
                        emptyAction, emptyAction, emptyAction, emptyAction)
                .b(emptyConsumer, emptyConsumer, this::onReleaseTokenSuccess, emptyAction, emptyAction, emptyAction);

        // wait up to 5 seconds for the release to finish
        TimeUnit unit = TimeUnit.SECONDS;
        j0.c.r.d.b observer = new j0.c.r.d.b();
        release.a(observer);
        if (observer.getCount() != 0L) {
            try {
                if (!observer.await(5L, unit)) {
                    observer.d = true;
                    j0.c.o.b upstream = observer.c;
                    if (upstream != null) {
                        upstream.dispose();
                    }
                    throw j0.c.r.j.c.a(new TimeoutException("The source did not signal an event for 5 "
                            + unit.toString().toLowerCase() + " and has been terminated."));
                }
            } catch (InterruptedException ie) {
                observer.d = true;
                j0.c.o.b upstream = observer.c;
                if (upstream != null) {
                    upstream.dispose();
                }
                throw j0.c.r.j.c.a(ie);
            }
        }
        return observer.b;
    }

    private void onReleaseTokenSuccess() {
        logEvent("PexipClientEvent - Release Token Response - Successful");
    }

    private void onReleaseTokenFailed(String conference, String token, Throwable e) {
        SdkLogger.debug("VIDEO", TAG, "failed to release token", e);
        logEvent("PexipClientEvent - Release Token Response - Failed with message: " + e.getMessage());
        // The map is static and keyed by conference, so failures are kept across client instances
        // and a later failed token for the same conference replaces the earlier one. They are
        // retried by releaseOldTokens when any client starts token refresh.
        pendingReleaseTokens.put(conference, token);
    }

    public void startTokenRefresh() {
        SdkLogger.debug("VIDEO", TAG, "startTokenRefreshPolling");
        // Runs first, on the calling thread, so tokens left over from earlier sessions are
        // released before the new refresh loop starts.
        releaseOldTokens();
        if (pexipToken == null) {
            SdkLogger.error("VIDEO", TAG, "pexipToken is null");
            return;
        }
        PexipAPI api = getApi();

        // Refresh runs at a quarter of the token lifetime, first tick included; e.g. expires 120
        // gives 31 seconds. The +1 keeps the delay at least 1 second when expires is below 4 and
        // the division yields 0.
        int delay = (pexipToken.getExpires() / 4) + 1;
        // Any earlier polling is stopped first so only one refresh loop runs per client.
        stopTokenRefresh();

        g_2 ticks = g_2.f(delay, delay, TimeUnit.SECONDS, new j0.c.r.g.d(AsyncTask.THREAD_POOL_EXECUTOR));
        // request a fresh token on every tick
        g_2 refreshes = new j0.c.r.e.c.e(ticks, (j0.c.q.c<Long, m>) tick -> refreshTokenRequest(api, tick), false)
                .k(Long.MAX_VALUE, j0.c.r.b.a.e);
        tokenRefreshDisposable = new o(refreshes, j0.c.u.a.c)
                .l((j0.c.q.b<PexipRefreshTokenWrapper>) this::onRefreshTokenResponse,
                        (j0.c.q.b<Throwable>) this::logRefreshFailure,
                        j0.c.r.b.a.b,
                        j0.c.r.b.a.c);
    }

    /**
     * Does nothing when no polling was started; the field is cleared so a later start begins
     * fresh.
     */
    public void stopTokenRefresh() {
        if (tokenRefreshDisposable != null && !tokenRefreshDisposable.e()) {
            SdkLogger.debug("VIDEO", TAG, "stopTokenRefreshPolling");
            tokenRefreshDisposable.dispose();
            tokenRefreshDisposable = null;
        }
    }

    private void logRefreshFailure(Throwable e) {
        logEvent("PexipClientEvent - Refresh Token Response - Failed with message: " + e.getMessage());
    }

    private void onRefreshTokenResponse(PexipRefreshTokenWrapper response) {
        if (response == null || !response.getStatus().equalsIgnoreCase("success")) {
            logEvent("PexipClientEvent - Refresh Token Response - Failed with message: " + response.getStatus());
            return;
        }
        SdkLogger.debug("VIDEO", TAG, "token refreshed");
        logEvent("PexipClientEvent - Refresh Token Response - Successful");
        // Replacing pexipToken here is what later ticks, acks, calls and SSE retries pick up.
        this.pexipToken = response.getResult();
    }

    private m refreshTokenRequest(PexipAPI api, Long ignored) {
        logEvent("PexipClientEvent - Refresh Token Request Sent");
        // Reads pexipToken on every tick, so each refresh is sent with the token from the last
        // successful refresh.
        return api.refreshToken(pexipToken.getToken(), conferenceId);
    }

    private PexipAPI getApi() {
        return apiProvider.getRxApi(baseUrl, PexipAPI.class);
    }

    public PexipVideoClient(VideoConfig config, String pexipBaseUrl, String conferenceId) {
        apiProvider = new ApiCache(config.getContext(), config.getPreferredLocale());
        apiUtil = new APIUtil();
        baseUrl = pexipBaseUrl;
        // The base URL always ends with '/' for both getApi and subscribe. pexipBaseUrl must not
        // be null or this line throws.
        if (!baseUrl.endsWith("/")) {
            baseUrl += "/";
        }
        this.conferenceId = conferenceId;
    }

    public k<PexipRequestToken> requestToken2(String jwtToken, String displayName) {
        SdkLogger.debug("VIDEO", TAG, "requestToken");
        PexipRequestTokenRequest request = new PexipRequestTokenRequest();
        request.setDisplayName(displayName);
        logEvent("PexipClientEvent - Request Token Request Sent");
        k tokenRequest = getApi().requestToken(jwtToken, conferenceId, request);
        RetryWithDelay retryWithDelay = new RetryWithDelay(6, 15, TimeUnit.SECONDS);
        // retry the request as a flowable, then turn it back into a single
        d flowable;
        if (tokenRequest instanceof j0.c.r.c.a) {
            flowable = ((j0.c.r.c.a) tokenRequest).b();
        } else {
            flowable = new f(tokenRequest);
        }
        j0.c.r.e.b.i retrying = new j0.c.r.e.b.i(flowable, retryWithDelay);
        // The result is unwrapped before saveToken, so pexipToken is only set when the response
        // status is "success" with a non-null result; otherwise unwrapResponse throws and nothing
        // is saved.
        return new l(retrying, null)
                .d(PexipVideoClient.responseUnwrapper())
                .d((j0.c.q.c<PexipRequestToken, PexipRequestToken>) this::saveToken);
    }

    private PexipRequestToken saveToken(PexipRequestToken token) {
        SdkLogger.debug("VIDEO", TAG, "token saved");
        this.pexipToken = token;
        return token;
    }

    public j0.c.a sendAck(String participantUuid, String videoToken) {
        SdkLogger.debug("VIDEO", TAG, "ack");
        if (pexipToken != null && pexipToken.getToken() != null) {
            logEvent("PexipClientEvent - Acknowledge Request Sent");
            return getApi().ack(pexipToken.getToken(), conferenceId, participantUuid, videoToken);
        }
        SdkLogger.error("VIDEO", TAG, "ack failed no token");
        // Without a token the failure is returned as a value built from IllegalStateException
        // rather than thrown, so callers see it through the returned type.
        return new j0.c.r.e.a.c(new IllegalStateException("no pexip token"));
    }

    public k<PexipWebRTCCalls> requestWebRtcCalls(String localSdp, String roomKey) {
        SdkLogger.debug("VIDEO", TAG, "webRTCCalls");
        if (pexipToken == null || pexipToken.getToken() == null) {
            SdkLogger.error("VIDEO", TAG, "webRTCCalls failed no token");
            // Same rule as sendAck: a missing token fails through the returned value, with no
            // request sent.
            j0.c.r.b.a.d errorSupplier = new j0.c.r.b.a.d<>(new IllegalStateException("no pexip token"));
            return new j0.c.r.e.d.a<>(errorSupplier);
        }
        PexipWebRTCCallsRequest request = new PexipWebRTCCallsRequest();
        request.setSdp(localSdp);
        logEvent("PexipClientEvent - Calls Request Sent");
        return getApi().calls(pexipToken.getToken(), conferenceId, roomKey, request)
                .d(PexipVideoClient.responseUnwrapper());
    }

    public void setLogger(RemoteLogger logger) {
        this.logger = logger;
    }

    private void logEvent(String msg) {
        if (logger != null) {
            logger.log(msg);
        }
    }

    public void subscribe(PexipEventListener listener) {
        SdkLogger.debug("VIDEO", TAG, "subscribe");
        // The listener is stored before the token check so the failure below is reported to it; a
        // null listener throws here.
        this.listener = listener;
        if (pexipToken == null || pexipToken.getToken() == null) {
            listener.onDisconnect(new PexipDisconnect("failed no token"));
            return;
        }

        w urlBase = w.h(baseUrl);
        if (urlBase == null) {
            listener.onDisconnect(new PexipDisconnect("Invalid base url"));
            return;
        }
        w.a urlBuilder = urlBase.f();
        // add each '/'-separated part of the path as its own segment
        int start = 0;
        do {
            // The literal 25 is the length of "api/client/v2/conferences", so the loop stops after
            // the last segment; its '/' characters sit at 3, 10 and 13, giving start values 0, 4,
            // 11 and 14, then 26 ends it. Changing the path means changing every 25 here.
            int end = m0.n0.c.g("api/client/v2/conferences", "/\\", start, 25);
            urlBuilder.g("api/client/v2/conferences", start, end, end < 25, false);
            start = end + 1;
        } while (start <= 25);
        // The final URL is baseUrl + "api/client/v2/conferences/" + conferenceId + "/events".
        urlBuilder.b(conferenceId).b("events");
        w url = urlBuilder.c();

        SdkLogger.debug("VIDEO", TAG, "making request to url=" + url.j_2);
        Map tags = new LinkedHashMap<>();
        v.a headersBuilder = new v.a();
        String token = pexipToken.getToken();
        v.b headerChecks = v.b;
        headerChecks.a("token");
        headerChecks.b(token, "token");
        headersBuilder.d("token");
        headersBuilder.b("token", token);
        v headers = headersBuilder.c();
        Map immutableTags;
        if (tags.isEmpty()) {
            immutableTags = h.a;
        } else {
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
        }
        // GET with no body; the token travels only in the "token" header.
        d0 request = new d0(url, "GET", headers, null, immutableTags);

        h0.g.a.a okSse = apiUtil.getOkSse();
        h0.g.a.b serverSentEvent = new h0.g.a.b(request, this);
        serverSentEvent.c = okSse.a;
        serverSentEvent.c(serverSentEvent.b_4);
        serverSentEvent.d.r(new b$a(serverSentEvent));
        eventSource = serverSentEvent;
    }

    @Override
    public void onOpen(h0.g.a.c eventSource, i0_2 response) {
        SdkLogger.debug("VIDEO", TAG, "onOpen");
    }

    @Override
    public void onClosed(h0.g.a.c eventSource) {
        SdkLogger.debug("VIDEO", TAG, "onClosed");
    }

    @Override
    public void onMessage(h0.g.a.c eventSource, String id, String event, String message) {
        SdkLogger.info("VIDEO", TAG, "onMessage event=" + event + " message=" + message);
        try {
            h0.f.c.l gsonBuilder = new h0.f.c.l();
            gsonBuilder.j = true;
            gsonBuilder.a = gsonBuilder.a.e();
            h0.f.c.k gson = gsonBuilder.a();
            // Event names are matched case-insensitively; unknown names are logged and dropped. A
            // null event or a payload that fails to parse ends in the catch below and is only
            // logged.
            switch (event.toLowerCase()) {
                case "presentation_start":
                    PexipPresenter presenter = gson.b(message, PexipPresenter.class);
                    listener.onPresentationStart(presenter);
                    break;
                case "presentation_frame":
                    listener.onPresentationFrame();
                    break;
                case "participant_create":
                    PexipParticipant participant = gson.b(message, PexipParticipant.class);
                    listener.onParticipantCreate(participant);
                    break;
                case "participant_update":
                    participant = gson.b(message, PexipParticipant.class);
                    listener.onParticipantUpdate(participant);
                    break;
                case "participant_delete":
                    PexipParticipantUuid dp = gson.b(message, PexipParticipantUuid.class);
                    listener.onParticipantDelete(dp);
                    break;
                case "participant_sync_begin":
                    listener.onParticipantSyncBegin();
                    break;
                case "participant_sync_end":
                    listener.onParticipantSyncEnd();
                    break;
                case "conference_update":
                    PexipConferenceUpdated cu = gson.b(message, PexipConferenceUpdated.class);
                    listener.onConferenceUpdate(cu);
                    break;
                case "presentation_stop":
                    listener.onPresentationStop();
                    break;
                case "layout":
                    PexipLayout l = gson.b(message, PexipLayout.class);
                    listener.onLayout(l);
                    break;
                case "message_received":
                    PexipChatMessage cm = gson.b(message, PexipChatMessage.class);
                    listener.onMessageReceived(cm);
                    break;
                case "stage":
                    // An anonymous subclass keeps the List<PexipStage> element type at run time,
                    // which a class literal cannot express.
                    Type listType = new h0.f.c.f0.a<List<PexipStage>>() {}.getType();
                    List<PexipStage> s = gson.c(message, listType);
                    listener.onStage(s);
                    break;
                case "call_disconnected":
                    PexipCallDisconnected cd = gson.b(message, PexipCallDisconnected.class);
                    listener.onCallDisconnected(cd);
                    break;
                case "disconnect":
                    PexipDisconnect d = gson.b(message, PexipDisconnect.class);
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
    public void onComment(h0.g.a.c eventSource, String comment) {
        SdkLogger.debug("VIDEO", TAG, "onComment comment=" + comment);
    }

    public void closeEventStream() {
        SdkLogger.info("VIDEO", TAG, "close");
        if (eventSource != null) {
            h0.g.a.b serverSentEvent = (h0.g.a.b) eventSource;
            e call = serverSentEvent.d;
            if (call != null && !call.g()) {
                serverSentEvent.d.cancel();
            }
        }
        // Closing always ends by releasing the token, which also stops refresh polling; this can
        // block for up to 5 seconds.
        releaseToken2();
    }

    @Override
    public boolean onRetryTime(h0.g.a.c eventSource, long defaultValue) {
        SdkLogger.debug("VIDEO", TAG, "onRetryTime");
        return true;
    }

    @Override
    public boolean onRetryError(h0.g.a.c eventSource, Throwable throwable, i0_2 response) {
        SdkLogger.debug("VIDEO", TAG, "onRetryError", throwable);
        return true;
    }

    @Override
    public d0 onPreRetry(h0.g.a.c eventSource, d0 originalRequest) {
        SdkLogger.debug("VIDEO", TAG, "onPreRetry");
        w url = originalRequest.b;
        String method = originalRequest.c_3;
        h0_2 body = originalRequest.e_3;
        Map tags;
        if (originalRequest.f_3.isEmpty()) {
            tags = new LinkedHashMap<>();
        } else {
            tags = new LinkedHashMap<>(originalRequest.f_3);
        }
        // copy the original headers and replace the token with the current one
        v.a headersBuilder = originalRequest.d_4.h();
        String token = pexipToken.getToken();
        v.b headerChecks = v.b;
        headerChecks.a("token");
        headerChecks.b(token, "token");
        headersBuilder.d("token");
        headersBuilder.b("token", token);
        if (url == null) {
            throw new IllegalStateException("url == null");
        }
        v headers = headersBuilder.c();
        Map immutableTags;
        if (tags.isEmpty()) {
            immutableTags = h.a;
        } else {
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
        }
        return new d0(url, method, headers, body, immutableTags);
    }

    /**
     * Swapping in a fresh map before looping means a release that fails again is recorded in the
     * new map for the next start, not added to the map being iterated. Each entry can block for up
     * to 5 seconds on the calling thread.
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
     * Any status other than "success" (case-insensitive) or a null result throws
     * IllegalStateException; a null status throws on the comparison.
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

    private static <T> j0.c.q.c<PexipResponse<T>, T> responseUnwrapper() {
        return input -> (T) unwrapResponse(input);
    }
}

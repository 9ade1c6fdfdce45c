/*
 * Stand-in for com.here.oksse (not served; okhttp-sse is served only for OkHttp 5): the entry
 * point of the server-sent-events client, on OkHttp 4. Written from what the SDK calls: it is
 * built on a configured OkHttpClient and opens one event stream per request.
 */
package com.here.oksse;

import java.util.Collections;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;

public class OkSse {

    private final OkHttpClient client;

    /**
     * The client's settings are kept (timeouts, TLS); only HTTP/1.1 is forced, since an event
     * stream is one long response body.
     */
    public OkSse(OkHttpClient client) {
        this.client = client.newBuilder().protocols(Collections.singletonList(Protocol.HTTP_1_1)).build();
    }

    /**
     * Opens the stream at once; events, retries and the end of the stream reach the listener on
     * OkHttp's threads.
     */
    public ServerSentEvent newServerSentEvent(Request request, ServerSentEvent.Listener listener) {
        RealServerSentEvent sse = new RealServerSentEvent(client, request, listener);
        sse.connect();
        return sse;
    }
}

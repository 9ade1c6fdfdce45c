/*
 * Stand-in for com.here.oksse (not served): one server-sent-events stream and the listener that
 * receives its events. The listener decides on every retry: onRetryTime accepts a "retry:" delay
 * from the server, onRetryError says whether to reconnect after a failure or the end of the
 * stream, and onPreRetry gives the request to reconnect with.
 */
package com.here.oksse;

import okhttp3.Request;
import okhttp3.Response;

public interface ServerSentEvent {

    /**
     * The request of the current connection (the last one onPreRetry returned).
     */
    Request request();

    /**
     * Stops the stream and any pending reconnect; the listener's onClosed follows once.
     */
    void close();

    interface Listener {

        void onOpen(ServerSentEvent sse, Response response);

        /**
         * One dispatched event: the last event id seen, the event name ("message" when the server
         * named none) and the data lines joined with '\n'.
         */
        void onMessage(ServerSentEvent sse, String id, String event, String message);

        void onComment(ServerSentEvent sse, String comment);

        /**
         * @return true to use the server's new reconnect delay
         */
        boolean onRetryTime(ServerSentEvent sse, long milliseconds);

        /**
         * @param response the failed response, or null when there was none
         * @return true to reconnect after the current delay, false to close the stream
         */
        boolean onRetryError(ServerSentEvent sse, Throwable throwable, Response response);

        void onClosed(ServerSentEvent sse);

        /**
         * @return the request to reconnect with, or null to reuse the original one
         */
        Request onPreRetry(ServerSentEvent sse, Request originalRequest);
    }
}

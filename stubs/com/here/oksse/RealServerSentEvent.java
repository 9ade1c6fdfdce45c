/*
 * Stand-in for com.here.oksse (not served): the stream behind ServerSentEvent. It reads the
 * text/event-stream body line by line (event, data, id and retry fields, comments, a blank line
 * dispatches) and reconnects after a failure or the end of the stream as the listener decides,
 * sending Last-Event-ID.
 */
package com.here.oksse;

import java.io.IOException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSource;

class RealServerSentEvent implements ServerSentEvent, Callback {

    private static final ScheduledExecutorService RETRIES = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "oksse-retry");
        thread.setDaemon(true);
        return thread;
    });

    private final OkHttpClient client;
    private final Request originalRequest;
    private final Listener listener;
    private volatile Request request;
    private volatile Call call;
    private volatile ScheduledFuture<?> pendingRetry;
    private volatile boolean closed;
    private boolean closedNotified;
    private long reconnectTimeMs = 3000L;
    private String lastEventId;

    RealServerSentEvent(OkHttpClient client, Request request, Listener listener) {
        this.client = client;
        this.originalRequest = request;
        this.request = request;
        this.listener = listener;
    }

    void connect() {
        if (closed) {
            return;
        }
        Request.Builder builder = request.newBuilder()
                .header("Accept", "text/event-stream")
                .header("Cache-Control", "no-cache");
        if (lastEventId != null) {
            builder.header("Last-Event-ID", lastEventId);
        }
        call = client.newCall(builder.build());
        call.enqueue(this);
    }

    @Override
    public Request request() {
        return request;
    }

    @Override
    public void close() {
        closed = true;
        ScheduledFuture<?> retry = pendingRetry;
        if (retry != null) {
            retry.cancel(false);
        }
        Call current = call;
        if (current != null) {
            current.cancel();
        }
        notifyClosed();
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if (!closed) {
            retryOrClose(e, null);
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            if (closed) {
                return;
            }
            if (!response.isSuccessful()) {
                retryOrClose(new IOException("HTTP " + response.code() + " " + response.message()), response);
                return;
            }
            listener.onOpen(this, response);
            ResponseBody body = response.body();
            if (body != null) {
                read(body.source());
            }
            if (!closed) {
                retryOrClose(new IOException("event stream ended"), response);
            }
        } catch (IOException e) {
            if (!closed) {
                retryOrClose(e, response);
            }
        } finally {
            response.close();
        }
    }

    /**
     * Reads until the end of the body; an event is dispatched at each blank line that follows
     * data, and a stream ending mid-event drops that event, as the SSE rules say.
     */
    private void read(BufferedSource source) throws IOException {
        StringBuilder data = new StringBuilder();
        String eventName = null;
        String line;
        while (!closed && (line = source.readUtf8Line()) != null) {
            if (line.isEmpty()) {
                if (data.length() > 0) {
                    data.setLength(data.length() - 1);
                    listener.onMessage(this, lastEventId, eventName != null ? eventName : "message", data.toString());
                }
                data.setLength(0);
                eventName = null;
                continue;
            }
            if (line.startsWith(":")) {
                listener.onComment(this, stripSpace(line.substring(1)));
                continue;
            }
            int colon = line.indexOf(':');
            String field = colon < 0 ? line : line.substring(0, colon);
            String value = colon < 0 ? "" : stripSpace(line.substring(colon + 1));
            switch (field) {
                case "data":
                    data.append(value).append('\n');
                    break;
                case "event":
                    eventName = value;
                    break;
                case "id":
                    if (value.indexOf('\0') < 0) {
                        lastEventId = value;
                    }
                    break;
                case "retry":
                    onRetryField(value);
                    break;
                default:
                    // unknown fields are ignored
                    break;
            }
        }
    }

    private void onRetryField(String value) {
        try {
            long ms = Long.parseLong(value);
            if (ms >= 0 && listener.onRetryTime(this, ms)) {
                reconnectTimeMs = ms;
            }
        } catch (NumberFormatException ignored) {
            // a retry value that is not all digits is ignored
        }
    }

    private void retryOrClose(Throwable error, Response response) {
        if (listener.onRetryError(this, error, response)) {
            pendingRetry = RETRIES.schedule(this::reconnect, reconnectTimeMs, TimeUnit.MILLISECONDS);
        } else {
            closed = true;
            notifyClosed();
        }
    }

    private void reconnect() {
        if (closed) {
            return;
        }
        Request next = listener.onPreRetry(this, originalRequest);
        request = next != null ? next : originalRequest;
        connect();
    }

    private void notifyClosed() {
        synchronized (this) {
            if (closedNotified) {
                return;
            }
            closedNotified = true;
        }
        listener.onClosed(this);
    }

    private static String stripSpace(String value) {
        return value.startsWith(" ") ? value.substring(1) : value;
    }
}

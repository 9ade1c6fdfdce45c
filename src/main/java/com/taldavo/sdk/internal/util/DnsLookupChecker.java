/*
 * Times a TCP connect to a URL's host, which includes resolving its name, on an RxJava IO thread.
 * It keeps the last elapsed time, and whether that time passed the configured DNS timeout, for
 * getSummary. Both timeouts come from integer resources that the process-wide instance reads once,
 * and a non-positive DNS timeout disables the check. lookup clears the previous result first, so
 * getSummary reports -1ms until a run completes.
 */
package com.taldavo.sdk.internal.util;

import android.content.Context;
import android.net.Uri;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.melvirio.android.ascn.onlinecare.R;

public class DnsLookupChecker {

    private static final String TAG = "com.taldavo.sdk.internal.util.c";
    private static DnsLookupChecker instance;
    private boolean enabled;
    private int dnsTimeoutMs;
    private int socketTimeoutMs;

    // transient data
    private long elapsedMs;
    private boolean exceededTimeout;

    private DnsLookupChecker(final Context context) {
        socketTimeoutMs = context.getResources().getInteger(R.integer.awsdk_okhttp_connect_timeout_ms);
        dnsTimeoutMs = context.getResources().getInteger(R.integer.awsdk_dns_lookup_timeout_ms);
        enabled = dnsTimeoutMs > 0;
    }

    /**
     * Only the first caller's Context is used to read the timeouts; Context arguments on later
     * calls are ignored.
     */
    public static DnsLookupChecker getInstance(final Context context) {
        if (instance == null) {
            instance = new DnsLookupChecker(context);
        }
        return instance;
    }

    private static Completable onLookupError(final String url, final Throwable error) {
        if (error instanceof SocketTimeoutException) {
            SdkLogger.warn(TAG, "DNS lookup on: \"" + url + "\" timed out");
        } else if (error instanceof UnknownHostException) {
            SdkLogger.error(TAG, "DNS lookup on: \"" + url + "\" unknown host");
        } else {
            SdkLogger.error(TAG, "DNS lookup on: \"" + url + "\" exception: " + error.getMessage());
        }
        return Completable.complete();
    }

    /**
     * Perform a DNS lookup for the provided URL and run the lookup on a background thread so the caller does not get blocked
     *
     * @param url the URL to lookup
     */
    public final void lookup(final String url) {
        reset();
        if (!enabled) {
            SdkLogger.warn(TAG, "calling DNS lookup when feature is disabled");
            return;
        }
        // The DNS timeout must be below the connect timeout. For example, 500ms against 10000ms
        // runs, while 10000ms against 10000ms returns here with the result left at -1.
        if (dnsTimeoutMs >= socketTimeoutMs) {
            SdkLogger.warn(TAG, "DNS lookup exiting: DNS lookup timeout of \"" + dnsTimeoutMs + "ms\" cannot be greater than socket timeout \"" + socketTimeoutMs + "ms\"");
            return;
        }
        final Function<Throwable, Completable> errorHandler = error -> onLookupError(url, error);
        final Action lookupAction = () -> timeLookup(url);
        // run the lookup in the background, observe on the main thread and resume errors through onLookupError
        final Completable completable = Completable.fromAction(lookupAction).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // Subscribing starts the work. A timed-out connect, an unknown host or any other error is
        // logged by onLookupError and turned into completion, so nothing reaches the caller and
        // the stored result stays at -1.
        completable.onErrorResumeNext(errorHandler).subscribe();
    }

    private void timeLookup(final String url) throws IOException {
        final Uri uri = Uri.parse(url);
        final String host = uri.getHost();
        // A URL with no explicit port uses 80, whatever its scheme.
        final int port = uri.getPort() > -1 ? uri.getPort() : 80;
        final long startMs = System.currentTimeMillis();
        try (final Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(host, port), socketTimeoutMs);
        }
        final long elapsed = (System.currentTimeMillis() - startMs);
        synchronized (this) {
            elapsedMs = elapsed;
            // Written under the same lock as reset and getSummary, because this write happens on
            // the IO thread. With dnsTimeoutMs 500, a 700ms connect stores 700 and true, and
            // getSummary then reads "DNS lookup (700ms) - warning this exceeded configured DNS
            // timeout of 500ms".
            exceededTimeout = elapsed > dnsTimeoutMs;
        }
        SdkLogger.info(TAG, "DNS lookup on: \"" + url + "\" took " + elapsed + "ms");
        if (elapsed > dnsTimeoutMs) {
            SdkLogger.warn(TAG, "DNS lookup on: \"" + url + "\" took more than " + dnsTimeoutMs + "ms");
        }
    }

    private synchronized void reset() {
        elapsedMs = -1L;
        exceededTimeout = false;
    }

    public synchronized String getSummary() {
        final StringBuilder summaryBuilder = new StringBuilder();
        summaryBuilder.append("DNS lookup (" + elapsedMs + "ms)");
        if (exceededTimeout) {
            summaryBuilder.append(" - warning this exceeded configured DNS timeout of " + dnsTimeoutMs + "ms");
        }
        return summaryBuilder.toString();
    }

    public boolean isEnabled() {
        return enabled;
    }
}

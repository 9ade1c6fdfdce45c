/*
 * Keeps one auth token per host in a process-wide instance, keyed by the lower-cased host of the
 * URL each caller passes, so different paths, schemes or letter case on the same host share one
 * entry. putToken writes, getToken reads and clearToken removes through that key, and clearAll
 * empties the map.
 */
package com.taldavo.sdk.internal.util;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public final class AuthTokenStore {

    private static AuthTokenStore instance;
    private static String tag = "com.taldavo.sdk.internal.util.e";

    public static AuthTokenStore getInstance() {
        if (instance == null) {
            instance = new AuthTokenStore();
        }
        return instance;
    }

    private final Map<String, String> tokensByHost;

    private AuthTokenStore() {
        tokensByHost = new HashMap<>();
    }

    private String toHost(final String dirtyUrl) {
        return Uri.parse(dirtyUrl).getHost().toLowerCase();
    }

    public void clearAll() {
        tokensByHost.clear();
    }

    public void clearToken(final String dirtyUrl) {
        final String host = toHost(dirtyUrl);
        // Map.remove returns null when no token was stored for the host, and that case is logged
        // as a warning.
        if (tokensByHost.remove(host) == null) {
            SdkLogger.warn(tag, "could not clear() authentication for: " + dirtyUrl);
        } else {
            SdkLogger.verbose(tag, "authentication cleared for: " + dirtyUrl);
        }
    }

    public void putToken(final String dirtyUrl, final String authToken) {
        // Stores under the lower-cased host of the argument, or the whole argument when it has no
        // host (a bare host), so getToken and clearToken find the entry.
        final String host = Uri.parse(dirtyUrl).getHost();
        tokensByHost.put((host != null ? host : dirtyUrl).toLowerCase(), authToken);
        SdkLogger.verbose(tag, "updating host: " + dirtyUrl + " with auth token");
    }

    public String getToken(final String dirtyUrl) {
        final String host = toHost(dirtyUrl);
        return tokensByHost.get(host);
    }
}

/*
 * Holds the WelcomeDelegate for the welcome flow and builds Integer-keyed parameter maps for a
 * chosen Environment. Keys 0 and 1 carry values picked by environment, and paramsWithUri also adds
 * the given URI under key 2.
 */
package app.sdk;

import android.net.Uri;

import java.util.Map;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class WelcomeRepository {
    public final WelcomeDelegate delegate;
    public Uri launchUri;

    public WelcomeRepository(WelcomeDelegate welcomeDelegate) {
        Intrinsics.checkNotNullParameter(welcomeDelegate, "welcomeDelegate");
        this.delegate = welcomeDelegate;
    }

    /**
     * Stage and Iot (ordinals 0 and 1) both map keys 0 and 1 to "n/a". Production reads both
     * values from ServerSettings, giving {0=sdkBaseUrl(), 1=sdkApiKey()}.
     */
    public static final Map access$defaultParams(WelcomeRepository welcomeRepository, Environment environment) {
        Objects.requireNonNull(welcomeRepository);
        int ordinal = environment.ordinal();
        if (ordinal == 0) {
            return MapsKt.mapOf(new Pair(0, "n/a"), new Pair(1, "n/a"));
        }
        if (ordinal == 1) {
            return MapsKt.mapOf(new Pair(0, "n/a"), new Pair(1, "n/a"));
        }
        if (ordinal == 2) {
            return MapsKt.mapOf(new Pair(0, app.config.ServerSettings.sdkBaseUrl()), new Pair(1, app.config.ServerSettings.sdkApiKey()));
        }
        // Reached only if Environment gains a constant that the branches above do not handle.
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Uses the same per-environment mapping as defaultParams and adds uri unchanged under key 2,
     * so for Stage the result is {0="n/a", 1="n/a", 2=uri}.
     */
    public static final Map access$paramsWithUri(WelcomeRepository welcomeRepository, Environment environment, Uri uri) {
        Objects.requireNonNull(welcomeRepository);
        int ordinal = environment.ordinal();
        if (ordinal == 0) {
            return MapsKt.mapOf(new Pair(0, "n/a"), new Pair(1, "n/a"), new Pair(2, uri));
        } else if (ordinal == 1) {
            return MapsKt.mapOf(new Pair(0, "n/a"), new Pair(1, "n/a"), new Pair(2, uri));
        } else if (ordinal == 2) {
            return MapsKt.mapOf(new Pair(0, app.config.ServerSettings.sdkBaseUrl()), new Pair(1, app.config.ServerSettings.sdkApiKey()), new Pair(2, uri));
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}

package com.taldavo.sdk.internal.util;

import android.os.Build;

import java.util.concurrent.Executor;

public class RuntimeEnvironment {

    /**
     * Runs each task synchronously on the calling thread, so there is no thread hop and order is
     * kept.
     */
    public static final class DirectExecutor implements Executor {

        @Override
        public void execute(Runnable r) {
            r.run();
        }
    }

    /**
     * Provides information about the execution environment. Mostly for providing tweaks
     * while inside a Robolectric test.
     * @return an indicator of whether the current execution stream is run under the Robolectric framework
     * (only applies to unit testing frameworks)
     */
    public static boolean isRobolectric() {
        // Exact, case-sensitive match on the whole build fingerprint.
        return "robolectric".equals(Build.FINGERPRINT);
    }
}

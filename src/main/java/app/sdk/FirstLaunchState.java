package app.sdk;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FirstLaunchState {
    /**
     * Starts true. Being atomic, one compareAndSet can clear it exactly once, even across threads.
     */
    public final AtomicBoolean firstLaunch = new AtomicBoolean(true);
    /** Set once the first initialization result has arrived. */
    public final AtomicBoolean isInitialized = new AtomicBoolean(false);
}

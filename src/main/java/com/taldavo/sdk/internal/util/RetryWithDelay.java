package com.taldavo.sdk.internal.util;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Reusable retry scheme
 */
public class RetryWithDelay implements Function<Flowable<? extends Throwable>, Flowable<?>> {
    /**
     * The retry count lives in the instance and is never reset, so one instance shares its budget
     * across every subscription that uses it.
     */
    private final int maxRetries;
    private final int delayMs;
    private TimeUnit timeUnit;
    private int retryCount;

    /**
     * Create a new retry policy
     *
     * @param maxRetries the number of times to retry
     * @param delayMs    the delay between retries, measured in timeUnit
     * @param timeUnit   the TimeUnit for the delay
     */
    public RetryWithDelay(int maxRetries, int delayMs, TimeUnit timeUnit) {
        // delayMs is measured in timeUnit despite its name: 2 with SECONDS waits two seconds.
        this.maxRetries = maxRetries;
        this.delayMs = delayMs;
        this.timeUnit = timeUnit;
        this.retryCount = 0;
    }

    @Override
    public Flowable<?> apply(Flowable<? extends Throwable> e) {
        final Function<Throwable, Flowable<?>> mapper = this::handleError;
        Objects.requireNonNull(e);
        // flat-map every error to either a delayed retry signal or a terminal error
        Flowable result = e.flatMap(mapper);
        return result;
    }

    private Flowable handleError(Throwable e) {
        // The pre-increment makes maxRetries a limit on errors, not on retries. With maxRetries 3,
        // the first two errors get a delayed retry and the third is passed on.
        if (++retryCount < maxRetries) {
            final long delay = delayMs;
            final TimeUnit unit = timeUnit;
            final Scheduler scheduler = Schedulers.computation();
            // A negative delay is clamped to zero (by Flowable.timer).
            return Flowable.timer(delay, unit, scheduler);
        }
        return Flowable.error(e);
    }
}

package com.taldavo.sdk.internal.util;

import j0.c.r.e.b.m;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Reusable retry scheme
 */
public class RetryWithDelay implements j0.c.q.c<j0.c.d<? extends Throwable>, j0.c.d<?>> {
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
    public j0.c.d<?> apply(j0.c.d<? extends Throwable> e) {
        final j0.c.q.c<Throwable, j0.c.d> mapper = this::handleError;
        Objects.requireNonNull(e);
        final int bufferSize = j0.c.d.a_4;
        j0.c.r.b.b.a(bufferSize, "maxConcurrency");
        j0.c.r.b.b.a(bufferSize, "bufferSize");
        // flat-map every error to either a delayed retry signal or a terminal error
        j0.c.d result;
        if (e instanceof j0.c.r.c.e) {
            final Object value = ((j0.c.r.c.e) e).call();
            result = value == null ? j0.c.r.e.b.b.b : new j0.c.r.e.b.j<>(value, mapper);
        } else {
            result = new j0.c.r.e.b.d<>(e, mapper, false, bufferSize, bufferSize);
        }
        return result;
    }

    private j0.c.d handleError(Throwable e) {
        // The pre-increment makes maxRetries a limit on errors, not on retries. With maxRetries 3,
        // the first two errors get a delayed retry and the third is passed on.
        if (++retryCount < maxRetries) {
            final long delay = delayMs;
            final TimeUnit unit = timeUnit;
            final j0.c.j scheduler = j0.c.u.a.b;
            Objects.requireNonNull(unit, "unit is null");
            Objects.requireNonNull(scheduler, "scheduler is null");
            // A negative delay is clamped to zero.
            return new m(Math.max(0L, delay), unit, scheduler);
        }
        Objects.requireNonNull(e, "throwable is null");
        final j0.c.r.b.a.d errorSupplier = new j0.c.r.b.a.d<>(e);
        return new j0.c.r.e.b.c<>(errorSupplier);
    }
}

package com.taldavo.sdk.internal.visit.viewmodel;

import g0.o.b0;
import g0.o.c0;
import g0.o.r;

import java.util.concurrent.atomic.AtomicBoolean;

import com.taldavo.sdk.internal.util.SdkLogger;

public class SingleLiveEvent<T> extends b0<T> {

    /**
     * Set by setValue and cleared on delivery, so each value reaches at most one wrapped observer.
     */
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(r owner, final c0<? super T> observer) {
        if (hasActiveObservers()) {
            SdkLogger.debug("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }
        super.observe(owner, new c0<T>() {
            @Override
            public void d(T value) {
                dispatchIfPending(observer, value);
            }
        });
    }

    private void dispatchIfPending(c0<? super T> observer, T value) {
        // compareAndSet lets only the first wrapper deliver. Later observers, and values arriving
        // without a new setValue, get nothing.
        if (pending.compareAndSet(true, false)) {
            observer.d(value);
        }
    }

    @Override
    public void setValue(T value) {
        // Set first so the flag is already true when observers receive this value.
        pending.set(true);
        super.setValue(value);
    }
}

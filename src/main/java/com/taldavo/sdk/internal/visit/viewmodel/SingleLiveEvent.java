/*
 * MutableLiveData that hands each value to an observer once. setValue raises a pending flag and
 * each observer is wrapped so it fires only if it clears that flag; with several observers only
 * the first to run gets the value, and nothing is redelivered on re-subscription.
 */
package com.taldavo.sdk.internal.visit.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

import com.taldavo.sdk.internal.util.SdkLogger;

public class SingleLiveEvent<T> extends MutableLiveData<T> {

    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {
        if (hasActiveObservers()) {
            SdkLogger.debug("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }
        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(T value) {
                dispatchIfPending(observer, value);
            }
        });
    }

    private void dispatchIfPending(Observer<? super T> observer, T value) {
        // compareAndSet makes the take atomic: one wrapper sees true and the rest skip.
        if (pending.compareAndSet(true, false)) {
            observer.onChanged(value);
        }
    }

    @Override
    public void setValue(T value) {
        // The flag must be raised before super.setValue, which dispatches to active observers at
        // once.
        pending.set(true);
        super.setValue(value);
    }
}

package app.eligibility;

import g0.o.c0;

import l0.q.b.l;
import kotlin.jvm.internal.Intrinsics;

/**
 * Passes each observed value to the callback and discards the callback's result.
 */
public final class LiveDataObserver implements c0 {
    public final l callback;

    public LiveDataObserver(l callback) {
        this.callback = callback;
    }

    @Override
    public final void d(Object value) {
        Intrinsics.checkNotNullExpressionValue(this.callback.d(value), "invoke(...)");
    }
}

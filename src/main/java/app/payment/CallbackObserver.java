package app.payment;

import g0.o.c0;

import l0.q.b.l;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards every value it receives to callback; the callback's return value is not kept.
 */
public final class CallbackObserver implements c0 {
    public final l callback;

    public CallbackObserver(l callback) {
        this.callback = callback;
    }

    @Override // g0.o.c0
    public final void d(Object o) {
        Intrinsics.checkNotNullExpressionValue(this.callback.d(o), "invoke(...)");
    }
}

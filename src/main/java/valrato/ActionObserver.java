package valrato;

import g0.o.c0;

import l0.q.b.l;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a one-argument function to the c0 callback; each value received goes straight to action.
 */
public final class ActionObserver implements c0 {
    public final l action;

    public ActionObserver(l action) {
        this.action = action;
    }

    @Override // g0.o.c0
    public final void d(Object value) {
        Intrinsics.checkNotNullExpressionValue(this.action.d(value), "invoke(...)");
    }
}

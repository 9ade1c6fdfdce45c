package app.about;

import g0.o.c0;

import l0.q.b.l;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards every observed value to the wrapped handler function.
 */
public final class FunctionObserver implements c0 {
    public final l handler;

    public FunctionObserver(l function) {
        this.handler = function;
    }

    @Override // g0.o.c0
    public final void d(Object obj) {
        Intrinsics.checkNotNullExpressionValue(this.handler.d(obj), "invoke(...)");
    }
}

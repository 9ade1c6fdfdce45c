package app.care.appointments;

import g0.o.c0;

import l0.q.b.l;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observer that forwards every value it receives to the wrapped function.
 */
public final class FunctionObserver implements c0 {
    public final l function;

    public FunctionObserver(l function) {
        this.function = function;
    }

    @Override // g0.o.c0
    public final void d(Object value) {
        Intrinsics.checkNotNullExpressionValue(this.function.d(value), "invoke(...)");
    }
}

package app.eligibility;

import g0.o.c0;

import l0.q.b.l;
import l0.q.c.j;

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
        j.d(this.callback.d(value), "invoke(...)");
    }
}

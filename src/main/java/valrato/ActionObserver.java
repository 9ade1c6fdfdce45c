package valrato;

import g0.o.c0;

import l0.q.b.l;
import l0.q.c.j;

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
        j.d(this.action.d(value), "invoke(...)");
    }
}

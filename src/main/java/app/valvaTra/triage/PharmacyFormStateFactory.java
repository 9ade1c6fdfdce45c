package app.valvaTra.triage;

import g.b.b.o.a;

import app.pharmacy.retail.ToggleFlag;

/**
 * Creates a ToggleFlag with no dependencies. It is registered as a single, so one instance is
 * shared.
 */
public final class PharmacyFormStateFactory extends l0.q.c.k implements l0.q.b.p<a, g.b.b.l.a, ToggleFlag> {
    public static final PharmacyFormStateFactory INSTANCE = new PharmacyFormStateFactory();

    public PharmacyFormStateFactory() {
        super(2);
    }

    @Override
    public Object b(Object o, Object o1) {
        return new ToggleFlag();
    }
}

package app.valvaTra.triage;

import kotlin.jvm.internal.Reflection;

import g.b.b.o.a;

import app.disclaimer.SdkBridge;
import app.pharmacy.search.PharmacyRepository;

/**
 * Builds PharmacyRepository from the scope's SdkBridge. It is registered as a single, so one
 * instance is shared.
 */
public final class PharmacyRepositoryFactory extends l0.q.c.k implements l0.q.b.p<a, g.b.b.l.a, PharmacyRepository> {
    public static final PharmacyRepositoryFactory INSTANCE = new PharmacyRepositoryFactory();

    public PharmacyRepositoryFactory() {
        super(2);
    }

    @Override
    public Object b(Object o, Object o1) {
        a scope = (a) o;
        return new PharmacyRepository((SdkBridge) scope.c(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null));
    }
}

package app.valvaTra.triage;

import kotlin.jvm.internal.Reflection;

import g.b.b.o.a;

import app.disclaimer.SdkBridge;
import app.valvaTra.ValvaTraRepository;
import app.triage.attachments.AttachImageRepository;
import app.pharmacy.search.PharmacyRepository;
import app.state.DispatcherProvider;

/**
 * Builds TriageViewModel with all five dependencies taken from the scope. It is registered as a
 * factory, so each request gets a fresh instance.
 */
public final class TriageViewModelFactory extends l0.q.c.k implements l0.q.b.p<a, g.b.b.l.a, TriageViewModel> {
    public static final TriageViewModelFactory INSTANCE = new TriageViewModelFactory();

    public TriageViewModelFactory() {
        super(2);
    }

    @Override
    public Object b(Object o1, Object o2) {
        a scope = (a) o1;
        // The argument order must match the TriageViewModel constructor: core visit, bridge,
        // images, pharmacy, dispatcher.
        return new TriageViewModel((ValvaTraRepository) scope.c(Reflection.getOrCreateKotlinClass(ValvaTraRepository.class), null, null),
                (SdkBridge) scope.c(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null),
                (AttachImageRepository) scope.c(Reflection.getOrCreateKotlinClass(AttachImageRepository.class), null, null),
                (PharmacyRepository) scope.c(Reflection.getOrCreateKotlinClass(PharmacyRepository.class), null, null),
                (DispatcherProvider) scope.c(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
    }
}

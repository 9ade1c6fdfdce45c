package app.valvaTra.triage;

import kotlin.jvm.internal.Reflection;

import g.b.b.o.a;

import app.valvaTra.ValvaTraRepository;
import app.pharmacy.search.PharmacyRepository;
import app.pharmacy.mailorder.MailOrderViewModel;
import app.state.DispatcherProvider;

/**
 * Builds MailOrderViewModel, the type bound in TriageModuleDefinition, from the core visit and
 * pharmacy repositories and the dispatcher.
 */
public final class PharmacySearchViewModelFactory extends l0.q.c.k implements l0.q.b.p<a, g.b.b.l.a, MailOrderViewModel> {
    public static final PharmacySearchViewModelFactory INSTANCE = new PharmacySearchViewModelFactory();

    public PharmacySearchViewModelFactory() {
        super(2);
    }

    @Override
    public Object b(Object o1, Object o2) {
        a scope = (a) o1;
        return new MailOrderViewModel((ValvaTraRepository) scope.c(Reflection.getOrCreateKotlinClass(ValvaTraRepository.class), null, null),
                (PharmacyRepository) scope.c(Reflection.getOrCreateKotlinClass(PharmacyRepository.class), null, null),
                (DispatcherProvider) scope.c(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
    }
}

package app.valvaTra.triage;

import kotlin.jvm.internal.Reflection;

import g.b.b.o.a;

import app.valvaTra.ValvaTraRepository;
import app.pharmacy.search.PharmacyRepository;
import app.pharmacy.retail.RetailPharmacyViewModel;
import app.state.DispatcherProvider;

/**
 * Builds RetailPharmacyViewModel. Its constructor takes the pharmacy repository first, unlike the
 * other view model factories here.
 */
public final class PharmacyConfirmationStateFactory extends l0.q.c.k implements l0.q.b.p<a, g.b.b.l.a, RetailPharmacyViewModel> {
    public static final PharmacyConfirmationStateFactory INSTANCE = new PharmacyConfirmationStateFactory();

    public PharmacyConfirmationStateFactory() {
        super(2);
    }

    @Override
    public Object b(Object o1, Object o2) {
        a scope = (a) o1;
        return new RetailPharmacyViewModel((PharmacyRepository) scope.c(Reflection.getOrCreateKotlinClass(PharmacyRepository.class), null, null),
                (ValvaTraRepository) scope.c(Reflection.getOrCreateKotlinClass(ValvaTraRepository.class), null, null),
                (DispatcherProvider) scope.c(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
    }
}

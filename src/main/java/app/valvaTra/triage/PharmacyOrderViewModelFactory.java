package app.valvaTra.triage;

import kotlin.jvm.internal.Reflection;

import g.b.b.o.a;

import app.disclaimer.SdkBridge;
import app.valvaTra.ValvaTraRepository;
import app.pharmacy.search.PharmacyRepository;
import app.pharmacy.mailorder.ShippingAddressViewModel;
import app.state.DispatcherProvider;

/**
 * Builds ShippingAddressViewModel, the type bound in TriageModuleDefinition, from the core visit
 * repository, bridge, shared pharmacy repository and dispatcher. Each request gets a new instance.
 */
public final class PharmacyOrderViewModelFactory extends l0.q.c.k implements l0.q.b.p<a, g.b.b.l.a, ShippingAddressViewModel> {
    public static final PharmacyOrderViewModelFactory INSTANCE = new PharmacyOrderViewModelFactory();

    public PharmacyOrderViewModelFactory() {
        super(2);
    }

    @Override
    public Object b(Object o1, Object o2) {
        a scope = (a) o1;
        return new ShippingAddressViewModel((ValvaTraRepository) scope.c(Reflection.getOrCreateKotlinClass(ValvaTraRepository.class), null, null),
                (SdkBridge) scope.c(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null),
                (PharmacyRepository) scope.c(Reflection.getOrCreateKotlinClass(PharmacyRepository.class), null, null),
                (DispatcherProvider) scope.c(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
    }
}

/*
 * Koin factory function that builds a ShippingAddressViewModel from four dependencies resolved
 * from the calling scope: the visit repository, the SDK bridge, the pharmacy repository and the
 * dispatcher provider. It is registered for ShippingAddressViewModel as a factory-kind view-model
 * definition.
 */
package app.valvaTra.triage;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import app.disclaimer.SdkBridge;
import app.valvaTra.ValvaTraRepository;
import app.pharmacy.search.PharmacyRepository;
import app.pharmacy.mailorder.ShippingAddressViewModel;
import app.state.DispatcherProvider;

public final class PharmacyOrderViewModelFactory extends Lambda<ShippingAddressViewModel> implements Function2<Scope, DefinitionParameters, ShippingAddressViewModel> {
    public static final PharmacyOrderViewModelFactory INSTANCE = new PharmacyOrderViewModelFactory();

    public PharmacyOrderViewModelFactory() {
        super(2);
    }

    @Override
    public ShippingAddressViewModel invoke(Scope o1, DefinitionParameters o2) {
        Scope scope = o1;
        // Dependencies are resolved in constructor order, each by class with no qualifier; the
        // DefinitionParameters argument is not used, so callers cannot pass values in.
        return new ShippingAddressViewModel((ValvaTraRepository) scope.get(Reflection.getOrCreateKotlinClass(ValvaTraRepository.class), null, null),
                (SdkBridge) scope.get(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null),
                (PharmacyRepository) scope.get(Reflection.getOrCreateKotlinClass(PharmacyRepository.class), null, null),
                (DispatcherProvider) scope.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
    }
}

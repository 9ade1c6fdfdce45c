/*
 * Koin factory function that builds a RetailPharmacyViewModel from the pharmacy repository, the
 * visit repository and the dispatcher provider, all resolved from the scope passed to invoke. It
 * is registered as a factory-kind view-model definition, so each request gets a new view model,
 * while the pharmacy repository it receives is the shared single-kind instance.
 */
package app.valvaTra.triage;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import app.valvaTra.ValvaTraRepository;
import app.pharmacy.search.PharmacyRepository;
import app.pharmacy.retail.RetailPharmacyViewModel;
import app.state.DispatcherProvider;

public final class PharmacyConfirmationStateFactory extends Lambda<RetailPharmacyViewModel> implements Function2<Scope, DefinitionParameters, RetailPharmacyViewModel> {
    public static final PharmacyConfirmationStateFactory INSTANCE = new PharmacyConfirmationStateFactory();

    public PharmacyConfirmationStateFactory() {
        super(2);
    }

    @Override
    public RetailPharmacyViewModel invoke(Scope o1, DefinitionParameters o2) {
        Scope scope = o1;
        return new RetailPharmacyViewModel((PharmacyRepository) scope.get(Reflection.getOrCreateKotlinClass(PharmacyRepository.class), null, null),
                (ValvaTraRepository) scope.get(Reflection.getOrCreateKotlinClass(ValvaTraRepository.class), null, null),
                (DispatcherProvider) scope.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
    }
}

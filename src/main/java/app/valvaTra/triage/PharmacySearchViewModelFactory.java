/*
 * Koin factory function that builds a MailOrderViewModel from the visit repository, the pharmacy
 * repository and the dispatcher provider, all resolved from the calling scope. It is registered
 * for MailOrderViewModel as a factory-kind view-model definition. The definition parameters are
 * ignored, so every instance is wired only from what the scope holds.
 */
package app.valvaTra.triage;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import app.valvaTra.ValvaTraRepository;
import app.pharmacy.search.PharmacyRepository;
import app.pharmacy.mailorder.MailOrderViewModel;
import app.state.DispatcherProvider;

public final class PharmacySearchViewModelFactory extends Lambda<MailOrderViewModel> implements Function2<Scope, DefinitionParameters, MailOrderViewModel> {
    public static final PharmacySearchViewModelFactory INSTANCE = new PharmacySearchViewModelFactory();

    public PharmacySearchViewModelFactory() {
        super(2);
    }

    @Override
    public MailOrderViewModel invoke(Scope o1, DefinitionParameters o2) {
        Scope scope = o1;
        return new MailOrderViewModel((ValvaTraRepository) scope.get(Reflection.getOrCreateKotlinClass(ValvaTraRepository.class), null, null),
                (PharmacyRepository) scope.get(Reflection.getOrCreateKotlinClass(PharmacyRepository.class), null, null),
                (DispatcherProvider) scope.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
    }
}

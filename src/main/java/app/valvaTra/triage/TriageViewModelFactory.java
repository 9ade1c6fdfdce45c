/*
 * Koin factory function that builds a TriageViewModel from five dependencies resolved from the
 * calling scope, in constructor order: visit repository, SDK bridge, attachment repository,
 * pharmacy repository and dispatcher provider. The attachment and pharmacy repositories come from
 * single-kind definitions, so every triage view model shares them, while the view model itself is
 * factory-kind.
 */
package app.valvaTra.triage;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import app.disclaimer.SdkBridge;
import app.valvaTra.ValvaTraRepository;
import app.triage.attachments.AttachImageRepository;
import app.pharmacy.search.PharmacyRepository;
import app.state.DispatcherProvider;

public final class TriageViewModelFactory extends Lambda<TriageViewModel> implements Function2<Scope, DefinitionParameters, TriageViewModel> {
    public static final TriageViewModelFactory INSTANCE = new TriageViewModelFactory();

    public TriageViewModelFactory() {
        super(2);
    }

    @Override
    public TriageViewModel invoke(Scope o1, DefinitionParameters o2) {
        Scope scope = o1;
        // Each lookup uses only the class, so the DefinitionParameters argument is ignored.
        return new TriageViewModel((ValvaTraRepository) scope.get(Reflection.getOrCreateKotlinClass(ValvaTraRepository.class), null, null),
                (SdkBridge) scope.get(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null),
                (AttachImageRepository) scope.get(Reflection.getOrCreateKotlinClass(AttachImageRepository.class), null, null),
                (PharmacyRepository) scope.get(Reflection.getOrCreateKotlinClass(PharmacyRepository.class), null, null),
                (DispatcherProvider) scope.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
    }
}

/*
 * Builds a PatientsViewModel from a Koin scope. invoke looks up each of the seven constructor
 * dependencies by class, with the other two lookup arguments null, and passes them in constructor
 * order. The definition parameters are only checked for null and are otherwise ignored.
 */
package app.valvaTra.patientinfo;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

import app.disclaimer.SdkBridge;
import app.valvaTra.ValvaTraRepository;
import app.triage.attachments.AttachImageRepository;
import app.dependent.repository.DependentManagerRepository;
import app.providers.ProviderRepository;
import app.scheduling.AwsdkRepositoryHolder;
import app.state.DispatcherProvider;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

public final class PatientsViewModelDefinition extends Lambda<PatientsViewModel> implements Function2<Scope, DefinitionParameters, PatientsViewModel> {
    /**
     * A shared stateless instance, set as the factory body in PatientsModuleDefinition.
     */
    public static final PatientsViewModelDefinition INSTANCE = new PatientsViewModelDefinition();

    public PatientsViewModelDefinition() {
        // Arity 2 matches Function2, because invoke takes the scope and the parameters.
        super(2);
    }

    @Override
    public PatientsViewModel invoke(Scope scope, DefinitionParameters scopeContext) {
        Scope scope2 = (Scope) scope;
        DefinitionParameters scopeContext2 = (DefinitionParameters) scopeContext;
        Intrinsics.checkNotNullParameter(scope2, "$receiver");
        Intrinsics.checkNotNullParameter(scopeContext2, "it");
        // Every dependency must resolve from the scope, or Koin throws and no view model is built.
        // AwsdkRepositoryHolder resolves to the single that is registered next to this factory.
        return new PatientsViewModel((ValvaTraRepository) scope2.get(Reflection.getOrCreateKotlinClass(ValvaTraRepository.class), null, null), (SdkBridge) scope2.get(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null), (AttachImageRepository) scope2.get(Reflection.getOrCreateKotlinClass(AttachImageRepository.class), null, null), (DependentManagerRepository) scope2.get(Reflection.getOrCreateKotlinClass(DependentManagerRepository.class), null, null), (AwsdkRepositoryHolder) scope2.get(Reflection.getOrCreateKotlinClass(AwsdkRepositoryHolder.class), null, null), (ProviderRepository) scope2.get(Reflection.getOrCreateKotlinClass(ProviderRepository.class), null, null), (DispatcherProvider) scope2.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
    }
}

/*
 * Called by the container each time a VitalsViewModel is requested, under the factory kind set in
 * VitalsModuleDefinition. Each call therefore builds a new view model, and its coroutine context
 * comes from that view model's own scope.
 */
package app.vitals;

import app.valvaTra.ValvaTraRepository;
import app.state.DispatcherProvider;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds a VitalsViewModel from three dependencies resolved in the scope: the vitals repository,
 * ValvaTraRepository and DispatcherProvider. The second argument is only null-checked.
 */
public final class VitalsViewModelDefinition extends Lambda<VitalsViewModel> implements Function2<Scope, DefinitionParameters, VitalsViewModel> {
    /**
     * Shared stateless instance that VitalsModuleDefinition sets as the view model's definition.
     */
    public static final VitalsViewModelDefinition INSTANCE = new VitalsViewModelDefinition();

    public VitalsViewModelDefinition() {
        super(2);
    }

    @Override
    public VitalsViewModel invoke(Scope p1, DefinitionParameters p2) {
        Scope scope = (Scope) p1;
        // The scope argument itself is not null-checked here, unlike in
        // VitalsRepositoryDefinition.
        Intrinsics.checkNotNullParameter((DefinitionParameters) p2, "it");
        VitalsRepository vitalsRepository = (VitalsRepository) scope.get(Reflection.getOrCreateKotlinClass(VitalsRepository.class), null, null);
        // Dependencies resolve in order: the repository, then ValvaTraRepository, then
        // DispatcherProvider. Each uses its default binding, and the constructor null-checks all
        // three before storing them.
        return new VitalsViewModel(vitalsRepository, (ValvaTraRepository) scope.get(Reflection.getOrCreateKotlinClass(ValvaTraRepository.class), null, null), (DispatcherProvider) scope.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
    }
}

/*
 * Koin definition function for MedicationsViewModel, registered as a factory by
 * MedicationsModuleDefinition. A new view model is built on every request, while the
 * MedicationsRepository it receives is the shared single.
 */
package app.medications;

import app.valvaTra.ValvaTraRepository;
import app.medications.ui.MedicationsViewModel;
import app.state.DispatcherProvider;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class MedicationsViewModelDefinition extends Lambda<MedicationsViewModel> implements Function2<Scope, DefinitionParameters, MedicationsViewModel> {
    public static final MedicationsViewModelDefinition INSTANCE = new MedicationsViewModelDefinition();

    public MedicationsViewModelDefinition() {
        super(2);
    }

    @Override
    public MedicationsViewModel invoke(Scope scope, DefinitionParameters scopeContext) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(scopeContext, "it");
        // Arguments go in constructor order: ValvaTraRepository, then MedicationsRepository, then
        // DispatcherProvider. Each scope.get uses no qualifier or parameters and fails if that
        // type has no registered definition.
        return new MedicationsViewModel((ValvaTraRepository) scope.get(Reflection.getOrCreateKotlinClass(ValvaTraRepository.class), null, null), (MedicationsRepository) scope.get(Reflection.getOrCreateKotlinClass(MedicationsRepository.class), null, null), (DispatcherProvider) scope.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
    }
}

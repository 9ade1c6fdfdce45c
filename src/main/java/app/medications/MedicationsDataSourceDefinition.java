/*
 * Koin definition function that builds a MedicationSearchViewModel. Given the resolving Scope, it
 * fetches a MedicationsRepository, a ValvaTraRepository and a DispatcherProvider and passes them
 * to the constructor. MedicationsModuleDefinition registers the single INSTANCE as a factory, so
 * this runs on every request for the view model.
 */
package app.medications;

import app.valvaTra.ValvaTraRepository;
import g.a.a.b.medicationsearch.MedicationSearchViewModel;
import app.state.DispatcherProvider;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class MedicationsDataSourceDefinition extends Lambda<MedicationSearchViewModel> implements Function2<Scope, DefinitionParameters, MedicationSearchViewModel> {
    public static final MedicationsDataSourceDefinition INSTANCE = new MedicationsDataSourceDefinition();

    public MedicationsDataSourceDefinition() {
        super(2);
    }

    @Override
    public MedicationSearchViewModel invoke(Scope scope, DefinitionParameters scopeContext) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(scopeContext, "it");
        // Each dependency is looked up by class with no qualifier and no parameters. The
        // medications repository comes first here, unlike in MedicationsViewModel's constructor,
        // so keep each call matched to its own constructor when either changes.
        return new MedicationSearchViewModel((MedicationsRepository) scope.get(Reflection.getOrCreateKotlinClass(MedicationsRepository.class), null, null), (ValvaTraRepository) scope.get(Reflection.getOrCreateKotlinClass(ValvaTraRepository.class), null, null), (DispatcherProvider) scope.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
    }
}

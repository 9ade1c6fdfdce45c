/*
 * Koin definition function that, despite its name, builds a ProviderSelectionViewModel. It passes
 * in a ProviderRepository resolved from the given scope with no qualifier or parameters. The
 * configurer registers it as a factory flagged as a view model, so each resolution makes a new
 * instance. ProviderRepository must be declared in a module loaded alongside this one, or the
 * lookup fails.
 */
package app.care.appointments;

import kotlin.jvm.internal.Reflection;

import app.visits.visitdetail.ProviderSelectionViewModel;
import app.providers.ProviderRepository;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

public final class DataViewModelDefinition extends Lambda<ProviderSelectionViewModel> implements Function2<Scope, DefinitionParameters, ProviderSelectionViewModel> {
    public static final DataViewModelDefinition INSTANCE = new DataViewModelDefinition();

    public DataViewModelDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public ProviderSelectionViewModel invoke(Scope scope, DefinitionParameters scopeContext) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(scopeContext, "it");
        return new ProviderSelectionViewModel((ProviderRepository) scope.get(Reflection.getOrCreateKotlinClass(ProviderRepository.class), null, null));
    }
}

/*
 * Koin definition that builds VisitRepositories from SdkBridge and ValvaTraRepository.
 * ProvidersModule registers it as a factory, so each view model that asks for it gets its own
 * instance.
 */
package app.providers;

import app.disclaimer.SdkBridge;
import app.valvaTra.ValvaTraRepository;
import app.valvaTra.VisitRepositories;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class ProvidersViewModelDefinition extends Lambda<VisitRepositories>
        implements Function2<Scope, DefinitionParameters, VisitRepositories> {
    public static final ProvidersViewModelDefinition INSTANCE = new ProvidersViewModelDefinition();

    @Override
    public VisitRepositories invoke(Scope scope, DefinitionParameters parameters) {
        // The definition parameters are ignored. Both arguments are fetched by class, and a
        // missing definition for either one makes the lookup throw.
        return new VisitRepositories(
                (SdkBridge) scope.get(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null),
                (ValvaTraRepository) scope.get(Reflection.getOrCreateKotlinClass(ValvaTraRepository.class), null, null)
        );
    }

    public ProvidersViewModelDefinition() {
        super(2);
    }
}

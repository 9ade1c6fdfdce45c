/*
 * Koin factory function for PracticesViewModel. Each call resolves three dependencies from the
 * scope by class alone: the shared PracticesRepository, SdkBridge and DispatcherProvider. It
 * passes them to the constructor in that order, so creation fails if any of the three has no
 * definition in a loaded module.
 */
package app.practices;

import app.disclaimer.SdkBridge;
import app.state.DispatcherProvider;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class PracticesViewModelCreator extends Lambda<PracticesViewModel> implements Function2<Scope, DefinitionParameters, PracticesViewModel> {
    public static final PracticesViewModelCreator INSTANCE = new PracticesViewModelCreator();

    public PracticesViewModelCreator() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public PracticesViewModel invoke(Scope scope, DefinitionParameters scopeContext) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(scopeContext, "it");
        return new PracticesViewModel((PracticesRepository) scope.get(Reflection.getOrCreateKotlinClass(PracticesRepository.class), null, null), (SdkBridge) scope.get(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null), (DispatcherProvider) scope.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
    }
}

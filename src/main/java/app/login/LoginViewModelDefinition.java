/*
 * Koin definition that builds a LoginViewModel from an AuthenticationRepository, an SdkBridge and
 * a DispatcherProvider resolved from the calling scope. LoginModuleDefinition registers it as a
 * Factory marked as a view model, so each request yields a new LoginViewModel.
 */
package app.login;

import app.disclaimer.SdkBridge;
import app.auth.AuthenticationRepository;
import app.state.DispatcherProvider;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;

public final class LoginViewModelDefinition extends Lambda<LoginViewModel> implements Function2<Scope, DefinitionParameters, LoginViewModel> {
    public static final LoginViewModelDefinition INSTANCE = new LoginViewModelDefinition();

    public LoginViewModelDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public LoginViewModel invoke(Scope receiver, DefinitionParameters argument) {
        Scope scope = (Scope) receiver;
        DefinitionParameters scopeContext = (DefinitionParameters) argument;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(scopeContext, "it");
        // Dependencies are resolved by type, in constructor order, with no qualifier. If any of
        // them has no definition, Koin throws before the view model exists.
        return new LoginViewModel((AuthenticationRepository) scope.get(Reflection.getOrCreateKotlinClass(AuthenticationRepository.class), null, null), (SdkBridge) scope.get(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null), (DispatcherProvider) scope.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
    }
}

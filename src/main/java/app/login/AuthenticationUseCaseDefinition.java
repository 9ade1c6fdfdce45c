/*
 * Koin definition that builds a RecoverLoginViewModel from a RecoverLoginRepository and a
 * DispatcherProvider taken from the scope. LoginModuleDefinition registers it as a Factory marked
 * as a view model. The same module also declares the repository, which
 * AuthenticationDataSourceDefinition builds.
 */
package app.login;

import app.login.recover.RecoverLoginRepository;
import app.login.recover.RecoverLoginViewModel;
import app.state.DispatcherProvider;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;

public final class AuthenticationUseCaseDefinition extends Lambda<RecoverLoginViewModel> implements Function2<Scope, DefinitionParameters, RecoverLoginViewModel> {
    public static final AuthenticationUseCaseDefinition INSTANCE = new AuthenticationUseCaseDefinition();

    public AuthenticationUseCaseDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public RecoverLoginViewModel invoke(Scope receiver, DefinitionParameters argument) {
        Scope scope = (Scope) receiver;
        DefinitionParameters scopeContext = (DefinitionParameters) argument;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(scopeContext, "it");
        // Both dependencies are resolved by type with no qualifier or parameters, repository
        // first; if either has no definition, Koin throws before the view model is built.
        return new RecoverLoginViewModel((RecoverLoginRepository) scope.get(Reflection.getOrCreateKotlinClass(RecoverLoginRepository.class), null, null), (DispatcherProvider) scope.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
    }
}

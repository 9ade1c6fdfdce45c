/*
 * Koin definition that builds a RecoverLoginRepository. LoginModuleDefinition registers it as a
 * Factory, so each resolution calls invoke and gets a new repository wrapping the SdkBridge that
 * the scope supplies. The single shared INSTANCE holds no state.
 */
package app.login;

import app.disclaimer.SdkBridge;
import app.login.recover.RecoverLoginRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;

public final class AuthenticationDataSourceDefinition extends Lambda<RecoverLoginRepository> implements Function2<Scope, DefinitionParameters, RecoverLoginRepository> {
    public static final AuthenticationDataSourceDefinition INSTANCE = new AuthenticationDataSourceDefinition();

    public AuthenticationDataSourceDefinition() {
        // Passes arity 2 to the Kotlin Lambda base, matching the two arguments of invoke.
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public RecoverLoginRepository invoke(Scope receiver, DefinitionParameters argument) {
        Scope scope = (Scope) receiver;
        DefinitionParameters scopeContext = (DefinitionParameters) argument;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(scopeContext, "it");
        // The DefinitionParameters are not read; the only dependency is looked up by type, with no
        // qualifier and no parameters.
        return new RecoverLoginRepository((SdkBridge) scope.get(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null));
    }
}

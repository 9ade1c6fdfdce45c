/*
 * Koin definition function that creates a WelcomeRepository around the SdkBridge found in the
 * scope; the parameters argument is not used.
 */
package app.sdk;

import app.disclaimer.SdkBridge;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class WelcomeRepositoryFactory extends Lambda<WelcomeRepository> implements Function2<Scope, DefinitionParameters, WelcomeRepository> {
    public static final WelcomeRepositoryFactory INSTANCE = new WelcomeRepositoryFactory();

    public WelcomeRepositoryFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final WelcomeRepository invoke(Scope scope, DefinitionParameters scopeContext) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(scopeContext, "it");
        // The object registered for SdkBridge must also implement WelcomeDelegate; if it does not,
        // this cast throws ClassCastException whenever a repository is requested.
        return new WelcomeRepository((WelcomeDelegate) scope.get(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null));
    }
}

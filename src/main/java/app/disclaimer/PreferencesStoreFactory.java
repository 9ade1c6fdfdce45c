/*
 * Builds the AuthenticationRepository that ModuleDefinition registers as a single, taking its
 * SdkBridge and its SharedPreferences from the Koin scope.
 */
package app.disclaimer;

import android.content.SharedPreferences;

import app.auth.AuthenticationRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class PreferencesStoreFactory extends Lambda<AuthenticationRepository> implements Function2<Scope, DefinitionParameters, AuthenticationRepository> {
    public static final PreferencesStoreFactory INSTANCE = new PreferencesStoreFactory();

    public PreferencesStoreFactory() {
        // Arity two matches Function2's scope and parameters.
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final AuthenticationRepository invoke(Scope scope, DefinitionParameters parameters) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Both lookups go by class alone. The bridge is the first constructor argument and the
        // preferences the second. The DefinitionParameters are only null-checked.
        return new AuthenticationRepository((SdkBridge) scope.get(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null), (SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null));
    }
}

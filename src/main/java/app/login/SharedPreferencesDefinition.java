/*
 * Koin definition that opens the app's named SharedPreferences file in private mode, using the
 * Application held in the Koin scope. LoginModuleDefinition declares it as a Single, so the file
 * is opened once and the same object is shared. If no Application can be resolved, a
 * MissingAndroidContextException states that androidContext() must be configured.
 */
package app.login;

import android.app.Application;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.android.error.MissingAndroidContextException;
import org.koin.core.module.Module;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;

public final class SharedPreferencesDefinition extends Lambda<SharedPreferences> implements Function2<Scope, DefinitionParameters, SharedPreferences> {
    public static final SharedPreferencesDefinition INSTANCE = new SharedPreferencesDefinition();

    public SharedPreferencesDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public SharedPreferences invoke(Scope receiver, DefinitionParameters argument) {
        try {
            Scope scope = (Scope) receiver;
            DefinitionParameters scopeContext = (DefinitionParameters) argument;
            Intrinsics.checkNotNullParameter(scope, "$receiver");
            Intrinsics.checkNotNullParameter(scopeContext, "it");
            // This check repeats the receiver check under the name used by the androidApplication
            // helper.
            Intrinsics.checkParameterIsNotNull(scope, "$this$androidApplication");
            Application application;
            try {
                application = (Application) scope.get(Reflection.getOrCreateKotlinClass(Application.class), null, null);
            } catch (Exception exception) {
                throw new MissingAndroidContextException("Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration.");
            }
            Module loginModule = LoginModule.module;
            // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
            SharedPreferences sharedPreferences = application.getSharedPreferences("AscensionPreferences", 0);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "app.getSharedPreferences\u2026s\", Context.MODE_PRIVATE)");
            return sharedPreferences;
        } catch (Throwable thrown) {
            // Catches everything, including the exception above, and forwards it to the Koin
            // caller as it was thrown.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

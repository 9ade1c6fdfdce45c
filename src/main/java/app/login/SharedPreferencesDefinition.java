package app.login;

import android.app.Application;
import android.content.SharedPreferences;

import l0.q.b.p;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class SharedPreferencesDefinition extends Lambda implements p<g.b.b.o.a, g.b.b.l.a, SharedPreferences> {
    public static final SharedPreferencesDefinition INSTANCE = new SharedPreferencesDefinition();

    public SharedPreferencesDefinition() {
        super(2);
    }

    @Override // l0.q.b.p
    public Object b(Object receiver, Object argument) {
        // Every throwable, checked ones included, is rethrown unchanged through rethrowUnchecked.
        try {
            g.b.b.o.a scope = (g.b.b.o.a) receiver;
            g.b.b.l.a scopeContext = (g.b.b.l.a) argument;
            Intrinsics.checkNotNullParameter(scope, "$receiver");
            Intrinsics.checkNotNullParameter(scopeContext, "it");
            Intrinsics.checkParameterIsNotNull(scope, "$this$androidApplication");
            Application application;
            // Any exception from the Application lookup is replaced by a setup message, and the
            // original exception is dropped.
            try {
                application = (Application) scope.c(Reflection.getOrCreateKotlinClass(Application.class), null, null);
            } catch (Exception exception) {
                throw new g.b.a.a.a("Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration.");
            }
            g.b.b.k.a loginModule = LoginModule.module;
            // Mode 0 is Context.MODE_PRIVATE. This entry has kind Single in LoginModuleDefinition.
            SharedPreferences sharedPreferences = application.getSharedPreferences("AscensionPreferences", 0);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "app.getSharedPreferences\u2026s\", Context.MODE_PRIVATE)");
            return sharedPreferences;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

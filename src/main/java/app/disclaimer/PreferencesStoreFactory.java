package app.disclaimer;

import android.content.SharedPreferences;

import app.auth.AuthenticationRepository;

import g.b.b.o.a;

import l0.q.b.p;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds an AuthenticationRepository. Both SdkBridge and SharedPreferences must be obtainable from
 * the scope.
 */
public final class PreferencesStoreFactory extends Lambda implements p<a, g.b.b.l.a, AuthenticationRepository> {
    public static final PreferencesStoreFactory INSTANCE = new PreferencesStoreFactory();

    public PreferencesStoreFactory() {
        super(2);
    }

    @Override // l0.q.b.p
    public final AuthenticationRepository b(a scope, g.b.b.l.a parameters) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new AuthenticationRepository((SdkBridge) scope.c(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null), (SharedPreferences) scope.c(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null));
    }
}

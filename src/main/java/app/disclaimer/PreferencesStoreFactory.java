package app.disclaimer;

import android.content.SharedPreferences;

import app.auth.AuthenticationRepository;

import g.b.b.o.a;

import l0.q.b.p;
import l0.q.c.j;
import l0.q.c.k;
import l0.q.c.s;

/**
 * Builds an AuthenticationRepository. Both SdkBridge and SharedPreferences must be obtainable from
 * the scope.
 */
public final class PreferencesStoreFactory extends k implements p<a, g.b.b.l.a, AuthenticationRepository> {
    public static final PreferencesStoreFactory INSTANCE = new PreferencesStoreFactory();

    public PreferencesStoreFactory() {
        super(2);
    }

    @Override // l0.q.b.p
    public final AuthenticationRepository b(a scope, g.b.b.l.a parameters) {
        j.e(scope, "$receiver");
        j.e(parameters, "it");
        return new AuthenticationRepository((SdkBridge) scope.c(s.a(SdkBridge.class), null, null), (SharedPreferences) scope.c(s.a(SharedPreferences.class), null, null));
    }
}

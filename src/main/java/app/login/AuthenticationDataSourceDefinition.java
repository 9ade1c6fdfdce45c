package app.login;

import app.disclaimer.SdkBridge;
import app.login.recover.RecoverLoginRepository;

import l0.q.b.p;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import l0.q.c.s;

/**
 * Despite its name, this builds a RecoverLoginRepository from the scope's SdkBridge, and
 * AuthenticationUseCaseDefinition consumes it.
 */
public final class AuthenticationDataSourceDefinition extends Lambda implements p<g.b.b.o.a, g.b.b.l.a, RecoverLoginRepository> {
    public static final AuthenticationDataSourceDefinition INSTANCE = new AuthenticationDataSourceDefinition();

    public AuthenticationDataSourceDefinition() {
        super(2);
    }

    @Override // l0.q.b.p
    public Object b(Object receiver, Object argument) {
        g.b.b.o.a scope = (g.b.b.o.a) receiver;
        g.b.b.l.a scopeContext = (g.b.b.l.a) argument;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(scopeContext, "it");
        return new RecoverLoginRepository((SdkBridge) scope.c(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null));
    }
}

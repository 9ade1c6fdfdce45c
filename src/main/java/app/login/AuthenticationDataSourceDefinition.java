package app.login;

import app.disclaimer.SdkBridge;
import app.login.recover.RecoverLoginRepository;

import l0.q.b.p;
import l0.q.c.j;
import l0.q.c.k;
import l0.q.c.s;

/**
 * Despite its name, this builds a RecoverLoginRepository from the scope's SdkBridge, and
 * AuthenticationUseCaseDefinition consumes it.
 */
public final class AuthenticationDataSourceDefinition extends k implements p<g.b.b.o.a, g.b.b.l.a, RecoverLoginRepository> {
    public static final AuthenticationDataSourceDefinition INSTANCE = new AuthenticationDataSourceDefinition();

    public AuthenticationDataSourceDefinition() {
        super(2);
    }

    @Override // l0.q.b.p
    public Object b(Object receiver, Object argument) {
        g.b.b.o.a scope = (g.b.b.o.a) receiver;
        g.b.b.l.a scopeContext = (g.b.b.l.a) argument;
        j.e(scope, "$receiver");
        j.e(scopeContext, "it");
        return new RecoverLoginRepository((SdkBridge) scope.c(s.a(SdkBridge.class), null, null));
    }
}

package app.login;

import app.disclaimer.SdkBridge;
import app.auth.AuthenticationRepository;
import app.state.DispatcherProvider;

import l0.q.b.p;
import l0.q.c.j;
import l0.q.c.k;
import l0.q.c.s;

/**
 * Builds LoginViewModel from three scope lookups; LoginModuleDefinition registers it with kind
 * Factory.
 */
public final class LoginViewModelDefinition extends k implements p<g.b.b.o.a, g.b.b.l.a, LoginViewModel> {
    public static final LoginViewModelDefinition INSTANCE = new LoginViewModelDefinition();

    public LoginViewModelDefinition() {
        super(2);
    }

    @Override // l0.q.b.p
    public Object b(Object receiver, Object argument) {
        g.b.b.o.a scope = (g.b.b.o.a) receiver;
        g.b.b.l.a scopeContext = (g.b.b.l.a) argument;
        j.e(scope, "$receiver");
        j.e(scopeContext, "it");
        // The lookups run in argument order: AuthenticationRepository, then SdkBridge, then
        // DispatcherProvider.
        return new LoginViewModel((AuthenticationRepository) scope.c(s.a(AuthenticationRepository.class), null, null), (SdkBridge) scope.c(s.a(SdkBridge.class), null, null), (DispatcherProvider) scope.c(s.a(DispatcherProvider.class), null, null));
    }
}

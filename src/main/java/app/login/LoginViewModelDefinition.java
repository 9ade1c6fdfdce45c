package app.login;

import app.disclaimer.SdkBridge;
import app.auth.AuthenticationRepository;
import app.state.DispatcherProvider;

import l0.q.b.p;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds LoginViewModel from three scope lookups; LoginModuleDefinition registers it with kind
 * Factory.
 */
public final class LoginViewModelDefinition extends Lambda implements p<g.b.b.o.a, g.b.b.l.a, LoginViewModel> {
    public static final LoginViewModelDefinition INSTANCE = new LoginViewModelDefinition();

    public LoginViewModelDefinition() {
        super(2);
    }

    @Override // l0.q.b.p
    public Object b(Object receiver, Object argument) {
        g.b.b.o.a scope = (g.b.b.o.a) receiver;
        g.b.b.l.a scopeContext = (g.b.b.l.a) argument;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(scopeContext, "it");
        // The lookups run in argument order: AuthenticationRepository, then SdkBridge, then
        // DispatcherProvider.
        return new LoginViewModel((AuthenticationRepository) scope.c(Reflection.getOrCreateKotlinClass(AuthenticationRepository.class), null, null), (SdkBridge) scope.c(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null), (DispatcherProvider) scope.c(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
    }
}

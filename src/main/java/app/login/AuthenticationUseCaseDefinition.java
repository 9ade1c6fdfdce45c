package app.login;

import app.login.recover.RecoverLoginRepository;
import app.login.recover.RecoverLoginViewModel;
import app.state.DispatcherProvider;

import l0.q.b.p;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Despite its name, this builds a RecoverLoginViewModel; LoginModuleDefinition registers it for
 * that type as a view model.
 */
public final class AuthenticationUseCaseDefinition extends Lambda implements p<g.b.b.o.a, g.b.b.l.a, RecoverLoginViewModel> {
    public static final AuthenticationUseCaseDefinition INSTANCE = new AuthenticationUseCaseDefinition();

    public AuthenticationUseCaseDefinition() {
        super(2);
    }

    @Override // l0.q.b.p
    public Object b(Object receiver, Object argument) {
        g.b.b.o.a scope = (g.b.b.o.a) receiver;
        g.b.b.l.a scopeContext = (g.b.b.l.a) argument;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(scopeContext, "it");
        // Needs the RecoverLoginRepository that AuthenticationDataSourceDefinition supplies in the
        // same module.
        return new RecoverLoginViewModel((RecoverLoginRepository) scope.c(Reflection.getOrCreateKotlinClass(RecoverLoginRepository.class), null, null), (DispatcherProvider) scope.c(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
    }
}

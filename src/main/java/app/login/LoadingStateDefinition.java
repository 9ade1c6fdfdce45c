package app.login;

import l0.q.b.p;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a new LoadingState; LoginModuleDefinition registers it with kind Single.
 */
public final class LoadingStateDefinition extends Lambda implements p<g.b.b.o.a, g.b.b.l.a, LoadingState> {
    public static final LoadingStateDefinition INSTANCE = new LoadingStateDefinition();

    public LoadingStateDefinition() {
        super(2);
    }

    @Override // l0.q.b.p
    public Object b(Object receiver, Object argument) {
        g.b.b.o.a scope = (g.b.b.o.a) receiver;
        g.b.b.l.a scopeContext = (g.b.b.l.a) argument;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(scopeContext, "it");
        return new LoadingState();
    }
}

package app.disclaimer;

import app.state.DefaultDispatcherProvider;
import app.state.DispatcherProvider;

import g.b.b.o.a;

import l0.q.b.p;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Always returns a new DefaultDispatcherProvider. The scope and parameters are not used.
 */
public final class StateFactory extends Lambda implements p<a, g.b.b.l.a, DispatcherProvider> {
    public static final StateFactory INSTANCE = new StateFactory();

    public StateFactory() {
        super(2);
    }

    @Override // l0.q.b.p
    public final DispatcherProvider b(a scope, g.b.b.l.a parameters) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new DefaultDispatcherProvider();
    }
}

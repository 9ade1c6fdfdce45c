package app.about;

import app.disclaimer.SdkBridge;
import app.state.DispatcherProvider;

import l0.q.b.p;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class RepositoryViewModelFactory extends Lambda implements p<g.b.b.o.a, g.b.b.l.a, AwsdkViewModel> {
    public static final RepositoryViewModelFactory instance = new RepositoryViewModelFactory();

    public RepositoryViewModelFactory() {
        super(2);
    }

    /**
     * Builds a new AwsdkViewModel from the SdkBridge and DispatcherProvider resolved in scope.
     * Both types must be resolvable from that scope.
     */
    @Override // l0.q.b.p
    public final AwsdkViewModel b(g.b.b.o.a scope, g.b.b.l.a scopeContext) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(scopeContext, "it");
        return new AwsdkViewModel((SdkBridge) scope.c(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null), (DispatcherProvider) scope.c(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
    }
}

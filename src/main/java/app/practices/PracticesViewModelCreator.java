package app.practices;

import app.disclaimer.SdkBridge;
import app.state.DispatcherProvider;

import l0.q.b.p;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds a PracticesViewModel. PracticesRepository, SdkBridge and DispatcherProvider must all be
 * resolvable from scope.
 */
public final class PracticesViewModelCreator extends Lambda implements p<g.b.b.o.a, g.b.b.l.a, PracticesViewModel> {
    public static final PracticesViewModelCreator INSTANCE = new PracticesViewModelCreator();

    public PracticesViewModelCreator() {
        super(2);
    }

    @Override // l0.q.b.p
    public PracticesViewModel b(g.b.b.o.a scope, g.b.b.l.a scopeContext) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(scopeContext, "it");
        return new PracticesViewModel((PracticesRepository) scope.c(Reflection.getOrCreateKotlinClass(PracticesRepository.class), null, null), (SdkBridge) scope.c(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null), (DispatcherProvider) scope.c(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
    }
}

package app.sdk;

import app.disclaimer.SdkBridge;

import l0.q.b.p;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class WelcomeRepositoryFactory extends Lambda implements p<g.b.b.o.a, g.b.b.l.a, WelcomeRepository> {
    public static final WelcomeRepositoryFactory INSTANCE = new WelcomeRepositoryFactory();

    public WelcomeRepositoryFactory() {
        super(2);
    }

    @Override // l0.q.b.p
    public final WelcomeRepository b(g.b.b.o.a scope, g.b.b.l.a scopeContext) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(scopeContext, "it");
        // Looks up SdkBridge and casts it to WelcomeDelegate. A bridge that does not implement
        // that interface fails here with ClassCastException.
        return new WelcomeRepository((WelcomeDelegate) scope.c(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null));
    }
}

package app.sdk;

import l0.q.b.p;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FirstLaunchStateFactory extends Lambda implements p<g.b.b.o.a, g.b.b.l.a, FirstLaunchState> {
    public static final FirstLaunchStateFactory INSTANCE = new FirstLaunchStateFactory();

    public FirstLaunchStateFactory() {
        super(2);
    }

    @Override // l0.q.b.p
    public final FirstLaunchState b(g.b.b.o.a scope, g.b.b.l.a scopeContext) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(scopeContext, "it");
        // Every instance built here starts with firstLaunch set to true. The module registers it
        // with kind Single.
        return new FirstLaunchState();
    }
}

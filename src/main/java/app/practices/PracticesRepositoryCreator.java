package app.practices;

import app.disclaimer.SdkBridge;

import l0.q.b.p;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds a PracticesRepository. The 2 makes it start with its own default practices list.
 */
public final class PracticesRepositoryCreator extends Lambda implements p<g.b.b.o.a, g.b.b.l.a, PracticesRepository> {
    public static final PracticesRepositoryCreator INSTANCE = new PracticesRepositoryCreator();

    public PracticesRepositoryCreator() {
        super(2);
    }

    @Override // l0.q.b.p
    public PracticesRepository b(g.b.b.o.a scope, g.b.b.l.a scopeContext) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(scopeContext, "it");
        return new PracticesRepository((SdkBridge) scope.c(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null), null, 2);
    }
}

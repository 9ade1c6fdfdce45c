package app.vitals;

import app.disclaimer.SdkBridge;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds a VitalsRepository around the SdkBridge resolved from the scope. The second argument is
 * null-checked but otherwise unused.
 */
public final class VitalsRepositoryDefinition extends Lambda implements Function2<g.b.b.o.a, g.b.b.l.a, VitalsRepository> {
    public static final VitalsRepositoryDefinition INSTANCE = new VitalsRepositoryDefinition();

    public VitalsRepositoryDefinition() {
        super(2);
    }

    @Override
    public VitalsRepository invoke(Object p1, Object p2) {
        g.b.b.o.a scope = (g.b.b.o.a) p1;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter((g.b.b.l.a) p2, "it");
        return new VitalsRepository((SdkBridge) scope.c(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null));
    }
}

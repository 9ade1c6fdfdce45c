package app.medications;

import app.disclaimer.SdkBridge;

import l0.q.b.p;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Produces the MedicationsRepository; its only dependency is the SdkBridge resolved from the same
 * scope.
 */
public final class MedicationsRepositoryDefinition extends Lambda implements p<g.b.b.o.a, g.b.b.l.a, MedicationsRepository> {
    public static final MedicationsRepositoryDefinition INSTANCE = new MedicationsRepositoryDefinition();

    public MedicationsRepositoryDefinition() {
        super(2);
    }

    @Override
    public MedicationsRepository b(g.b.b.o.a scope, g.b.b.l.a scopeContext) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(scopeContext, "it");
        return new MedicationsRepository((SdkBridge) scope.c(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null));
    }
}

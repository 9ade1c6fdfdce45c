package app.valvaTra.patientinfo;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

import app.disclaimer.SdkBridge;
import app.scheduling.AwsdkRepositoryHolder;

/**
 * Builds the AwsdkRepositoryHolder from the SdkBridge resolved by class. PatientsModuleDefinition
 * registers it with the Single kind.
 */
public final class SchedulingRepositoryDefinition extends l0.q.c.k implements l0.q.b.p<g.b.b.o.a, g.b.b.l.a, AwsdkRepositoryHolder> {
    public static final SchedulingRepositoryDefinition INSTANCE = new SchedulingRepositoryDefinition();

    public SchedulingRepositoryDefinition() {
        super(2);
    }

    @Override
    public Object b(Object scope, Object scopeContext) {
        g.b.b.o.a scope2 = (g.b.b.o.a) scope;
        g.b.b.l.a scopeContext2 = (g.b.b.l.a) scopeContext;
        Intrinsics.checkNotNullParameter(scope2, "$receiver");
        Intrinsics.checkNotNullParameter(scopeContext2, "it");
        return new AwsdkRepositoryHolder((SdkBridge) scope2.c(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null));
    }
}

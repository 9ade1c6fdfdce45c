package app.insurance;

import app.disclaimer.SdkBridge;

import l0.q.b.p;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class InsuranceDataSourceDefinition extends Lambda implements p<g.b.b.o.a, g.b.b.l.a, InsuranceRepository> {
    public static final InsuranceDataSourceDefinition INSTANCE = new InsuranceDataSourceDefinition();

    public InsuranceDataSourceDefinition() {
        super(2);
    }

    @Override // l0.q.b.p
    public InsuranceRepository b(g.b.b.o.a scope, g.b.b.l.a parameters) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new InsuranceRepository((SdkBridge) scope.c(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null));
    }
}

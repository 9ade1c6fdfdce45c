package app.disclaimer;

import app.valvaTra.ValvaTraRepository;

import g.b.b.o.a;

import l0.q.b.p;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds a ValvaTraRepository around the SdkBridge that the scope returns for that class.
 */
public final class BridgeFactory extends Lambda implements p<a, g.b.b.l.a, ValvaTraRepository> {
    public static final BridgeFactory INSTANCE = new BridgeFactory();

    public BridgeFactory() {
        super(2);
    }

    @Override // l0.q.b.p
    public final ValvaTraRepository b(a scope, g.b.b.l.a parameters) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new ValvaTraRepository((SdkBridge) scope.c(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null));
    }
}

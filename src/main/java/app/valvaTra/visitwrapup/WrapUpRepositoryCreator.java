package app.valvaTra.visitwrapup;

import kotlin.jvm.internal.Intrinsics;

import app.disclaimer.SdkBridge;

import kotlin.jvm.internal.Reflection;

/**
 * Factory for WrapUpRepository. Its only dependency, SdkBridge, is resolved from the scope on each
 * call.
 */
public final class WrapUpRepositoryCreator extends l0.q.c.k implements l0.q.b.p<g.b.b.o.a, g.b.b.l.a, WrapUpRepository> {
    public static final WrapUpRepositoryCreator INSTANCE = new WrapUpRepositoryCreator();

    @Override
    public Object b(Object receiver, Object parameters) {
        g.b.b.o.a scope = (g.b.b.o.a) receiver;
        g.b.b.l.a it = (g.b.b.l.a) parameters;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        return new WrapUpRepository((SdkBridge) scope.c(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null));
    }

    public WrapUpRepositoryCreator() {
        super(2);
    }
}

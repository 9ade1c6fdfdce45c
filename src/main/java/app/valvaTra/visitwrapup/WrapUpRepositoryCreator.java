package app.valvaTra.visitwrapup;

import app.disclaimer.SdkBridge;

import l0.q.c.s;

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
        l0.q.c.j.e(scope, "$receiver");
        l0.q.c.j.e(it, "it");
        return new WrapUpRepository((SdkBridge) scope.c(s.a(SdkBridge.class), null, null));
    }

    public WrapUpRepositoryCreator() {
        super(2);
    }
}

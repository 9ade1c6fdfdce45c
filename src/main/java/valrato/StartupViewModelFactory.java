package valrato;

import app.disclaimer.SdkBridge;

import l0.q.b.p;
import l0.q.c.j;
import l0.q.c.k;
import l0.q.c.s;

public final class StartupViewModelFactory extends k implements p<g.b.b.o.a, g.b.b.l.a, StartupViewModel> {
    public static final StartupViewModelFactory INSTANCE = new StartupViewModelFactory();

    public StartupViewModelFactory() {
        super(2);
    }

    @Override // l0.q.b.p
    public Object b(Object receiver, Object argument) {
        g.b.b.o.a scope = (g.b.b.o.a) receiver;
        g.b.b.l.a scopeContext = (g.b.b.l.a) argument;
        j.e(scope, "$receiver");
        j.e(scopeContext, "it");
        // Only SdkBridge comes from the scope. Flag 2 makes the constructor create a
        // DefaultDispatcherProvider, so the null passed here is ignored.
        return new StartupViewModel((SdkBridge) scope.c(s.a(SdkBridge.class), null, null), null, 2);
    }
}

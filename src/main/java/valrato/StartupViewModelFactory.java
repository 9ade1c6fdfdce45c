package valrato;

import app.disclaimer.SdkBridge;

import l0.q.b.p;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class StartupViewModelFactory extends Lambda implements p<g.b.b.o.a, g.b.b.l.a, StartupViewModel> {
    public static final StartupViewModelFactory INSTANCE = new StartupViewModelFactory();

    public StartupViewModelFactory() {
        super(2);
    }

    @Override // l0.q.b.p
    public Object b(Object receiver, Object argument) {
        g.b.b.o.a scope = (g.b.b.o.a) receiver;
        g.b.b.l.a scopeContext = (g.b.b.l.a) argument;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(scopeContext, "it");
        // Only SdkBridge comes from the scope. Flag 2 makes the constructor create a
        // DefaultDispatcherProvider, so the null passed here is ignored.
        return new StartupViewModel((SdkBridge) scope.c(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null), null, 2);
    }
}

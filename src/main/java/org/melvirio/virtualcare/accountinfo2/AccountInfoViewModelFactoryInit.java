package org.melvirio.virtualcare.accountinfo2;

import app.disclaimer.SdkBridge;

import l0.q.b.p;
import l0.q.c.j;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds a new AccountInfoViewModel from the SdkBridge resolved in the given scope.
 */
public final class AccountInfoViewModelFactoryInit extends Lambda implements p<g.b.b.o.a, g.b.b.l.a, AccountInfoViewModel> {
    public static final AccountInfoViewModelFactoryInit INSTANCE = new AccountInfoViewModelFactoryInit();

    public AccountInfoViewModelFactoryInit() {
        super(2);
    }

    @Override
    public Object b(Object o, Object o1) {
        g.b.b.o.a scope = (g.b.b.o.a) o;
        // The second argument is used only in the j.e call.
        g.b.b.l.a scopeContext = (g.b.b.l.a) o1;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(scopeContext, "it");
        return new AccountInfoViewModel((SdkBridge) scope.c(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null));
    }
}

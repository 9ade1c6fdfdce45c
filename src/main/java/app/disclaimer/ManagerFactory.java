package app.disclaimer;

import app.accountupdate.UpdateAccountInfoRepository;

import g.b.b.o.a;

import l0.q.b.p;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds an UpdateAccountInfoRepository. It is the only definition registered with the Factory
 * kind.
 */
public final class ManagerFactory extends Lambda implements p<a, g.b.b.l.a, UpdateAccountInfoRepository> {
    public static final ManagerFactory INSTANCE = new ManagerFactory();

    public ManagerFactory() {
        super(2);
    }

    @Override // l0.q.b.p
    public final UpdateAccountInfoRepository b(a scope, g.b.b.l.a parameters) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new UpdateAccountInfoRepository((SdkBridge) scope.c(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null));
    }
}

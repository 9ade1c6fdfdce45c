package app.disclaimer;

import app.accountupdate.UpdateAccountInfoRepository;

import g.b.b.o.a;

import l0.q.b.p;
import l0.q.c.j;
import l0.q.c.k;
import l0.q.c.s;

/**
 * Builds an UpdateAccountInfoRepository. It is the only definition registered with the Factory
 * kind.
 */
public final class ManagerFactory extends k implements p<a, g.b.b.l.a, UpdateAccountInfoRepository> {
    public static final ManagerFactory INSTANCE = new ManagerFactory();

    public ManagerFactory() {
        super(2);
    }

    @Override // l0.q.b.p
    public final UpdateAccountInfoRepository b(a scope, g.b.b.l.a parameters) {
        j.e(scope, "$receiver");
        j.e(parameters, "it");
        return new UpdateAccountInfoRepository((SdkBridge) scope.c(s.a(SdkBridge.class), null, null));
    }
}

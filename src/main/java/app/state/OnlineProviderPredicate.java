package app.state;

import app.providers.ProviderItem;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function form of ProviderPool.isOnline, bound to the pool given at construction.
 */
public final class OnlineProviderPredicate extends l0.q.c.i implements l0.q.b.l<ProviderItem, Boolean> {
    public OnlineProviderPredicate(ProviderPool providerPool) {
        super(1, providerPool, ProviderPool.class, "isOnline", "isOnline(Lorg/melvirio/virtualcare/providers/ProvidersModel;)Z", 0);
    }

    @Override
    public final Boolean d(ProviderItem p1) {
        Intrinsics.checkNotNullParameter(p1, "p1");
        return Boolean.valueOf(((ProviderPool) this.b_4).isOnline(p1));
    }
}

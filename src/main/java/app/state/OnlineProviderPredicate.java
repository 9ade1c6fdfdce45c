package app.state;

import app.providers.ProviderItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Function form of ProviderPool.isOnline, bound to the pool given at construction.
 */
public final class OnlineProviderPredicate extends Lambda<Boolean> implements Function1<ProviderItem, Boolean> {
    // Bound receiver of the reference ProviderPool::isOnline. The decompiled class extended
    // FunctionReferenceImpl(1, providerPool, ProviderPool.class, "isOnline", ...), whose raw
    // supertypes clash with Function1<ProviderItem, Boolean> in Java.
    public final Object receiver;

    public OnlineProviderPredicate(ProviderPool providerPool) {
        super(1);
        this.receiver = providerPool;
    }

    @Override
    public final Boolean invoke(ProviderItem p1) {
        Intrinsics.checkNotNullParameter(p1, "p1");
        return Boolean.valueOf(((ProviderPool) this.receiver).isOnline(p1));
    }
}

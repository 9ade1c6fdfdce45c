package app.guest.waitingroom;

import app.disclaimer.SdkBridge;
import app.util.GuestDelegate;
import app.util.GuestRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds a GuestRepository from the scope's SdkBridge. That object must also implement
 * GuestDelegate, or the cast throws ClassCastException.
 */
public final class GuestRepositoryFactory extends Lambda<GuestRepository> implements Function2<g.b.b.o.a, g.b.b.l.a, GuestRepository> {
    public static final GuestRepositoryFactory INSTANCE = new GuestRepositoryFactory();

    @Override
    public GuestRepository invoke(g.b.b.o.a scope, g.b.b.l.a parameters) {
        return new GuestRepository((GuestDelegate) scope.c(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null));
    }

    public GuestRepositoryFactory() {
        super(2);
    }

}

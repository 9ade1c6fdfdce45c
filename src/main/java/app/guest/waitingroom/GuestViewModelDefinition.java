package app.guest.waitingroom;

import app.util.GuestRepository;
import app.state.DispatcherProvider;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class GuestViewModelDefinition extends Lambda<GuestWaitingRoomViewModel> implements Function2<g.b.b.o.a, g.b.b.l.a, GuestWaitingRoomViewModel> {
    public static final GuestViewModelDefinition INSTANCE = new GuestViewModelDefinition();


    @Override
    public GuestWaitingRoomViewModel invoke(g.b.b.o.a scope, g.b.b.l.a parameters) {
        g.b.b.a koin = scope.f;
        // Must match the qualifier GuestModuleConfig registers the repository's scope under.
        String scopeId = "GuestWaitingRoomScope";

        g.b.b.m.b qualifier = new g.b.b.m.b(scopeId);
        GuestRepository repo;

        g.b.b.o.a guestScope = koin.c(scopeId, qualifier);
        repo = (GuestRepository) guestScope.c(Reflection.getOrCreateKotlinClass(GuestRepository.class), null, null);
        DispatcherProvider dispatcherProvider =
                (DispatcherProvider) scope.c(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null);
         return new
        GuestWaitingRoomViewModel(repo, dispatcherProvider);
    }

    public GuestViewModelDefinition() {
        super(2);
    }
}

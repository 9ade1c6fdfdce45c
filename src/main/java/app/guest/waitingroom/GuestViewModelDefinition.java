/*
 * Creates a waiting-room view model. The repository comes from the named guest scope and the
 * dispatcher provider from the scope the request came from.
 */
package app.guest.waitingroom;

import app.util.GuestRepository;
import app.state.DispatcherProvider;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.Koin;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.scope.Scope;

public final class GuestViewModelDefinition extends Lambda<GuestWaitingRoomViewModel> implements Function2<Scope, DefinitionParameters, GuestWaitingRoomViewModel> {
    public static final GuestViewModelDefinition INSTANCE = new GuestViewModelDefinition();


    @Override
    public GuestWaitingRoomViewModel invoke(Scope scope, DefinitionParameters parameters) {
        Koin koin = scope.getKoin();
        String scopeId = "GuestWaitingRoomScope";

        StringQualifier qualifier = new StringQualifier(scopeId);
        GuestRepository repo;

        // A fixed scope id means getOrCreateScope reuses the same scope instance across calls.
        // Every view model built here therefore shares one scoped repository until that scope is
        // closed.
        Scope guestScope = koin.getOrCreateScope(scopeId, qualifier);
        repo = (GuestRepository) guestScope.get(Reflection.getOrCreateKotlinClass(GuestRepository.class), null, null);
        // Resolved from the requesting scope, not from the guest scope, so it needs no scoped
        // definition.
        DispatcherProvider dispatcherProvider =
                (DispatcherProvider) scope.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null);
         return new
        GuestWaitingRoomViewModel(repo, dispatcherProvider);
    }

    public GuestViewModelDefinition() {
        super(2);
    }
}

/*
 * Acts as the Koin builder for WaitingRoomViewModel. The ValvaTraRepository and DispatcherProvider
 * come from the calling scope. The WaitingRoomRepository comes from the WaitingRoomScope, which is
 * fetched or created by id on each call.
 */
package app.waitingroom;

import app.valvaTra.ValvaTraRepository;
import app.state.DispatcherProvider;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.Koin;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.scope.Scope;

public final class WaitingRoomViewModelDefinition extends Lambda<WaitingRoomViewModel> implements Function2<Scope, DefinitionParameters, WaitingRoomViewModel> {
    public static final WaitingRoomViewModelDefinition instance = new WaitingRoomViewModelDefinition();

    public WaitingRoomViewModelDefinition() {
        super(2);
    }

    @Override
    public WaitingRoomViewModel invoke(Scope o, DefinitionParameters o1) {
        Scope scope = (Scope) o;
        DefinitionParameters it = (DefinitionParameters) o1;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        // The parameters are null-checked only, and nothing is read from them.
        Intrinsics.checkNotNullParameter(it, "it");
        Koin container = scope.getKoin();
        Intrinsics.checkParameterIsNotNull("WaitingRoomScope", "name");
        // Each call uses the same id, so it finds the one existing scope with that id instead of
        // creating another. All view models built here therefore share the repository held in that
        // scope until it is closed.
        Scope waitingRoomScope = container.getOrCreateScope("WaitingRoomScope", new StringQualifier("WaitingRoomScope"));
        // The constructor receives the ValvaTraRepository, then the scoped WaitingRoomRepository,
        // then the DispatcherProvider.
        return new WaitingRoomViewModel((ValvaTraRepository) scope.get(Reflection.getOrCreateKotlinClass(ValvaTraRepository.class), null, null), (WaitingRoomRepository) waitingRoomScope.get(Reflection.getOrCreateKotlinClass(WaitingRoomRepository.class), null, null), (DispatcherProvider) scope.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
    }
}

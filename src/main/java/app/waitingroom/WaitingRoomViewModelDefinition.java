package app.waitingroom;

import app.valvaTra.ValvaTraRepository;
import app.state.DispatcherProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class WaitingRoomViewModelDefinition extends l0.q.c.k implements l0.q.b.p<g.b.b.o.a, g.b.b.l.a, WaitingRoomViewModel> {
    public static final WaitingRoomViewModelDefinition instance = new WaitingRoomViewModelDefinition();

    public WaitingRoomViewModelDefinition() {
        super(2);
    }

    @Override
    public Object b(Object o, Object o1) {
        g.b.b.o.a scope = (g.b.b.o.a) o;
        g.b.b.l.a it = (g.b.b.l.a) o1;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        g.b.b.a container = scope.f;
        Intrinsics.checkParameterIsNotNull("WaitingRoomScope", "name");
        // Both the id and the qualifier name must equal the scope name registered in
        // WaitingRoomModuleDefinition.
        g.b.b.o.a waitingRoomScope = container.c("WaitingRoomScope", new g.b.b.m.b("WaitingRoomScope"));
        // Only the repository comes from the waiting room scope. The other dependencies come from
        // the calling scope.
        return new WaitingRoomViewModel((ValvaTraRepository) scope.c(Reflection.getOrCreateKotlinClass(ValvaTraRepository.class), null, null), (WaitingRoomRepository) waitingRoomScope.c(Reflection.getOrCreateKotlinClass(WaitingRoomRepository.class), null, null), (DispatcherProvider) scope.c(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
    }
}

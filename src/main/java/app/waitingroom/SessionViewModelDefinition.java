package app.waitingroom;

import app.disclaimer.SdkBridge;
import app.valvaTra.ValvaTraRepository;
import app.chat.ui.ChatRepository;
import app.providers.ProviderRepository;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Builds the WaitingRoomRepository. The scope must resolve SdkBridge, ValvaTraRepository,
 * ProviderRepository and ChatRepository. This is the builder registered under WaitingRoomScope.
 */
public final class SessionViewModelDefinition extends l0.q.c.k implements l0.q.b.p<g.b.b.o.a, g.b.b.l.a, WaitingRoomRepository> {
    public static final SessionViewModelDefinition instance = new SessionViewModelDefinition();

    public SessionViewModelDefinition() {
        super(2);
    }

    @Override
    public Object b(Object o, Object o1) {
        g.b.b.o.a scope = (g.b.b.o.a) o;
        g.b.b.l.a it = (g.b.b.l.a) o1;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        return new WaitingRoomRepository((SdkBridge) scope.c(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null), (ValvaTraRepository) scope.c(Reflection.getOrCreateKotlinClass(ValvaTraRepository.class), null, null), (ProviderRepository) scope.c(Reflection.getOrCreateKotlinClass(ProviderRepository.class), null, null), (ChatRepository) scope.c(Reflection.getOrCreateKotlinClass(ChatRepository.class), null, null));
    }
}

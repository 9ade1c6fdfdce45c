package app.waitingroom;

import app.disclaimer.SdkBridge;
import app.valvaTra.ValvaTraRepository;
import app.chat.ui.ChatRepository;
import app.providers.ProviderRepository;

import l0.q.c.j;
import l0.q.c.s;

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
        j.e(scope, "$receiver");
        j.e(it, "it");
        return new WaitingRoomRepository((SdkBridge) scope.c(s.a(SdkBridge.class), null, null), (ValvaTraRepository) scope.c(s.a(ValvaTraRepository.class), null, null), (ProviderRepository) scope.c(s.a(ProviderRepository.class), null, null), (ChatRepository) scope.c(s.a(ChatRepository.class), null, null));
    }
}

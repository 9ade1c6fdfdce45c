package app.waitingroom;

import app.disclaimer.SdkBridge;
import app.valvaTra.ValvaTraRepository;
import app.chat.ui.ChatRepository;

import l0.q.c.j;
import l0.q.c.s;

/**
 * Builds a ChatRepository, not a view model, from the SdkBridge and ValvaTraRepository resolved
 * in the scope.
 */
public final class ValvaTraViewModelDefinition extends l0.q.c.k implements l0.q.b.p<g.b.b.o.a, g.b.b.l.a, ChatRepository> {
    public static final ValvaTraViewModelDefinition instance = new ValvaTraViewModelDefinition();

    public ValvaTraViewModelDefinition() {
        super(2);
    }

    @Override
    public Object b(Object o, Object o1) {
        g.b.b.o.a scope = (g.b.b.o.a) o;
        g.b.b.l.a it = (g.b.b.l.a) o1;
        j.e(scope, "$receiver");
        j.e(it, "it");
        SdkBridge sdkBridge = (SdkBridge) scope.c(s.a(SdkBridge.class), null, null);
        ValvaTraRepository valvaTraRepository = (ValvaTraRepository) scope.c(s.a(ValvaTraRepository.class), null, null);
        return new ChatRepository(null, valvaTraRepository, sdkBridge, 1);
    }
}

package app.waitingroom;

import app.disclaimer.SdkBridge;
import app.valvaTra.ValvaTraRepository;
import app.chat.ui.ChatRepository;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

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
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        SdkBridge sdkBridge = (SdkBridge) scope.c(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null);
        ValvaTraRepository valvaTraRepository = (ValvaTraRepository) scope.c(Reflection.getOrCreateKotlinClass(ValvaTraRepository.class), null, null);
        return new ChatRepository(null, valvaTraRepository, sdkBridge, 1);
    }
}

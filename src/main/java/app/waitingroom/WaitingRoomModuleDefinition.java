package app.waitingroom;

import app.valvaTra.AppExtensionsKt;
import app.chat.ui.ChatRepository;
import app.chat.ui.ChatViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class WaitingRoomModuleDefinition extends l0.q.c.k implements l0.q.b.l<g.b.b.k.a, l0.k> {
    public static final WaitingRoomModuleDefinition INSTANCE = new WaitingRoomModuleDefinition();

    public WaitingRoomModuleDefinition() {
        super(1);
    }

    @Override
    public Object d(Object o) {
        g.b.b.k.a module = (g.b.b.k.a) o;
        Intrinsics.checkNotNullParameter(module, "$receiver");
        // ChatRepository uses the Single kind, with ValvaTraViewModelDefinition as its builder.
        ValvaTraViewModelDefinition valvaTraViewModelDefinition = ValvaTraViewModelDefinition.instance;
        g.b.b.g.b definitionKind = g.b.b.g.b.Single;
        g.b.b.g.a beanDefinition = new g.b.b.g.a<>(null, null, Reflection.getOrCreateKotlinClass(ChatRepository.class));
        beanDefinition.c(valvaTraViewModelDefinition);
        beanDefinition.d(definitionKind);
        module.a(beanDefinition, new g.b.b.g.c(false, false));
        Intrinsics.checkParameterIsNotNull("WaitingRoomScope", "name");
        // This name must match the one WaitingRoomViewModelDefinition uses to look up the scope.
        module.b(new g.b.b.m.b("WaitingRoomScope"), WaitingRoomScopeDefinition.INSTANCE);
        WaitingRoomViewModelDefinition waitingRoomViewModelDefinition = WaitingRoomViewModelDefinition.instance;
        // Both view models below use the Factory kind and are flagged as view models after being
        // added.
        g.b.b.g.b definitionKind2 = g.b.b.g.b.Factory;
        g.b.b.g.a beanDefinition2 = new g.b.b.g.a<>(null, null, Reflection.getOrCreateKotlinClass(WaitingRoomViewModel.class));
        beanDefinition2.c(waitingRoomViewModelDefinition);
        beanDefinition2.d(definitionKind2);
        h0.d.a.a.a.G(false, false, 1, module, beanDefinition2);
        AppExtensionsKt.setIsViewModel(beanDefinition2);
        // ChatViewModel is built by VisitSummaryViewModelDefinition.
        VisitSummaryViewModelDefinition visitSummaryViewModelDefinition = VisitSummaryViewModelDefinition.instance;
        g.b.b.g.a beanDefinition3 = new g.b.b.g.a<>(null, null, Reflection.getOrCreateKotlinClass(ChatViewModel.class));
        beanDefinition3.c(visitSummaryViewModelDefinition);
        beanDefinition3.d(definitionKind2);
        h0.d.a.a.a.G(false, false, 1, module, beanDefinition3);
        AppExtensionsKt.setIsViewModel(beanDefinition3);
        return l0.k.a;
    }
}

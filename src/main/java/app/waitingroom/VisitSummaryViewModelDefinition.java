package app.waitingroom;

import app.chat.ui.ChatRepository;
import app.chat.ui.ChatViewModel;
import app.state.DispatcherProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Builds a ChatViewModel from the ChatRepository and DispatcherProvider resolved in the requesting
 * scope.
 */
public final class VisitSummaryViewModelDefinition extends l0.q.c.k implements l0.q.b.p<g.b.b.o.a, g.b.b.l.a, ChatViewModel> {
    public static final VisitSummaryViewModelDefinition instance = new VisitSummaryViewModelDefinition();

    public VisitSummaryViewModelDefinition() {
        super(2);
    }

    @Override
    public Object b(Object o, Object o1) {
        g.b.b.o.a scope = (g.b.b.o.a) o;
        g.b.b.l.a it = (g.b.b.l.a) o1;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        return new ChatViewModel((ChatRepository) scope.c(Reflection.getOrCreateKotlinClass(ChatRepository.class), null, null), (DispatcherProvider) scope.c(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
    }
}

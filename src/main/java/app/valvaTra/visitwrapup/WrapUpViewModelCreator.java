package app.valvaTra.visitwrapup;

import kotlin.jvm.internal.Intrinsics;

import app.valvaTra.ValvaTraRepository;
import app.state.DispatcherProvider;

import kotlin.jvm.internal.Reflection;

/**
 * Factory for WrapUpViewModel. It resolves the core visit repository, the wrap-up repository and
 * the dispatcher provider from the scope on each call.
 */
public final class WrapUpViewModelCreator extends l0.q.c.k implements l0.q.b.p<g.b.b.o.a, g.b.b.l.a, WrapUpViewModel> {
    public static final WrapUpViewModelCreator INSTANCE = new WrapUpViewModelCreator();

    @Override
    public Object b(Object receiver, Object parameters) {
        g.b.b.o.a scope = (g.b.b.o.a) receiver;
        g.b.b.l.a it = (g.b.b.l.a) parameters;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        return new WrapUpViewModel((ValvaTraRepository) scope.c(Reflection.getOrCreateKotlinClass(ValvaTraRepository.class), null, null),
                (WrapUpRepository) scope.c(Reflection.getOrCreateKotlinClass(WrapUpRepository.class), null, null),
                (DispatcherProvider) scope.c(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
    }

    public WrapUpViewModelCreator() {
        super(2);
    }
}

package app.valvaTra.visitwrapup;

import app.valvaTra.ValvaTraRepository;
import app.state.DispatcherProvider;

import l0.q.c.s;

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
        l0.q.c.j.e(scope, "$receiver");
        l0.q.c.j.e(it, "it");
        return new WrapUpViewModel((ValvaTraRepository) scope.c(s.a(ValvaTraRepository.class), null, null),
                (WrapUpRepository) scope.c(s.a(WrapUpRepository.class), null, null),
                (DispatcherProvider) scope.c(s.a(DispatcherProvider.class), null, null));
    }

    public WrapUpViewModelCreator() {
        super(2);
    }
}

package app.valvaTra.visitwrapup;

import kotlin.jvm.internal.Intrinsics;

import app.valvaTra.ValvaTraRepository;
import app.state.DispatcherProvider;

import g0.o.k0_2;

/**
 * Shares visitWrapUpRepository with the wrap-up observer, which reads visitSummary and the SDK
 * configuration through it.
 */
public final class WrapUpViewModel extends k0_2 {

    public final ValvaTraRepository valvaTraRepository;
    public final WrapUpRepository visitWrapUpRepository;
    public int pendingProviderRating;
    public int pendingVisitRating;
    public boolean ratingsPending;
    public l0.n.f coroutineContext;

    public WrapUpViewModel(ValvaTraRepository valvaTraRepository, WrapUpRepository visitWrapUpRepository, DispatcherProvider dispatcherProvider) {
        super();
        Intrinsics.checkNotNullParameter(valvaTraRepository, "valvaTraRepository");
        Intrinsics.checkNotNullParameter(visitWrapUpRepository, "visitWrapUpRepository");
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        this.valvaTraRepository = valvaTraRepository;
        this.visitWrapUpRepository = visitWrapUpRepository;
        // The main dispatcher is added last, so it overrides any dispatcher already in the base
        // context. Work launched with this context runs on the main dispatcher.
        coroutineContext = g0.h.b.f.A(this).r().plus(dispatcherProvider.getMainDispatcher());
    }
}

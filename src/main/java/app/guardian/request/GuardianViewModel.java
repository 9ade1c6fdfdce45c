package app.guardian.request;

import app.dependent.repository.DependentManagerRepository;
import app.state.DispatcherProvider;

import g0.o.k0_2;

import l0.n.f;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the repository and the coroutine context in which the guardian request job runs; the
 * context includes the provider's main dispatcher.
 */
public final class GuardianViewModel extends k0_2 {
    public final DependentManagerRepository repository;
    public f coroutineContext;

    public GuardianViewModel(DependentManagerRepository dependentManagerRepository,
                             DispatcherProvider dispatcherProvider) {
        Intrinsics.checkNotNullParameter(dependentManagerRepository, "dependentManagerRepository");
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");

        this.repository = dependentManagerRepository;
        this.coroutineContext = g0.h.b.f.A(this).r().plus(dispatcherProvider.getMainDispatcher());
    }

}

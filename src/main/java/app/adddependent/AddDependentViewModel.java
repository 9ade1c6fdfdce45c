package app.adddependent;

import app.dependent.repository.DependentManagerRepository;
import app.state.DispatcherProvider;

import g0.o.k0_2;

import l0.n.f;
import kotlin.jvm.internal.Intrinsics;

public final class AddDependentViewModel extends k0_2{

    public f coroutineScope;


    public final DependentManagerRepository dependentManagerRepository;

    public AddDependentViewModel(
            DependentManagerRepository dependentManagerRepository
            ,DispatcherProvider dispatcherProvider
          ){
        Intrinsics.checkNotNullParameter(dependentManagerRepository, "dependentManagerRepository");
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        this.dependentManagerRepository=dependentManagerRepository;
        // Adds the provider's main dispatcher to the context taken from this view model, so the
        // dispatcher is chosen by DispatcherProvider and not fixed here.
        this.coroutineScope = g0.h.b.f.A(this).r().plus(dispatcherProvider.getMainDispatcher());
}
}

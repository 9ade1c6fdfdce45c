package app.allergy;

import app.valvaTra.ValvaTraRepository;
import app.state.DispatcherProvider;

import g0.o.k0_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * AllergiesFragment's load and save coroutines read scope and both repositories from this view
 * model.
 */
public final class AllergiesViewModel extends k0_2 {
    public final AllergiesRepository allergiesRepository;
    public final ValvaTraRepository valvaTraRepository;
    public final l0.n.f scope;

    public AllergiesViewModel(ValvaTraRepository valvaTraRepository, AllergiesRepository allergiesRepository, DispatcherProvider dispatcherProvider) {
        Intrinsics.checkNotNullParameter(valvaTraRepository, "valvaTraRepository");
        Intrinsics.checkNotNullParameter(allergiesRepository, "allergiesRepository");
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        this.valvaTraRepository = valvaTraRepository;
        this.allergiesRepository = allergiesRepository;
        // The main dispatcher is added here, so loads and saves started with this scope begin on
        // the main thread.
        this.scope = g0.h.b.f.A(this).r().plus(dispatcherProvider.getMainDispatcher());
    }
}

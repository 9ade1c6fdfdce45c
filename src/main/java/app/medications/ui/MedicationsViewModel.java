package app.medications.ui;

import app.valvaTra.ValvaTraRepository;
import app.medications.MedicationsRepository;
import app.state.DispatcherProvider;

import g0.o.k0_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the repositories for the medications screen. The submit listener reads valvaTraRepository
 * from here to pick the next step.
 */
public final class MedicationsViewModel extends k0_2 {
    public final ValvaTraRepository valvaTraRepository;
    public final l0.n.f coroutineContext;
    public final MedicationsRepository medicationsRepository;

    public MedicationsViewModel(ValvaTraRepository valvaTraRepository, MedicationsRepository medicationsRepository, DispatcherProvider dispatcherProvider) {
        Intrinsics.checkNotNullParameter(valvaTraRepository, "valvaTraRepository");
        Intrinsics.checkNotNullParameter(medicationsRepository, "medicationsRepository");
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        this.valvaTraRepository = valvaTraRepository;
        this.medicationsRepository = medicationsRepository;
        // The provider's main dispatcher is added last, so work started with this context uses
        // that dispatcher.
        this.coroutineContext = g0.h.b.f.A(this).r().plus(dispatcherProvider.getMainDispatcher());
    }
}

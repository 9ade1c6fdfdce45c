package app.medicalconditions;

import app.valvaTra.ValvaTraRepository;
import app.state.DispatcherProvider;

import g0.o.k0_2;

import kotlin.jvm.internal.Intrinsics;

public final class ConditionsViewModel extends k0_2 {
  public final ValvaTraRepository valvaTraRepository;
  public final ConditionsRepository conditionsRepository;
  public final l0.n.f coroutineContext;

  public ConditionsViewModel(ValvaTraRepository valvaTraRepository2, ConditionsRepository conditionsRepository2, DispatcherProvider dispatcherProvider) {
    Intrinsics.checkNotNullParameter(valvaTraRepository2, "valvaTraRepository");
    Intrinsics.checkNotNullParameter(conditionsRepository2, "conditionsRepository");
    Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
    this.valvaTraRepository = valvaTraRepository2;
    this.conditionsRepository = conditionsRepository2;
    // Computed once in the constructor and reused by every submit started from
    // ConfirmConditionsClickListener. The dispatcher part comes from dispatcherProvider.
    this.coroutineContext = g0.h.b.f.A(this).r().plus(dispatcherProvider.getMainDispatcher());
  }
}

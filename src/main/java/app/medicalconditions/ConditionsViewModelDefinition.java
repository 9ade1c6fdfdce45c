package app.medicalconditions;

import app.valvaTra.ValvaTraRepository;
import app.state.DispatcherProvider;

import l0.q.b.p;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ConditionsViewModelDefinition extends l0.q.c.k implements p<g.b.b.o.a, g.b.b.l.a, ConditionsViewModel> {
  public static final ConditionsViewModelDefinition instance = new ConditionsViewModelDefinition();

  public ConditionsViewModelDefinition() {
    super(2);
  }

  @Override
  public Object b(Object receiver, Object parameters) {
    g.b.b.o.a scope = (g.b.b.o.a) receiver;
    g.b.b.l.a it = (g.b.b.l.a) parameters;
    Intrinsics.checkNotNullParameter(scope, "$receiver");
    Intrinsics.checkNotNullParameter(it, "it");
    // The parameters are not read. All three constructor arguments come from the scope by class,
    // so each must be declared there.
    return new ConditionsViewModel((ValvaTraRepository) scope.c(Reflection.getOrCreateKotlinClass(ValvaTraRepository.class), null, null), (ConditionsRepository) scope.c(Reflection.getOrCreateKotlinClass(ConditionsRepository.class), null, null), (DispatcherProvider) scope.c(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
  }
}

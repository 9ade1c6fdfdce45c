package app.allergy;

import app.valvaTra.ValvaTraRepository;
import app.state.DispatcherProvider;

import l0.q.b.p;
import kotlin.jvm.internal.Intrinsics;
import l0.q.c.s;

/**
 * Builds each AllergiesViewModel from the scope's registered dependencies. The parameters are
 * checked but not used.
 */
public final class AllergiesViewModelFactory extends l0.q.c.k implements p<g.b.b.o.a,g.b.b.l.a,AllergiesViewModel> {
  public static final AllergiesViewModelFactory instance = new AllergiesViewModelFactory();

  public AllergiesViewModelFactory() {
    super(2);
  }

  @Override // l0.q.b.p
  public Object b(Object obj, Object obj2) {
    g.b.b.o.a scope = (g.b.b.o.a)obj;
    g.b.b.l.a parameters = (g.b.b.l.a)obj2;
    Intrinsics.checkNotNullParameter(scope, "$receiver");
    Intrinsics.checkNotNullParameter(parameters, "it");
    // The argument order must match the constructor: core repository, then allergies repository,
    // then dispatcher provider.
    return new AllergiesViewModel((ValvaTraRepository)scope.c(Reflection.getOrCreateKotlinClass(ValvaTraRepository.class), null, null),(AllergiesRepository)scope.c(Reflection.getOrCreateKotlinClass(AllergiesRepository.class), null, null),(DispatcherProvider)scope.c(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
  }
}

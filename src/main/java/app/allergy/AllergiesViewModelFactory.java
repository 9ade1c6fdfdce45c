package app.allergy;

import app.valvaTra.ValvaTraRepository;
import app.state.DispatcherProvider;

import l0.q.b.p;
import l0.q.c.j;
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
    j.e(scope, "$receiver");
    j.e(parameters, "it");
    // The argument order must match the constructor: core repository, then allergies repository,
    // then dispatcher provider.
    return new AllergiesViewModel((ValvaTraRepository)scope.c(s.a(ValvaTraRepository.class), null, null),(AllergiesRepository)scope.c(s.a(AllergiesRepository.class), null, null),(DispatcherProvider)scope.c(s.a(DispatcherProvider.class), null, null));
  }
}

package app.accountupdate;

import app.disclaimer.SdkBridge;
import app.auth.AuthenticationRepository;
import app.state.DispatcherProvider;

import l0.q.b.p;
import l0.q.c.j;
import l0.q.c.s;

/**
 * Dependency definition that builds UpdateAccountInfoViewModel from four dependencies resolved in
 * the receiving scope.
 */
public final class UpdateAccountInfoViewModelDefinition extends l0.q.c.k implements p<g.b.b.o.a, g.b.b.l.a, UpdateAccountInfoViewModel> {
  public static final UpdateAccountInfoViewModelDefinition instance = new UpdateAccountInfoViewModelDefinition();

  @Override
  public Object b(Object receiver, Object parameters) {
    g.b.b.o.a scope = (g.b.b.o.a) receiver;
    g.b.b.l.a it = (g.b.b.l.a) parameters;
    j.e(scope, "$receiver");
    j.e(it, "it");
    // Each dependency is looked up by class alone, with no qualifier.
    return new UpdateAccountInfoViewModel((SdkBridge)scope.c(s.a(SdkBridge.class), null, null), (AuthenticationRepository)scope.c(s.a(AuthenticationRepository.class), null, null),
        (UpdateAccountInfoRepository)scope.c(s.a(UpdateAccountInfoRepository.class), null, null), (DispatcherProvider)scope.c(s.a(DispatcherProvider.class), null, null));
  }

  public UpdateAccountInfoViewModelDefinition() {
    // The definition takes two arguments, the scope and its parameters. The parameters are not
    // used.
    super(2);
  }
}

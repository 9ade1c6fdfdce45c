package app.accountupdate;

import app.disclaimer.SdkBridge;
import app.auth.AuthenticationRepository;
import app.state.DispatcherProvider;

import l0.q.b.p;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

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
    Intrinsics.checkNotNullParameter(scope, "$receiver");
    Intrinsics.checkNotNullParameter(it, "it");
    // Each dependency is looked up by class alone, with no qualifier.
    return new UpdateAccountInfoViewModel((SdkBridge)scope.c(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null), (AuthenticationRepository)scope.c(Reflection.getOrCreateKotlinClass(AuthenticationRepository.class), null, null),
        (UpdateAccountInfoRepository)scope.c(Reflection.getOrCreateKotlinClass(UpdateAccountInfoRepository.class), null, null), (DispatcherProvider)scope.c(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
  }

  public UpdateAccountInfoViewModelDefinition() {
    // The definition takes two arguments, the scope and its parameters. The parameters are not
    // used.
    super(2);
  }
}

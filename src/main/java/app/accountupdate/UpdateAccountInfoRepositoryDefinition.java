package app.accountupdate;

import app.disclaimer.SdkBridge;
import app.account.update.UpdateAccountViewModel;
import app.state.DispatcherProvider;

import l0.q.b.p;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Builds an UpdateAccountViewModel from the update repository, the SDK bridge and the dispatcher
 * provider. The parameters argument is unused.
 */
public final class UpdateAccountInfoRepositoryDefinition extends l0.q.c.k implements p<g.b.b.o.a, g.b.b.l.a, UpdateAccountViewModel> {
  public static final UpdateAccountInfoRepositoryDefinition instance = new UpdateAccountInfoRepositoryDefinition();

  @Override
  public Object b(Object receiver, Object parameters) {
    g.b.b.o.a scope = (g.b.b.o.a) receiver;
    g.b.b.l.a it = (g.b.b.l.a) parameters;
    Intrinsics.checkNotNullParameter(scope, "$receiver");
    Intrinsics.checkNotNullParameter(it, "it");
    return new UpdateAccountViewModel((UpdateAccountInfoRepository)scope.c(Reflection.getOrCreateKotlinClass(UpdateAccountInfoRepository.class), null, null), (SdkBridge)scope.c(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null),
        (DispatcherProvider)scope.c(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
  }

  public UpdateAccountInfoRepositoryDefinition() {
    super(2);
  }
}

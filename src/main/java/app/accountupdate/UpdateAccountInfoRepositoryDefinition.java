/*
 * Koin factory lambda that builds an UpdateAccountViewModel from an UpdateAccountInfoRepository,
 * an SdkBridge and a DispatcherProvider, each resolved by type from the calling scope with no
 * qualifier.
 */
package app.accountupdate;

import app.disclaimer.SdkBridge;
import app.account.update.UpdateAccountViewModel;
import app.state.DispatcherProvider;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class UpdateAccountInfoRepositoryDefinition extends Lambda<UpdateAccountViewModel> implements Function2<Scope, DefinitionParameters, UpdateAccountViewModel> {
  public static final UpdateAccountInfoRepositoryDefinition instance = new UpdateAccountInfoRepositoryDefinition();

  @Override
  public UpdateAccountViewModel invoke(Scope receiver, DefinitionParameters parameters) {
    Scope scope = receiver;
    DefinitionParameters it = parameters;
    Intrinsics.checkNotNullParameter(scope, "$receiver");
    Intrinsics.checkNotNullParameter(it, "it");
    // Arguments are resolved in constructor order, and each invoke asks the scope again. If any of
    // the three types has no definition, scope.get fails and no instance is built.
    return new UpdateAccountViewModel((UpdateAccountInfoRepository)scope.get(Reflection.getOrCreateKotlinClass(UpdateAccountInfoRepository.class), null, null), (SdkBridge)scope.get(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null),
        (DispatcherProvider)scope.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
  }

  public UpdateAccountInfoRepositoryDefinition() {
    super(2);
  }
}

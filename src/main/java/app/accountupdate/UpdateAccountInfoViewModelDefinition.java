/*
 * Koin factory lambda that builds UpdateAccountInfoViewModel by resolving SdkBridge,
 * AuthenticationRepository, UpdateAccountInfoRepository and DispatcherProvider from the calling
 * scope, by type and without qualifiers.
 */
package app.accountupdate;

import app.disclaimer.SdkBridge;
import app.auth.AuthenticationRepository;
import app.state.DispatcherProvider;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class UpdateAccountInfoViewModelDefinition extends Lambda<UpdateAccountInfoViewModel> implements Function2<Scope, DefinitionParameters, UpdateAccountInfoViewModel> {
  public static final UpdateAccountInfoViewModelDefinition instance = new UpdateAccountInfoViewModelDefinition();

  @Override
  public UpdateAccountInfoViewModel invoke(Scope receiver, DefinitionParameters parameters) {
    Scope scope = receiver;
    DefinitionParameters it = parameters;
    Intrinsics.checkNotNullParameter(scope, "$receiver");
    Intrinsics.checkNotNullParameter(it, "it");
    // Argument order must match the constructor: SdkBridge, AuthenticationRepository,
    // UpdateAccountInfoRepository, DispatcherProvider. A missing definition for any of them makes
    // scope.get fail before the constructor runs, and the constructor's null checks reject any
    // null result.
    return new UpdateAccountInfoViewModel((SdkBridge)scope.get(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null), (AuthenticationRepository)scope.get(Reflection.getOrCreateKotlinClass(AuthenticationRepository.class), null, null),
        (UpdateAccountInfoRepository)scope.get(Reflection.getOrCreateKotlinClass(UpdateAccountInfoRepository.class), null, null), (DispatcherProvider)scope.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
  }

  public UpdateAccountInfoViewModelDefinition() {
    super(2);
  }
}

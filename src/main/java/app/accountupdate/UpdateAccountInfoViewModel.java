package app.accountupdate;

import androidx.lifecycle.LiveData;

import app.disclaimer.SdkBridge;
import app.auth.AuthenticationRepository;
import app.state.DispatcherProvider;

import g0.o.k0_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the SDK bridge and the repositories used by the account-update screens, and re-exposes the
 * repository's update result.
 */
public final class UpdateAccountInfoViewModel extends k0_2 {
  public final SdkBridge awsdkRepository;

  public final AuthenticationRepository authenticationRepository;

  public final UpdateAccountInfoRepository updateAccountInfoRepository;

  public final LiveData<l0.f<l0.k>> updateResult;

  public l0.n.f coroutineContext;

  public final h0.b.a.f.v.f getAccountInfo() {
    return this.awsdkRepository.getConsumer();
  }

  public UpdateAccountInfoViewModel(SdkBridge awsdkRepository, AuthenticationRepository authenticationRepository, UpdateAccountInfoRepository updateAccountInfoRepository, DispatcherProvider dispatcherProvider) {
    Intrinsics.checkNotNullParameter(awsdkRepository, "awsdkRepository");
    Intrinsics.checkNotNullParameter(authenticationRepository, "authenticationRepository");
    Intrinsics.checkNotNullParameter(updateAccountInfoRepository, "updateAccountInfoRepository");
    Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
    this.awsdkRepository = awsdkRepository;
    this.authenticationRepository = authenticationRepository;
    this.updateAccountInfoRepository = updateAccountInfoRepository;
    // This is the repository's own LiveData reference, so results the repository posts reach every
    // observer of this view model.
    this.updateResult = this.updateAccountInfoRepository.updateResult;
    // Combines a context derived from this view model with the provider's main dispatcher. The
    // field is mutable.
    this.coroutineContext = g0.h.b.f.A(this).r().plus(dispatcherProvider.getMainDispatcher());
  }
}

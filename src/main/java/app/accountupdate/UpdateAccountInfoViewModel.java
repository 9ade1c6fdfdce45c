/*
 * ViewModel that gives account-update screens the SdkBridge, AuthenticationRepository and
 * UpdateAccountInfoRepository, plus the dispatchers for running work. Its updateResult is the
 * repository's own LiveData object, so values the repository posts reach observers such as
 * UpdateAccountInfoObserver directly.
 */
package app.accountupdate;

import androidx.lifecycle.LiveData;

import app.disclaimer.SdkBridge;
import app.auth.AuthenticationRepository;
import app.state.DispatcherProvider;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateAccountInfoViewModel extends ViewModel {
  public final SdkBridge awsdkRepository;

  public final AuthenticationRepository authenticationRepository;

  public final UpdateAccountInfoRepository updateAccountInfoRepository;

  public final LiveData<Result<Unit>> updateResult;

  public CoroutineContext coroutineContext;

  public final CoroutineDispatcher ioDispatcher;

  /**
   * Reads the current consumer straight from SdkBridge on each call; nothing is cached here.
   */
  public final app.consumer.ConsumerMember getAccountInfo() {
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
    // Must come after updateAccountInfoRepository is assigned, since it reads that field.
    this.updateResult = this.updateAccountInfoRepository.updateResult;
    this.ioDispatcher = dispatcherProvider.getIoDispatcher();
    // Adding the main dispatcher replaces only the dispatcher in viewModelScope's context and
    // keeps its Job. Coroutines launched with this context run on main and are cancelled when the
    // ViewModel is cleared.
    this.coroutineContext = ViewModelKt.getViewModelScope(this).getCoroutineContext().plus(dispatcherProvider.getMainDispatcher());
  }
}

/*
 * Holds the repositories the provider flow screens share, plus loading and refreshing flags that
 * start as false. Its coroutine context joins the view model's own scope with the injected main
 * dispatcher. Work launched with that context is therefore cancelled when the view model is
 * cleared and runs on the main dispatcher.
 */
package app.providers;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.disclaimer.SdkBridge;
import app.valvaTra.ValvaTraRepository;
import app.valvaTra.VisitRepositories;
import app.practices.PracticesRepository;
import app.state.DispatcherProvider;

import kotlin.coroutines.CoroutineContext;

public final class ProvidersFlowViewModel extends ViewModel {

  public final SdkBridge awsdkRepository;
  public final PracticesRepository practicesRepository;
  public final ProviderRepository providerRepository;
  public final ValvaTraRepository valvaTraRepository;
  public final VisitRepositories speedPassRepository;
  // state
  public boolean isLoading = false;
  public boolean isRefreshing = false;
  // coroutines
  public CoroutineContext coroutineContext;

  public ProvidersFlowViewModel(
      SdkBridge awsdkRepository,
      PracticesRepository practicesRepository,
      ProviderRepository providerRepository,
      ValvaTraRepository valvaTraRepository,
      VisitRepositories speedPassRepository,
      DispatcherProvider dispatcherProvider
  ) {
    this.awsdkRepository = awsdkRepository;
    this.practicesRepository = practicesRepository;
    this.providerRepository = providerRepository;
    this.valvaTraRepository = valvaTraRepository;
    this.speedPassRepository = speedPassRepository;
    // plus replaces the scope's dispatcher with the injected main one but keeps the scope's Job,
    // which ties cancellation to the view model's lifetime.
    this.coroutineContext = ViewModelKt.getViewModelScope(this).getCoroutineContext().plus(dispatcherProvider.getMainDispatcher());
  }
}

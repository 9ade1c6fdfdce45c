/*
 * View model holding the visit repository, the conditions repository and a coroutine context made
 * from the view model scope's context plus the provider's main dispatcher.
 */
package app.medicalconditions;

import app.valvaTra.ValvaTraRepository;
import app.state.DispatcherProvider;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.CoroutineContext;
import androidx.lifecycle.ViewModelKt;

public final class ConditionsViewModel extends ViewModel {
  public final ValvaTraRepository valvaTraRepository;
  public final ConditionsRepository conditionsRepository;
  public final CoroutineContext coroutineContext;

  public ConditionsViewModel(ValvaTraRepository valvaTraRepository2, ConditionsRepository conditionsRepository2, DispatcherProvider dispatcherProvider) {
    Intrinsics.checkNotNullParameter(valvaTraRepository2, "valvaTraRepository");
    Intrinsics.checkNotNullParameter(conditionsRepository2, "conditionsRepository");
    Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
    this.valvaTraRepository = valvaTraRepository2;
    this.conditionsRepository = conditionsRepository2;
    // Built once at construction: the job comes from viewModelScope, so work started with this
    // context is cancelled when the view model is cleared, and the added main dispatcher replaces
    // any dispatcher already in the scope's context.
    this.coroutineContext = ViewModelKt.getViewModelScope(this).getCoroutineContext().plus(dispatcherProvider.getMainDispatcher());
  }
}

/*
 * Holds the repository and the coroutine context that GuardianRequestClickListener uses to run
 * guardian-access requests.
 */
package app.guardian.request;

import app.dependent.repository.DependentManagerRepository;
import app.state.DispatcherProvider;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.CoroutineContext;
import androidx.lifecycle.ViewModelKt;

public final class GuardianViewModel extends ViewModel {
    public final DependentManagerRepository repository;
    public CoroutineContext coroutineContext;

    public GuardianViewModel(DependentManagerRepository dependentManagerRepository,
                             DispatcherProvider dispatcherProvider) {
        Intrinsics.checkNotNullParameter(dependentManagerRepository, "dependentManagerRepository");
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");

        this.repository = dependentManagerRepository;
        // Combines the viewModelScope context with the provider's main dispatcher, which replaces
        // the scope's own dispatcher; work started on this context is cancelled when the scope is
        // cancelled as the view model is cleared.
        this.coroutineContext = ViewModelKt.getViewModelScope(this).getCoroutineContext().plus(dispatcherProvider.getMainDispatcher());
    }

}

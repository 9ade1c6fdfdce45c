/*
 * View model for the welcome screen that pairs a WelcomeRepository with a coroutine context;
 * ContinueClickListener runs guest initialization in that context.
 */
package app.sdk;

import app.state.DispatcherProvider;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class WelcomeViewModel extends ViewModel {
    public final WelcomeRepository repository;
    public CoroutineContext coroutineContext;

    public WelcomeViewModel(WelcomeRepository welcomeRepository, DispatcherProvider dispatcherProvider) {
        Intrinsics.checkNotNullParameter(welcomeRepository, "welcomeRepository");
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        this.repository = welcomeRepository;
        // The main dispatcher is added to viewModelScope's context, which keeps its Job, so work
        // launched there stops when the view model is cleared.
        this.coroutineContext = ViewModelKt.getViewModelScope(this).getCoroutineContext().plus(dispatcherProvider.getMainDispatcher());
    }
}

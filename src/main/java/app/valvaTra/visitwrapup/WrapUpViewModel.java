/*
 * Holds the wrap-up screen's state and dependencies: the two repositories, the rating values and
 * flag kept for the screen, and a coroutine context for the work the screen starts.
 */
package app.valvaTra.visitwrapup;

import kotlin.jvm.internal.Intrinsics;

import app.valvaTra.ValvaTraRepository;
import app.state.DispatcherProvider;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.CoroutineContext;

public final class WrapUpViewModel extends ViewModel {

    public final ValvaTraRepository valvaTraRepository;
    public final WrapUpRepository visitWrapUpRepository;
    public int pendingProviderRating;
    public int pendingVisitRating;
    public boolean ratingsPending;
    public CoroutineContext coroutineContext;

    public WrapUpViewModel(ValvaTraRepository valvaTraRepository, WrapUpRepository visitWrapUpRepository, DispatcherProvider dispatcherProvider) {
        super();
        Intrinsics.checkNotNullParameter(valvaTraRepository, "valvaTraRepository");
        Intrinsics.checkNotNullParameter(visitWrapUpRepository, "visitWrapUpRepository");
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        this.valvaTraRepository = valvaTraRepository;
        this.visitWrapUpRepository = visitWrapUpRepository;
        // Adding the main dispatcher replaces the dispatcher element of viewModelScope's context.
        // Work in this context therefore runs on the provided main dispatcher but still carries
        // viewModelScope's job, which is cancelled when the view model is cleared.
        coroutineContext = ViewModelKt.getViewModelScope(this).getCoroutineContext().plus(dispatcherProvider.getMainDispatcher());
    }
}

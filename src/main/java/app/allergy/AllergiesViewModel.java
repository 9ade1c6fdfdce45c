/*
 * Holds the two repositories the allergies screen needs and the coroutine context its loads and
 * submits run in.
 */
package app.allergy;

import app.valvaTra.ValvaTraRepository;
import app.state.DispatcherProvider;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class AllergiesViewModel extends ViewModel {
    public final AllergiesRepository allergiesRepository;
    public final ValvaTraRepository valvaTraRepository;
    public final CoroutineContext scope;

    public AllergiesViewModel(ValvaTraRepository valvaTraRepository, AllergiesRepository allergiesRepository, DispatcherProvider dispatcherProvider) {
        Intrinsics.checkNotNullParameter(valvaTraRepository, "valvaTraRepository");
        Intrinsics.checkNotNullParameter(allergiesRepository, "allergiesRepository");
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        this.valvaTraRepository = valvaTraRepository;
        this.allergiesRepository = allergiesRepository;
        // Adds the provider's main dispatcher to the view-model scope's context. Work launched
        // with it runs on that dispatcher and is cancelled when the view model is cleared.
        this.scope = ViewModelKt.getViewModelScope(this).getCoroutineContext().plus(dispatcherProvider.getMainDispatcher());
    }
}

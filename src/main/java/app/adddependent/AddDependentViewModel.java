/*
 * Holds the repository used by the add-dependent screen and builds one coroutine context from the
 * view model's lifecycle-bound scope combined with the provider's main dispatcher.
 */
package app.adddependent;

import app.dependent.repository.DependentManagerRepository;
import app.state.DispatcherProvider;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class AddDependentViewModel extends ViewModel{

    public CoroutineContext coroutineScope;


    public final DependentManagerRepository dependentManagerRepository;

    public AddDependentViewModel(
            DependentManagerRepository dependentManagerRepository
            ,DispatcherProvider dispatcherProvider
          ){
        Intrinsics.checkNotNullParameter(dependentManagerRepository, "dependentManagerRepository");
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        this.dependentManagerRepository=dependentManagerRepository;
        // CoroutineContext.plus lets the right-hand element win, so the main dispatcher replaces
        // the scope's own dispatcher while the scope's Job, cancelled when the view model is
        // cleared, is kept.
        this.coroutineScope = ViewModelKt.getViewModelScope(this).getCoroutineContext().plus(dispatcherProvider.getMainDispatcher());
}
}

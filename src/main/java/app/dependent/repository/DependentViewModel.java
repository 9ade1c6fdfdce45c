/*
 * Loads dependents through the repository as LiveData. The work runs in a context built from the
 * view-model scope's context plus the main dispatcher taken from the provider. The manager is read
 * from the repository once, at construction, so later changes to the repository's currentManager
 * are not seen by this view model.
 */
package app.dependent.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.state.DispatcherProvider;

import java.util.List;

import kotlin.Result;
import kotlin.coroutines.CoroutineContext;

import org.melvirio.virtualcare.dependentInfo.DependentModel;

/**
 * View model for loading dependents
 */
public final class DependentViewModel extends ViewModel {
    public CoroutineContext coroutineContext;
    public final DependentManagerRepository repository;
    public final app.consumer.RequestContext manager;

    public final LiveData<Result<List<DependentModel>>> loadDependents() {
        DependentManagerRepository repository = this.repository;
        CoroutineContext context = this.coroutineContext;
        // Each call builds a new LiveData and runs getDependents again; the builder's 5000 ms
        // timeout cancels the block if it has no observers for that long.
        return CoroutineLiveDataKt.liveData(context, 5000L, (scope, cont) -> GetDependentsSuspendLambdaKt.getDependents(repository, scope, true, cont));
    }

    public DependentViewModel(DependentManagerRepository dependentManagerRepository, DispatcherProvider dispatcherProvider) {
        this.repository = dependentManagerRepository;
        this.coroutineContext = ViewModelKt.getViewModelScope(this).getCoroutineContext().plus(dispatcherProvider.getMainDispatcher());
        this.manager = dependentManagerRepository.currentManager;
    }
}

package app.login.recover;

import app.state.DispatcherProvider;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.CoroutineContext;

public final class RecoverLoginViewModel extends ViewModel {
    public final RecoverLoginRepository recoverLoginRepository;
    public CoroutineContext coroutineContext;

    public RecoverLoginViewModel(RecoverLoginRepository recoverLoginRepository, DispatcherProvider dispatcherProvider) {
        super();
        this.recoverLoginRepository = recoverLoginRepository;
        // Combines the viewModelScope context with the provider's main dispatcher for blocks
        // launched from the submit listeners.
        coroutineContext = ViewModelKt.getViewModelScope(this).getCoroutineContext().plus(dispatcherProvider.getMainDispatcher());
    }
}

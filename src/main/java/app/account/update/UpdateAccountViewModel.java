package app.account.update;

import androidx.lifecycle.ViewModel;

import app.disclaimer.SdkBridge;
import app.accountupdate.UpdateAccountInfoRepository;
import app.state.DispatcherProvider;

import kotlin.coroutines.CoroutineContext;
import androidx.lifecycle.ViewModelKt;

public final class UpdateAccountViewModel extends ViewModel {
    public final UpdateAccountInfoRepository updateAccountInfoRepository;
    public final SdkBridge awsdkRepository;
    public CoroutineContext coroutineContext;

    public UpdateAccountViewModel(UpdateAccountInfoRepository updateAccountInfoRepository, SdkBridge awsdkRepository,
            DispatcherProvider dispatcherProvider) {
        this.updateAccountInfoRepository = updateAccountInfoRepository;
        this.awsdkRepository = awsdkRepository;
        // CoroutineContext.plus replaces an element with the same key, so the main dispatcher
        // overrides any dispatcher already in the context from ViewModelKt.getViewModelScope(this).
        coroutineContext = ViewModelKt.getViewModelScope(this).getCoroutineContext().plus(dispatcherProvider.getMainDispatcher());
    }
}

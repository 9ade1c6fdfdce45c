/*
 * Holds an SdkBridge for a view model and a coroutine context that runs on the main dispatcher
 * from DispatcherProvider while staying tied to this view model's lifetime.
 */
package app.about;

import app.disclaimer.SdkBridge;
import app.state.DispatcherProvider;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class AwsdkViewModel extends ViewModel {
    public final SdkBridge awsdkRepository;
    public CoroutineContext coroutineContext;

    public AwsdkViewModel(SdkBridge sdkBridge, DispatcherProvider dispatcherProvider) {
        Intrinsics.checkNotNullParameter(sdkBridge, "awsdkRepository");
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        this.awsdkRepository = sdkBridge;
        // Adding the dispatcher to viewModelScope's context keeps that scope's Job, so work
        // started in this context is cancelled when the view model is cleared.
        this.coroutineContext = ViewModelKt.getViewModelScope(this).getCoroutineContext().plus(dispatcherProvider.getMainDispatcher());
    }
}

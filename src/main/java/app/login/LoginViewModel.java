/*
 * View model holding what the login screens need for their work: the authentication repository,
 * the SDK bridge used for disclaimers, and a coroutine context tied to this view model's scope.
 * Callers read these fields directly and pass the context to the liveData builders they start.
 */
package app.login;

import app.disclaimer.SdkBridge;
import app.auth.AuthenticationRepository;
import app.state.DispatcherProvider;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class LoginViewModel extends ViewModel {
    public final AuthenticationRepository authenticationRepository;
    public final SdkBridge awsdkRepository;
    /**
     * Not final, so it can be replaced after construction; the constructor sets it once.
     */
    public CoroutineContext coroutineContext;

    public LoginViewModel(AuthenticationRepository authenticationRepository2, SdkBridge sdkBridge, DispatcherProvider dispatcherProvider) {
        Intrinsics.checkNotNullParameter(authenticationRepository2, "authenticationRepository");
        Intrinsics.checkNotNullParameter(sdkBridge, "awsdkRepository");
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        this.authenticationRepository = authenticationRepository2;
        this.awsdkRepository = sdkBridge;
        // Combines the value from ViewModelKt.getViewModelScope(this).getCoroutineContext() with the
        // main dispatcher. authenticate, OutstandingDisclaimerFlow and AcceptDisclaimerCoroutine all
        // receive it.
        this.coroutineContext = ViewModelKt.getViewModelScope(this).getCoroutineContext().plus(dispatcherProvider.getMainDispatcher());
    }
}

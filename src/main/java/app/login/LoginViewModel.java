package app.login;

import app.disclaimer.SdkBridge;
import app.auth.AuthenticationRepository;
import app.state.DispatcherProvider;

import g0.o.k0_2;

import kotlin.jvm.internal.Intrinsics;

public final class LoginViewModel extends k0_2 {
    public final AuthenticationRepository authenticationRepository;
    public final SdkBridge awsdkRepository;
    /**
     * Not final; its value is set once in the constructor.
     */
    public l0.n.f coroutineContext;

    public LoginViewModel(AuthenticationRepository authenticationRepository2, SdkBridge sdkBridge, DispatcherProvider dispatcherProvider) {
        Intrinsics.checkNotNullParameter(authenticationRepository2, "authenticationRepository");
        Intrinsics.checkNotNullParameter(sdkBridge, "awsdkRepository");
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        this.authenticationRepository = authenticationRepository2;
        this.awsdkRepository = sdkBridge;
        // Combines the value from g0.h.b.f.A(this).r() with the main dispatcher. authenticate,
        // OutstandingDisclaimerFlow and AcceptDisclaimerCoroutine all receive it.
        this.coroutineContext = g0.h.b.f.A(this).r().plus(dispatcherProvider.getMainDispatcher());
    }
}

package app.registration;

import kotlin.jvm.internal.Intrinsics;

import app.auth.AuthenticationRepository;
import app.state.DispatcherProvider;

import g0.o.k0_2;

public final class RegistrationViewModel extends k0_2 {

    public l0.n.f coroutineScope;

    public final RegistrationRepository registrationRepository;
    public final AuthenticationRepository authenticationRepository;

    /**
     * Reads the flag from the SDK configuration on every call, and nothing is cached here.
     */
    public final boolean isAddressRequired() {
        h0.b.a.f.r configuration = this.registrationRepository.awsdkRepository.awsdk.getConfiguration();
        Intrinsics.checkNotNullExpressionValue(configuration, "awsdk.configuration");
        return configuration.isConsumerAddressRequired();
    }

    public RegistrationViewModel(RegistrationRepository registrationRepository,
                                 AuthenticationRepository authenticationRepository,
                                 DispatcherProvider dispatcherProvider) {
        Intrinsics.checkNotNullParameter(registrationRepository, "registrationRepository");
        Intrinsics.checkNotNullParameter(authenticationRepository, "authenticationRepository");
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        this.registrationRepository = registrationRepository;
        this.authenticationRepository = authenticationRepository;
        // Coroutines started in this context run on the main dispatcher unless they switch.
        this.coroutineScope = g0.h.b.f.A(this).r().plus(dispatcherProvider.getMainDispatcher());
    }
}

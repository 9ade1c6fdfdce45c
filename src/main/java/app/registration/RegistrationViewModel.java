/*
 * Registration screen state that holds the registration and authentication repositories and a
 * coroutine context. It also answers whether the SDK configuration requires a consumer address.
 */
package app.registration;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import app.auth.AuthenticationRepository;
import app.state.DispatcherProvider;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

public final class RegistrationViewModel extends ViewModel {

    /**
     * Holds the ViewModel's scope context with the provider's main dispatcher added. Unlike the
     * repository fields, it is not final.
     */
    public CoroutineContext coroutineScope;

    public final RegistrationRepository registrationRepository;
    public final AuthenticationRepository authenticationRepository;

    /**
     * Reads the configuration through the repository's SDK bridge on each call, so the answer
     * reflects the current configuration. A null configuration fails the not-null check and
     * throws.
     */
    public final boolean isAddressRequired() {
        app.model.AppConfig configuration = this.registrationRepository.awsdkRepository.awsdk.getConfiguration();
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
        this.coroutineScope = ViewModelKt.getViewModelScope(this).getCoroutineContext().plus(dispatcherProvider.getMainDispatcher());
    }
}

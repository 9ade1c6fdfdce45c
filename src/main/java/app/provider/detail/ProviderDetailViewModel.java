/*
 * Provider detail screen state that keeps the provider, SDK bridge and two visit-related
 * repositories it is given, plus a coroutine context for its work. The context is the ViewModel's
 * own scope context with the injected main dispatcher added, so work launched with it is tied to
 * the ViewModel's job and runs on that dispatcher.
 */
package app.provider.detail;

import kotlin.jvm.internal.Intrinsics;

import app.disclaimer.SdkBridge;
import app.valvaTra.ValvaTraRepository;
import app.valvaTra.VisitRepositories;
import app.providers.ProviderRepository;
import app.state.DispatcherProvider;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.CoroutineContext;

import org.melvirio.virtualcare.providers.detail.ProviderDetail;

public final class ProviderDetailViewModel extends ViewModel {

    public final CoroutineContext coroutineScope;
    /**
     * The constructor does not set it, so it stays null until it is assigned from outside.
     */
    public ProviderDetail providerDetail;
    public final ProviderRepository providerRepository;
    public final SdkBridge awsdkRepository;
    public final ValvaTraRepository valvaTraRepository;
    public final VisitRepositories speedPassRepository;

    public ProviderDetailViewModel(ProviderRepository providerRepository, SdkBridge awsdkRepository, ValvaTraRepository valvaTraRepository, VisitRepositories speedPassRepository, DispatcherProvider dispatcherProvider) {
        Intrinsics.checkNotNullParameter(providerRepository, "providerRepository");
        Intrinsics.checkNotNullParameter(awsdkRepository, "awsdkRepository");
        Intrinsics.checkNotNullParameter(valvaTraRepository, "valvaTraRepository");
        Intrinsics.checkNotNullParameter(speedPassRepository, "speedPassRepository");
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        this.providerRepository = providerRepository;
        this.awsdkRepository = awsdkRepository;
        this.valvaTraRepository = valvaTraRepository;
        this.speedPassRepository = speedPassRepository;
        // CoroutineContext.plus keeps the scope's job and puts the dispatcher from
        // dispatcherProvider in place of any dispatcher already in that context.
        this.coroutineScope = ViewModelKt.getViewModelScope(this).getCoroutineContext().plus(dispatcherProvider.getMainDispatcher());
    }
}

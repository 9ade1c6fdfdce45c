/*
 * Holds the repositories that the patient-information screen works with, plus a coroutine context
 * for its work. Every collaborator comes in through the constructor, is checked for null and is
 * kept in a final field. The view model's only mutable state is the loading flag.
 */
package app.valvaTra.patientinfo;

import kotlin.jvm.internal.Intrinsics;

import app.disclaimer.SdkBridge;
import app.valvaTra.ValvaTraRepository;
import app.triage.attachments.AttachImageRepository;
import app.dependent.repository.DependentManagerRepository;
import app.providers.ProviderRepository;
import app.scheduling.AwsdkRepositoryHolder;
import app.state.DispatcherProvider;
import androidx.lifecycle.ViewModel;
import kotlin.coroutines.CoroutineContext;
import androidx.lifecycle.ViewModelKt;

public final class PatientsViewModel extends ViewModel {
    /**
     * Coroutines started with this context carry viewModelScope's job, so they are cancelled when
     * the view model is cleared. They run on the dispatcher that getMainDispatcher returns.
     */
    public final CoroutineContext scopeContext;
    public final ValvaTraRepository valvaTraRepository;
    public final SdkBridge awsdkRepository;
    public final AttachImageRepository attachedImageRepository;
    public final DependentManagerRepository dependentsRepository;
    public final AwsdkRepositoryHolder schedulingRepository;
    public final ProviderRepository providersRepository;
    public boolean loading;

    public PatientsViewModel(ValvaTraRepository valvaTraRepository, SdkBridge sdkBridge, AttachImageRepository attachImageRepository, DependentManagerRepository dependentManagerRepository, AwsdkRepositoryHolder awsdkRepositoryHolder, ProviderRepository providerRepository, DispatcherProvider dispatcherProvider) {
        // Every check runs before any field is assigned, so a null argument throws before the
        // instance holds any collaborator.
        Intrinsics.checkNotNullParameter(valvaTraRepository, "valvaTraRepository");
        Intrinsics.checkNotNullParameter(sdkBridge, "awsdkRepository");
        Intrinsics.checkNotNullParameter(attachImageRepository, "attachedImageRepository");
        Intrinsics.checkNotNullParameter(dependentManagerRepository, "dependentsRepository");
        Intrinsics.checkNotNullParameter(awsdkRepositoryHolder, "schedulingRepository");
        Intrinsics.checkNotNullParameter(providerRepository, "providersRepository");
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        this.valvaTraRepository = valvaTraRepository;
        this.awsdkRepository = sdkBridge;
        this.attachedImageRepository = attachImageRepository;
        this.dependentsRepository = dependentManagerRepository;
        this.schedulingRepository = awsdkRepositoryHolder;
        this.providersRepository = providerRepository;
        // Adding the dispatcher replaces viewModelScope's own dispatcher element while keeping its
        // job.
        this.scopeContext = ViewModelKt.getViewModelScope(this).getCoroutineContext().plus(dispatcherProvider.getMainDispatcher());
    }
}

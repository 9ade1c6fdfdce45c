/*
 * View model for the triage screen that holds the repositories other triage classes reach into
 * directly, plus public mutable fields for an image Uri and an upload flag. Listeners use
 * valvaTraRepository to update the visit context, and the consent listener runs its privacy-policy
 * LiveData on the scope field.
 */
package app.valvaTra.triage;

import android.net.Uri;

import app.disclaimer.SdkBridge;
import app.valvaTra.ValvaTraRepository;
import app.triage.attachments.AttachImageRepository;
import app.pharmacy.search.PharmacyRepository;
import app.state.DispatcherProvider;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.CoroutineContext;

public final class TriageViewModel extends ViewModel {
    public final ValvaTraRepository valvaTraRepository;
    public Uri imageUri;
    /**
     * Despite its name, this field is a CoroutineContext rather than a scope, and it is passed as
     * the context for liveData builders.
     */
    public CoroutineContext scope;
    public final AttachImageRepository attachedImageRepository;
    public final PharmacyRepository pharmacyRepository;
    public boolean uploadInProgress;
    public final SdkBridge awsdkRepository;

    public TriageViewModel(ValvaTraRepository valvaTraRepository, SdkBridge awsdkRepository,
            AttachImageRepository attachedImageRepository, PharmacyRepository pharmacyRepository,
            DispatcherProvider dispatcherProvider) {
        // The repositories arrive already built from Koin; the single-kind ones are shared with
        // the other triage view models.
        super();
        this.valvaTraRepository = valvaTraRepository;
        this.awsdkRepository = awsdkRepository;
        this.attachedImageRepository = attachedImageRepository;
        this.pharmacyRepository = pharmacyRepository;
        // view model's coroutine context running on the provided dispatcher
        this.scope = ViewModelKt.getViewModelScope(this).getCoroutineContext().plus(dispatcherProvider.getMainDispatcher());
    }
}

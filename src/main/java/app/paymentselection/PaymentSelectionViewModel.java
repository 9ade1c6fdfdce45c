/*
 * Holds the payment screen's state and the derived values the fragment reads. Construction wires
 * the repository's two LiveData streams straight through, fixes two flags once from the
 * repositories, and builds a coroutine context for requests. getFormattedVisitCost and isCostDue
 * read the visit cost from ValvaTraRepository on each call. visitCostLoaded starts false and is
 * set by PaymentSelectionRefreshObserver.
 */
package app.paymentselection;

import androidx.lifecycle.LiveData;

import app.valvaTra.ValvaTraRepository;
import app.permission.visit.AppointmentReadinessRepository;
import app.providers.SpecialtyState;
import app.state.DispatcherProvider;
import app.state.VirtualCareError;
import app.visit.CostEstimate;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.text.NumberFormat;
import java.util.Locale;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

public final class PaymentSelectionViewModel extends ViewModel {
    public final ValvaTraRepository valvaTraRepository;
    public CoroutineContext coroutineContext;
    public final LiveData<Unit> completionLiveData;
    public final boolean isAwaitingVisitStart;
    public final PaymentSelectionRepository paymentSelectionRepository;
    public LiveData<VirtualCareError> resultLiveData;
    public boolean visitCostLoaded;
    public final boolean visitPermissionRequired;
    public final AppointmentReadinessRepository visitPermissionRepository;

    public final String getFormattedVisitCost() {
        String str;
        CostEstimate visitCost = this.paymentSelectionRepository.valvaTraRepository.getVisitRecord().getVisitCost();
        if (visitCost != null) {
            // The format is always US currency, whatever the device locale. For example, a copay
            // of 25.0 formats as "$25.00" and 7.5 as "$7.50".
            String format = NumberFormat.getCurrencyInstance(Locale.US).format(visitCost.getExpectedConsumerCopayCost());
            str = format;
        } else {
            // This placeholder is shown while no cost estimate exists.
            str = "$-.--";
        }
        return str;
    }

    public PaymentSelectionViewModel(ValvaTraRepository valvaTraRepository, PaymentSelectionRepository paymentSelectionRepository, AppointmentReadinessRepository visitPermissionRequestRepository, DispatcherProvider dispatcherProvider) {
        super();
        this.valvaTraRepository = valvaTraRepository;
        this.paymentSelectionRepository = paymentSelectionRepository;
        this.visitPermissionRepository = visitPermissionRequestRepository;
        // Carries viewModelScope's job, so work started with this context is cancelled when the
        // view model is cleared. It is combined with the provider's main dispatcher.
        this.coroutineContext = ViewModelKt.getViewModelScope(this).getCoroutineContext().plus(dispatcherProvider.getMainDispatcher());
        this.resultLiveData = paymentSelectionRepository.resultLiveData;
        this.completionLiveData = paymentSelectionRepository.completionLiveData;
        // Both flags are read once, here; later changes in the repositories are not reflected.
        this.visitPermissionRequired = visitPermissionRequestRepository.getAppointmentReadinessEnabled();
        this.isAwaitingVisitStart = valvaTraRepository.getProvider() instanceof SpecialtyState.OnDemandChoice;
    }

    public final boolean isCostDue() {
        CostEstimate visitCost = this.paymentSelectionRepository.valvaTraRepository.getVisitRecord().getVisitCost();
        boolean z = true;
        int i;
        if (visitCost != null) {
            // Cases: a copay of 15.0 gives true. A copay of 0.0 (or a negative value) gives true
            // only with deferred billing. A copay of 0.0 without deferred billing, or no estimate
            // at all, gives false.
            if (visitCost.getExpectedConsumerCopayCost() > 0.0) {
                i = 1;
            } else {
                i = 0;
            }
        } else {
            i = 0;
        }
        if (i == 0) {
            // Without a copay the visit still counts as due when billing is deferred
            if (this.valvaTraRepository.getVisitRecord().getVisitCost() != null) {
                CostEstimate visitCost2 = this.valvaTraRepository.getVisitRecord().getVisitCost();
                if (visitCost2.isDeferredBillingInEffect()) {
                    return z;
                }
            }
            z = false;
        }
        return z;
    }
}

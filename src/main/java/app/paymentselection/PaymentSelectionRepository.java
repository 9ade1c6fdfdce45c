/*
 * Receives VisitCallback events and turns them into LiveData that the view model exposes directly.
 * Errors, cancellation and readiness all go to resultLiveData as VirtualCareError values. A
 * prepared visit stores the provider choice in ValvaTraRepository and then fires
 * completionLiveData. Callbacks use postValue, so they may arrive on any thread, and values posted
 * in quick succession can collapse into the last one.
 */
package app.paymentselection;

import com.taldavo.sdk.entity.billing.PaymentMethod;

import app.api.service.VisitCallback;
import app.care.listeners.ErrorSnackbars;
import app.valvaTra.ValvaTraRepository;
import app.disclaimer.SdkBridge;
import app.model.ErrorResponse;
import app.model.provider.ProviderDetails;
import app.payment.PaymentManager;
import app.providers.SpecialtyState;
import app.state.VirtualCareError;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;

public final class PaymentSelectionRepository implements VisitCallback {
    public final SdkBridge awsdkRepository;
    public final MutableLiveData<Unit> completionLiveData;
    public final ValvaTraRepository valvaTraRepository;
    public PaymentMethod paymentMethod;
    public final PaymentManager paymentManagerRepository;
    public final MutableLiveData<VirtualCareError> resultLiveData = new MutableLiveData<>();

    @Override
    public void onCancel() {
        // Cancellation and readiness post the same VirtualCareError, with code -1 and no details,
        // so observers cannot tell them apart by value.
        this.resultLiveData.postValue(new VirtualCareError(-1, null, null, null));
    }

    @Override
    public void onFailure(Throwable th) {
        this.resultLiveData.postValue(ErrorSnackbars.fromThrowable(th));
    }

    @Override
    public void onReady() {
        this.resultLiveData.postValue(new VirtualCareError(-1, null, null, null));
    }

    @Override
    public void onResponse(Void o, ErrorResponse errorResponse) {
        // A null error response posts nothing.
        if (errorResponse != null) {
            this.resultLiveData.postValue(ErrorSnackbars.fromSdkError(errorResponse));
        }
    }

    public PaymentSelectionRepository(SdkBridge sdkBridge, PaymentManager paymentManager, ValvaTraRepository valvaTraRepository) {
        this.awsdkRepository = sdkBridge;
        this.paymentManagerRepository = paymentManager;
        this.valvaTraRepository = valvaTraRepository;
        this.completionLiveData = new MutableLiveData<>();
    }

    @Override
    public void onVisitPrepared(ProviderDetails providerDetails) {
        // The provider is stored synchronously before completion is posted, so completion
        // observers already see it.
        this.valvaTraRepository.setProvider(new SpecialtyState.ProviderChoice(providerDetails));
        this.completionLiveData.postValue(Unit.INSTANCE);
    }
}

/*
 * Loads the consumer's insurance subscription through getInsuranceSubscription and returns its
 * LiveData result. Its one method either passes the current consumer from the visit repository or
 * passes null, depending on createSubscription. coroutineContext combines the viewModelScope
 * context with the main dispatcher, and each branch checks it is non-null before the load.
 */
package app.insurance.viewmodel;

import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.api.model.insurance.InsuranceSubscription;
import app.valvaTra.ValvaTraRepository;
import app.insurance.GetInsuranceSubscriptionCoroutineKt;
import app.insurance.InsuranceRepository;
import app.consumer.ConsumerMember;
import app.state.DispatcherProvider;

import kotlin.Result;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class SubscriptionViewModel extends ViewModel {
    public final ValvaTraRepository visitRepository;
    public final InsuranceRepository insuranceRepository;
    public CoroutineContext coroutineContext;

    public SubscriptionViewModel(ValvaTraRepository valvaTraRepository, InsuranceRepository insuranceRepository, DispatcherProvider dispatcherProvider) {
        Intrinsics.checkNotNullParameter(valvaTraRepository, "valvaTraRepository");
        Intrinsics.checkNotNullParameter(insuranceRepository, "insuranceRepository");
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        this.visitRepository = valvaTraRepository;
        this.insuranceRepository = insuranceRepository;
        // The provider's main dispatcher replaces any dispatcher element in the viewModelScope
        // context, while the scope's other elements are kept.
        this.coroutineContext = ViewModelKt.getViewModelScope(this).getCoroutineContext().plus(dispatcherProvider.getMainDispatcher());
    }

    /**
     * With createSubscription true, the consumer read from the visit repository is passed along;
     * with false, null is passed in its place, so the lookup gets no consumer.
     */
    public final LiveData<Result<InsuranceSubscription>> loadSubscription(boolean createSubscription) {
        LiveData data;
        if (createSubscription) {
            InsuranceRepository insuranceRepository = this.insuranceRepository;
            ConsumerMember consumer = this.visitRepository.getConsumer();
            CoroutineContext coroutineContext = this.coroutineContext;
            Objects.requireNonNull(insuranceRepository);
            Intrinsics.checkNotNullParameter(coroutineContext, "coroutineContext");
            data = GetInsuranceSubscriptionCoroutineKt.getInsuranceSubscription(insuranceRepository, consumer);
        } else {
            InsuranceRepository insuranceRepository = this.insuranceRepository;
            CoroutineContext coroutineContext = this.coroutineContext;
            Objects.requireNonNull(insuranceRepository);
            Intrinsics.checkNotNullParameter(coroutineContext, "coroutineContext");
            data = GetInsuranceSubscriptionCoroutineKt.getInsuranceSubscription(insuranceRepository, null);
        }
        return data;
    }
}

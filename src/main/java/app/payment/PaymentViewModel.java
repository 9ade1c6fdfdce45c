/*
 * View model that holds a PaymentManager and a dispatcher provider and exposes a Result LiveData
 * for the payment screen. The state field is the same object as mutableState, handed out as
 * LiveData, which has no public setters.
 */
package app.payment;

import androidx.lifecycle.LiveData;

import app.state.DefaultDispatcherProvider;
import app.state.DispatcherProvider;
import app.state.Result;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentViewModel extends ViewModel {
    public final DispatcherProvider dispatcherProvider;
    public final MutableLiveData<Result> mutableState = new MutableLiveData<>();
    public final PaymentManager paymentManagerRepository;
    public final LiveData<Result> state;

    /**
     * Only bit 2 of i is read; a null dispatcherProvider with that bit clear fails the null check
     * below.
     */
    public PaymentViewModel(PaymentManager paymentManager, DispatcherProvider dispatcherProvider, int i) {
        // With bit 2 of i set, as the creator passes, a new DefaultDispatcherProvider is used.
        // With it clear, the passed dispatcherProvider is used.
        DispatcherProvider defaultProvider = (i & 2) != 0 ? new DefaultDispatcherProvider() : dispatcherProvider;
        Intrinsics.checkNotNullParameter(paymentManager, "paymentManagerRepository");
        Intrinsics.checkNotNullParameter(defaultProvider, "dispatcherProvider");
        this.paymentManagerRepository = paymentManager;
        this.dispatcherProvider = defaultProvider;
        this.state = this.mutableState;
    }
}

/*
 * Holds the repositories and the dispatcher provider for the add-card screen, and exposes a Result
 * LiveData for the screen to observe. It also looks up a state record by name through SdkBridge.
 */
package app.addcreditcard;

import androidx.lifecycle.LiveData;

import app.disclaimer.SdkBridge;
import app.payment.PaymentManager;
import app.state.DefaultDispatcherProvider;
import app.state.DispatcherProvider;
import app.state.Result;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentViewModel extends ViewModel {
    public final SdkBridge awsdkRepo;
    public final DispatcherProvider dispatcherProvider;
    public final PaymentManager paymentManagerRepository;
    /**
     * state and mutableState refer to the same LiveData object, so observers of state see every
     * value set through mutableState.
     */
    public final LiveData<Result> state;
    public final MutableLiveData<Result> mutableState;

    public PaymentViewModel(PaymentManager paymentManagerRepository, SdkBridge awsdkRepo, DispatcherProvider dispatcherProvider, int i) {
        DispatcherProvider defaultDispatcherProvider;
        // Bit 4 of i picks the default provider. With i = 4 a new DefaultDispatcherProvider is
        // used and the dispatcherProvider argument is ignored. With i = 0 the argument is kept.
        if ((i & 4) != 0) {
            defaultDispatcherProvider = new DefaultDispatcherProvider();
        } else {
            defaultDispatcherProvider = dispatcherProvider;
        }
        Intrinsics.checkNotNullParameter(paymentManagerRepository, "paymentManagerRepository");
        Intrinsics.checkNotNullParameter(awsdkRepo, "awsdkRepo");
        // The null check runs on the provider chosen above, so a null dispatcherProvider is
        // accepted whenever bit 4 of i is set.
        Intrinsics.checkNotNullParameter(defaultDispatcherProvider, "dispatcherProvider");
        this.paymentManagerRepository = paymentManagerRepository;
        this.awsdkRepo = awsdkRepo;
        this.dispatcherProvider = defaultDispatcherProvider;
        MutableLiveData<Result> liveData = new MutableLiveData<>();
        this.mutableState = liveData;
        this.state = liveData;
    }

    /**
     * The state whose name is stateName, which carries its abbreviation; null when none matches.
     */
    public final app.model.State getStateAbbreviation(String stateName) {
        // Delegates straight to SdkBridge.findStateByName with no caching, and stateName is not
        // null-checked here.
        return this.awsdkRepo.findStateByName(stateName);
    }
}

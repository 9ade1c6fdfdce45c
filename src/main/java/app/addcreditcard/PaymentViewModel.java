package app.addcreditcard;

import androidx.lifecycle.LiveData;

import app.disclaimer.SdkBridge;
import app.payment.PaymentManager;
import app.state.DefaultDispatcherProvider;
import app.state.DispatcherProvider;
import app.state.Result;

import g0.o.b0;
import g0.o.k0_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds payment state. Callers observe state, which is the read-only view of mutableState.
 */
public final class PaymentViewModel extends k0_2 {
    public final SdkBridge awsdkRepo;
    public final DispatcherProvider dispatcherProvider;
    public final PaymentManager paymentManagerRepository;
    public final LiveData<Result> state;
    public final b0<Result> mutableState;

    public PaymentViewModel(PaymentManager paymentManagerRepository, SdkBridge awsdkRepo, DispatcherProvider dispatcherProvider, int i) {
        DefaultDispatcherProvider defaultDispatcherProvider;
        if ((i & 4) != 0) {
            defaultDispatcherProvider = new DefaultDispatcherProvider();
        } else {
            defaultDispatcherProvider = null;
        }
        Intrinsics.checkNotNullParameter(paymentManagerRepository, "paymentManagerRepository");
        Intrinsics.checkNotNullParameter(awsdkRepo, "awsdkRepo");
        Intrinsics.checkNotNullParameter(defaultDispatcherProvider, "dispatcherProvider");
        this.paymentManagerRepository = paymentManagerRepository;
        this.awsdkRepo = awsdkRepo;
        this.dispatcherProvider = defaultDispatcherProvider;
        b0<Result> liveData = new b0<>();
        this.mutableState = liveData;
        // state and mutableState are the same object, so values posted to mutableState reach
        // observers of state.
        this.state = liveData;
    }
}

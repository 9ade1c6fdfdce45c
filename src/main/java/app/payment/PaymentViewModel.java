package app.payment;

import androidx.lifecycle.LiveData;

import app.state.DefaultDispatcherProvider;
import app.state.DispatcherProvider;
import app.state.Result;

import g0.o.b0;
import g0.o.k0_2;

import l0.q.c.j;

/**
 * state is the read-only LiveData view of mutableState, so only this class can publish results.
 */
public final class PaymentViewModel extends k0_2 {
    public final DispatcherProvider dispatcherProvider;
    public final b0<Result> mutableState = new b0<>();
    public final PaymentManager paymentManagerRepository;
    public final LiveData<Result> state;

    public PaymentViewModel(PaymentManager paymentManager, DispatcherProvider dispatcherProvider, int i) {
        // With bit 2 of i set, as the creator passes, a new DefaultDispatcherProvider is used.
        // With it clear, the j.e check below gets null.
        DispatcherProvider defaultProvider = (i & 2) != 0 ? new DefaultDispatcherProvider() : null;
        Intrinsics.checkNotNullParameter(paymentManager, "paymentManagerRepository");
        Intrinsics.checkNotNullParameter(defaultProvider, "dispatcherProvider");
        this.paymentManagerRepository = paymentManager;
        this.dispatcherProvider = defaultProvider;
        this.state = this.mutableState;
    }
}

package app.paymentselection;

import g0.o.c0;

import org.melvirio.virtualcare.valvaTra.paymentSelection.PaymentSelectionFragment;

public final class PaymentSelectionRefreshObserver<T> implements c0 {
    public final PaymentSelectionFragment fragment;

    @Override
    public void d(Object o) {
        this.fragment.getViewModel().visitCostLoaded = true;
        PaymentSelectionFragment.updateContinueButton(this.fragment);
    }

    public PaymentSelectionRefreshObserver(PaymentSelectionFragment paymentSelectionFragment) {
        this.fragment = paymentSelectionFragment;
    }
}

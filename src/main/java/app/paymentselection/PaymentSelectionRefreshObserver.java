/*
 * Ignores the emitted value: any emission marks the visit cost as loaded on the view model and
 * then re-evaluates the continue button. The flag is set first, so the button check sees it.
 */
package app.paymentselection;

import androidx.lifecycle.Observer;

import org.melvirio.virtualcare.valvaTra.paymentSelection.PaymentSelectionFragment;

public final class PaymentSelectionRefreshObserver<T> implements Observer {
    public final PaymentSelectionFragment fragment;

    @Override
    public void onChanged(Object o) {
        this.fragment.getViewModel().visitCostLoaded = true;
        PaymentSelectionFragment.updateContinueButton(this.fragment);
    }

    public PaymentSelectionRefreshObserver(PaymentSelectionFragment paymentSelectionFragment) {
        this.fragment = paymentSelectionFragment;
    }
}

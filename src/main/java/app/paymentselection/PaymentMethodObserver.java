package app.paymentselection;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldavo.sdk.entity.billing.PaymentMethod;

import app.care.listeners.ErrorSnackbars;
import app.valvaTra.AppExtensionsKt;

import g0.o.c0;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.valvaTra.paymentSelection.PaymentSelectionFragment;

/**
 * Shows the saved card, or an add-card prompt, from the payment method result.
 */
public final class PaymentMethodObserver<T> implements c0 {
    public final PaymentSelectionFragment fragment;

    @Override
    public void d(Object o) {
        Object value = ((l0.f) o).a_4;
        Throwable error = l0.f.a(value);
        if (error == null) {
            PaymentMethod paymentMethod = (PaymentMethod) value;
            if (paymentMethod != null) {
                TextView textView = PaymentSelectionFragment.getBinding(this.fragment).creditCardTextView;
                // The label gets the card type and the last digits, in that order, as format
                // arguments.
                textView.setText(this.fragment.getString(R.string.credit_card_number, new Object[]{paymentMethod.getType(), paymentMethod.getLastDigits()}));
                ImageView imageView = PaymentSelectionFragment.getBinding(this.fragment).creditCardIcon;
                String type = paymentMethod.getType();
                imageView.setImageDrawable(AppExtensionsKt.getCardImage(this.fragment, type));
                imageView = PaymentSelectionFragment.getBinding(this.fragment).creditCardIcon;
                // 0 is View.VISIBLE.
                imageView.setVisibility(0);
            } else {
                // With no saved card only the label changes; the icon keeps whatever image and
                // visibility it had.
                TextView textView2 = PaymentSelectionFragment.getBinding(this.fragment).creditCardTextView;
                textView2.setText(this.fragment.getString(R.string.add_credit_card));
            }
            PaymentSelectionFragment.updateContinueButton(this.fragment);
            return;
        }
        // On failure the continue button is not recomputed; only a snackbar is shown.
        g0.l.b.d requireActivity = this.fragment.requireActivity();
        View view = PaymentSelectionFragment.getBinding(this.fragment).root;
        ErrorSnackbars.showError(requireActivity, view, error, 0, 4);
    }

    public PaymentMethodObserver(PaymentSelectionFragment paymentSelectionFragment) {
        this.fragment = paymentSelectionFragment;
    }
}

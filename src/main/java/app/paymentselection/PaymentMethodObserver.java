/*
 * Shows the outcome of a payment-method lookup on the payment screen. A stored card fills the
 * title with its type and last digits and shows a matching icon. A null card asks the user to add
 * one. Either success refreshes the continue button. A failure only shows an error snackbar and
 * leaves the title and continue button as they were.
 */
package app.paymentselection;

import app.util.KotlinResults;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldavo.sdk.entity.billing.PaymentMethod;

import app.care.listeners.ErrorSnackbars;
import app.valvaTra.AppExtensionsKt;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import kotlin.Result;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.valvaTra.paymentSelection.PaymentSelectionFragment;

public final class PaymentMethodObserver<T> implements Observer {
    public final PaymentSelectionFragment fragment;

    @Override
    public void onChanged(Object o) {
        Object value = KotlinResults.unbox(o);
        Throwable error = value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
        if (error == null) {
            // A success may carry null, meaning no payment method is on file.
            PaymentMethod paymentMethod = (PaymentMethod) value;
            if (paymentMethod != null) {
                TextView textView = PaymentSelectionFragment.getBinding(this.fragment).titleText;
                textView.setText(this.fragment.getString(R.string.credit_card_number, new Object[]{paymentMethod.getType(), paymentMethod.getLastDigits()}));
                ImageView imageView = PaymentSelectionFragment.getBinding(this.fragment).iconView;
                String type = paymentMethod.getType();
                imageView.setImageDrawable(AppExtensionsKt.getCardImageReference(this.fragment, type));
                imageView = PaymentSelectionFragment.getBinding(this.fragment).iconView;
                // 0 is View.VISIBLE. The null branch below never touches the icon's visibility, so
                // the icon keeps whatever state it had.
                imageView.setVisibility(0);
            } else {
                TextView textView2 = PaymentSelectionFragment.getBinding(this.fragment).titleText;
                textView2.setText(this.fragment.getString(R.string.add_credit_card));
            }
            // This is reached only on success, and only after the title has been set.
            PaymentSelectionFragment.updateContinueButton(this.fragment);
            return;
        }
        FragmentActivity requireActivity = this.fragment.requireActivity();
        View view = PaymentSelectionFragment.getBinding(this.fragment).getRoot();
        ErrorSnackbars.showErrorMessageSnackBar(requireActivity, view, error, 0);
    }

    public PaymentMethodObserver(PaymentSelectionFragment paymentSelectionFragment) {
        this.fragment = paymentSelectionFragment;
    }
}

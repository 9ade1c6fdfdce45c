/*
 * Handles the coupon request's result. The loading dialog is dismissed and the service re-enabled
 * first, so both outcomes leave the screen usable. A success locks the coupon controls, shows the
 * new cost from the view model, marks the button as applied and confirms with a snackbar. A
 * failure only shows the exception through ErrorSnackbars.
 */
package app.paymentselection;

import app.util.KotlinResults;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;

import app.care.listeners.ErrorSnackbars;
import app.valvaTra.AppExtensionsKt;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import kotlin.Result;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.valvaTra.paymentSelection.PaymentSelectionFragment;

public final class CouponAppliedObserver<T> implements Observer {
    public final PaymentSelectionFragment fragment;

    @Override
    public void onChanged(Object o) {
        Result result = (Result) o;
        AppExtensionsKt.dismissLoadingDialog(this.fragment);
        this.fragment.getService().setEnabled(true);
        Object value = KotlinResults.unbox(result);
        // The unboxed value is a Result.Failure only on error, so a null here means success.
        Throwable error = value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
        if (error == null) {
            Button button = PaymentSelectionFragment.getBinding(this.fragment).applyCouponButton;
            // Disabling both the button and the input layout stops a second coupon from being
            // applied after a success.
            button.setEnabled(false);
            TextInputLayout textInputLayout = PaymentSelectionFragment.getBinding(this.fragment).couponCodeLayout;
            textInputLayout.setEnabled(false);
            TextView textView = PaymentSelectionFragment.getBinding(this.fragment).visitCostTextView;
            textView.setText(this.fragment.getViewModel().getFormattedVisitCost());
            Button button2 = PaymentSelectionFragment.getBinding(this.fragment).applyCouponButton;
            button2.setText(this.fragment.getString(R.string.applied));
            Button button3 = PaymentSelectionFragment.getBinding(this.fragment).applyCouponButton;
            // The arguments are start, top, end and bottom, so the checkmark sits after the
            // "applied" text.
            button3.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                    button3.getContext().getDrawable(R.drawable.ic_checkmark), null);
            // Adding a compound drawable changes the button's measured size, which is why the
            // layout is requested again.
            PaymentSelectionFragment.getBinding(this.fragment).applyCouponButton.requestLayout();
            // A duration of -1 is Snackbar.LENGTH_SHORT.
            Snackbar snackbar = Snackbar.make(PaymentSelectionFragment.getBinding(this.fragment).getRoot(), this.fragment.getString(R.string.couponApplied), -1);
            snackbar.show();
            return;
        }
        FragmentActivity requireActivity = this.fragment.requireActivity();
        View view = PaymentSelectionFragment.getBinding(this.fragment).getRoot();
        ErrorSnackbars.showErrorMessageSnackBar(requireActivity, view, error, 0);
    }

    public CouponAppliedObserver(PaymentSelectionFragment paymentSelectionFragment) {
        this.fragment = paymentSelectionFragment;
    }
}

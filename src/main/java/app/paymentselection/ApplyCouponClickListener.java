/*
 * Starts a coupon request when the apply button is tapped. The field's text is checked for
 * blankness, the screen is blocked with a loading dialog and the service is disabled, and a
 * liveData block calls applyCouponCode on the view model's repository. CouponAppliedObserver is
 * observed on the fragment's view lifecycle, and it undoes the blocking and shows the outcome.
 */
package app.paymentselection;

import android.view.View;

import app.valvaTra.AppExtensionsKt;

import androidx.lifecycle.CoroutineLiveDataKt;

import kotlin.coroutines.CoroutineContext;
import kotlin.text.CharsKt;

import org.melvirio.virtualcare.valvaTra.paymentSelection.PaymentSelectionFragment;

public final class ApplyCouponClickListener implements View.OnClickListener {
    public final PaymentSelectionFragment fragment;

    @Override
    public final void onClick(View view) {
        PaymentSelectionFragment fragment = this.fragment;
        String text = String.valueOf(PaymentSelectionFragment.getBinding(fragment).couponCode.getText());
        // Blank when every character passes the whitespace test
        int length = text.length();
        // z starts true, so an empty string counts as blank. For example, "  7A" clears z at index
        // 2, while "   " leaves it true and nothing is sent.
        boolean z = true;
        int i = 0;
        while (i < length) {
            if (!CharsKt.isWhitespace(text.charAt(i))) {
                z = false;
                break;
            }
            i++;
        }
        if (text.length() > 0 && !z) {
            AppExtensionsKt.showLoadingDialog(fragment, false);
            fragment.getService().setEnabled(false);
            PaymentSelectionViewModel viewModel = fragment.getViewModel();
            PaymentSelectionRepository paymentSelectionRepository = viewModel.paymentSelectionRepository;
            CoroutineContext coroutineContext = viewModel.coroutineContext;
            // The block runs in the view model's coroutine context. The 5000 ms timeout keeps the
            // request alive that long after the observer stops being active, for example across a
            // quick recreation of the view.
            CoroutineLiveDataKt.<kotlin.Result<kotlin.Unit>>liveData(coroutineContext, 5000L, (scope, cont) -> ApplyCouponCodeContinuationKt.applyCouponCode(paymentSelectionRepository, text, scope, cont)).observe(fragment.getViewLifecycleOwner(), new CouponAppliedObserver<>(fragment));
        }
    }

    public ApplyCouponClickListener(PaymentSelectionFragment paymentSelectionFragment) {
        this.fragment = paymentSelectionFragment;
    }
}

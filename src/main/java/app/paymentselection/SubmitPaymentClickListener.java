/*
 * Handles the submit tap. It logs an analytics event, then either continues straight away or first
 * asks AppointmentReadinessRepository about the consumer's readiness. The second path blocks the
 * screen with a loading dialog and disables the service. VisitPermissionObserver undoes that and
 * decides the next step.
 */
package app.paymentselection;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;

import app.analytics.AnalyticsTracker;
import app.consumer.TechCheck;
import app.valvaTra.AppExtensionsKt;

import kotlin.Result;

import org.melvirio.virtualcare.valvaTra.paymentSelection.PaymentSelectionFragment;

public final class SubmitPaymentClickListener implements View.OnClickListener {
    public final PaymentSelectionFragment fragment;

    public SubmitPaymentClickListener(PaymentSelectionFragment paymentSelectionFragment) {
        this.fragment = paymentSelectionFragment;
    }

    @Override
    public final void onClick(View view) {
        AnalyticsTracker analyticsTracker = AppExtensionsKt.getAnalyticsManager(this.fragment);
        CharSequence text = PaymentSelectionFragment.getBinding(this.fragment).couponCode.getText();
        // This depends only on whether the field holds text, so it is true for any typed code,
        // whether or not the code was applied.
        boolean couponApplied = !(text == null || text.length() == 0);
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_coupon_applied", couponApplied);
        analyticsTracker.logEvent("submit_payment_information", bundle);
        if (this.fragment.getViewModel().visitPermissionRequired) {
            AppExtensionsKt.showLoadingDialog(this.fragment, false);
            this.fragment.getService().setEnabled(false);
            PaymentSelectionViewModel viewModel = this.fragment.getViewModel();
            LiveData<Result<TechCheck>> data = viewModel.visitPermissionRepository.getAppointmentReadinessForConsumer(
                    viewModel.valvaTraRepository.getConsumer(), viewModel.coroutineContext);
            // Observed with the fragment itself as lifecycle owner; the observer removes itself
            // after the first result.
            data.observe(this.fragment, new VisitPermissionObserver(data, this));
        } else {
            // Without the readiness check, only hasPermissions decides the next step.
            PaymentSelectionFragment.navigateToNext(this.fragment, PaymentSelectionFragment.hasPermissions(this.fragment));
        }
    }
}

package app.paymentselection;

import android.view.View;

import androidx.lifecycle.LiveData;

import app.care.listeners.ErrorSnackbars;
import app.consumer.TechCheck;
import app.valvaTra.AppExtensionsKt;

import g0.o.c0;

import org.melvirio.virtualcare.valvaTra.paymentSelection.PaymentSelectionFragment;

/**
 * One-shot handler for the appointment readiness result requested by SubmitPaymentClickListener.
 */
public final class VisitPermissionObserver implements c0 {
    public final LiveData data;
    public final SubmitPaymentClickListener listener;

    public VisitPermissionObserver(LiveData liveData, SubmitPaymentClickListener submitPaymentClickListener) {
        this.data = liveData;
        this.listener = submitPaymentClickListener;
    }

    @Override
    public void d(Object o) {
        Object value = ((l0.f) o).a_4;
        AppExtensionsKt.dismissLoadingDialog(this.listener.fragment);
        this.listener.fragment.getService().setEnabled(true);
        Throwable error = l0.f.a(value);
        if (error == null) {
            TechCheck techCheck = (TechCheck) value;
            SubmitPaymentClickListener submitPaymentClickListener = this.listener;
            // Proceeds as ready only when permissions are granted and a previous tech check exists
            // and passed; otherwise navigates with false.
            PaymentSelectionFragment.navigateToNext(submitPaymentClickListener.fragment, PaymentSelectionFragment.hasPermissions(submitPaymentClickListener.fragment) && techCheck.hasPreviousTechCheck() && techCheck.getTechCheckPassed());
        } else {
            // On failure no navigation happens, and the snackbar is skipped when the fragment has
            // no activity.
            g0.l.b.d activity = this.listener.fragment.getActivity();
            if (activity != null) {
                View view = PaymentSelectionFragment.getBinding(this.listener.fragment).root;
                ErrorSnackbars.showError(activity, view, error, 0, 4);
            }
        }
        // One-shot observation: stop listening once the result arrived
        this.data.removeObserver(this);
    }
}

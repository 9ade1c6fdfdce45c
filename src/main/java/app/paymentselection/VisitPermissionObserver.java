/*
 * One-shot observer for the readiness request started by SubmitPaymentClickListener. It first
 * clears the loading state. It then either navigates on, with a flag that needs permissions plus a
 * previous passed tech check, or shows the error. It keeps the LiveData it watches so it can
 * detach itself.
 */
package app.paymentselection;

import app.util.KotlinResults;
import android.view.View;

import androidx.lifecycle.LiveData;

import app.care.listeners.ErrorSnackbars;
import app.consumer.TechCheck;
import app.valvaTra.AppExtensionsKt;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import kotlin.Result;

import org.melvirio.virtualcare.valvaTra.paymentSelection.PaymentSelectionFragment;

public final class VisitPermissionObserver implements Observer {
    public final LiveData data;
    public final SubmitPaymentClickListener listener;

    public VisitPermissionObserver(LiveData liveData, SubmitPaymentClickListener submitPaymentClickListener) {
        this.data = liveData;
        this.listener = submitPaymentClickListener;
    }

    @Override
    public void onChanged(Object o) {
        Object value = KotlinResults.unbox(o);
        AppExtensionsKt.dismissLoadingDialog(this.listener.fragment);
        this.listener.fragment.getService().setEnabled(true);
        // A Result.Failure marks an error; any other value is the TechCheck.
        Throwable error = value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
        if (error == null) {
            TechCheck techCheck = (TechCheck) value;
            SubmitPaymentClickListener submitPaymentClickListener = this.listener;
            // All three conditions must hold. For example, permissions granted with a previous
            // check that failed gives false, and so does having no previous tech check at all.
            PaymentSelectionFragment.navigateToNext(submitPaymentClickListener.fragment, PaymentSelectionFragment.hasPermissions(submitPaymentClickListener.fragment) && techCheck.hasPreviousTechCheck() && techCheck.getTechCheckPassed());
        } else {
            FragmentActivity activity = this.listener.fragment.getActivity();
            // getActivity returns null once the fragment is detached, and then no snackbar is
            // shown. The observer is still removed below.
            if (activity != null) {
                View view = PaymentSelectionFragment.getBinding(this.listener.fragment).getRoot();
                ErrorSnackbars.showErrorMessageSnackBar(activity, view, error, 0);
            }
        }
        // One-shot observation: stop listening once the result arrived
        this.data.removeObserver(this);
    }
}

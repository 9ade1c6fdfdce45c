/*
 * Reacts to any emission, whatever its value. It closes the fragment's current dialog if there is
 * one, then shows an alert that no first available provider was found. The alert's OK button is
 * handled by ProviderNotFoundOkListener.
 */
package app.paymentselection;

import android.app.AlertDialog;
import android.app.Dialog;

import androidx.lifecycle.Observer;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.valvaTra.paymentSelection.PaymentSelectionFragment;

public final class ProviderSearchObserver<T> implements Observer {
    public final PaymentSelectionFragment fragment;

    public ProviderSearchObserver(PaymentSelectionFragment paymentSelectionFragment) {
        this.fragment = paymentSelectionFragment;
    }

    @Override
    public void onChanged(Object o) {
        Dialog dialog = this.fragment.dialog;
        if (dialog != null) {
            // The old dialog is dismissed first so the alert is not stacked on top of it.
            dialog.dismiss();
        }
        new AlertDialog.Builder(this.fragment.getContext()).setMessage(this.fragment.getString(R.string.unableToFindFirstAvailableProvider)).setPositiveButton(this.fragment.getString(android.R.string.ok), new ProviderNotFoundOkListener(this)).show();
    }
}

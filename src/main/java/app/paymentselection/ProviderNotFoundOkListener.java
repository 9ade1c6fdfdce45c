package app.paymentselection;

import android.content.DialogInterface;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.valvaTra.paymentSelection.PaymentSelectionFragment;

/**
 * OK button of the provider-not-found dialog; returns the user to the practices screen.
 */
public final class ProviderNotFoundOkListener implements DialogInterface.OnClickListener {
    public final ProviderSearchObserver parent;

    public ProviderNotFoundOkListener(ProviderSearchObserver providerSearchObserver) {
        this.parent = providerSearchObserver;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        PaymentSelectionFragment fragment = this.parent.fragment;
        NavController controller = NavHostFragment.findNavController(fragment);
        g0.s.n destination = controller.c();
        // Guarded by the current destination, so a tap after the screen has already changed does
        // not navigate twice.
        if (destination != null && destination.c == R.id.paymentSelectionFragment) {
            controller.e(R.id.practicesFragment, null, new g0.s.t(false, R.id.practicesFragment, true, -1, -1, -1, -1));
        }
    }
}

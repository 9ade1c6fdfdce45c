/*
 * Handles the OK button of the no-provider dialog by sending the user to the practices screen, but
 * only while the payment selection screen is still current.
 */
package app.paymentselection;

import android.content.DialogInterface;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.valvaTra.paymentSelection.PaymentSelectionFragment;

public final class ProviderNotFoundOkListener implements DialogInterface.OnClickListener {
    public final ProviderSearchObserver parent;

    public ProviderNotFoundOkListener(ProviderSearchObserver providerSearchObserver) {
        this.parent = providerSearchObserver;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        PaymentSelectionFragment fragment = this.parent.fragment;
        NavController controller = NavHostFragment.findNavController(fragment);
        NavDestination destination = controller.getCurrentDestination();
        // The check keeps a late tap from navigating after the user has already left this screen.
        if (destination != null && destination.getId() == R.id.paymentSelectionFragment) {
            // Pops the back stack back to the existing practices entry and removes that entry too,
            // so the screen is replaced rather than stacked as a copy.
            controller.navigate(R.id.practicesFragment, null, new NavOptions.Builder().setPopUpTo(R.id.practicesFragment, true).build());
        }
    }
}

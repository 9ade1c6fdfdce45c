/*
 * Click handler for the shipping-address row that opens the choose-shipping-address screen through
 * the navigation controller. The current-destination check stops a repeated tap from running the
 * triage action after navigation has already left the triage screen.
 */
package app.valvaTra.triage;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.valvaTra.triage.TriageFragment;

public final class ShippingAddressClickListener implements View.OnClickListener {
    public final TriageFragment fragment;

    public ShippingAddressClickListener(TriageFragment triageFragment) {
        this.fragment = triageFragment;
    }

    @Override
    public final void onClick(View view) {
        NavController controller = NavHostFragment.findNavController(this.fragment);
        NavDestination destination = controller.getCurrentDestination();
        // navigate only while the triage screen is the current destination
        if (destination != null && destination.getId() == R.id.triageFragment) {
            // An empty Bundle and null NavOptions are passed, so the target screen receives no
            // arguments.
            controller.navigate(R.id.action_triageFragment_to_chooseShippingAddressFragment, new Bundle(), null);
        }
    }
}

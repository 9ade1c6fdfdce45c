package app.valvaTra.triage;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.valvaTra.triage.TriageFragment;

/**
 * Opens the choose-shipping-address screen. The destination check keeps repeated taps from acting
 * once the triage screen is no longer current.
 */
public final class ShippingAddressClickListener implements View.OnClickListener {
    public final TriageFragment fragment;

    public ShippingAddressClickListener(TriageFragment triageFragment) {
        this.fragment = triageFragment;
    }

    @Override
    public final void onClick(View view) {
        NavController controller = g0.h.b.f.r(this.fragment);
        g0.s.n destination = controller.c();
        // navigate only while the triage screen is the current destination
        if (destination != null && destination.c == R.id.triageFragment) {
            controller.e(R.id.action_triageFragment_to_chooseShippingAddressFragment, new Bundle(), null);
        }
    }
}

/*
 * Handles the three buttons of a pharmacy bottom sheet on the triage screen. Each first dismisses
 * the BottomSheetDialog. Then action 0 navigates to the mail-order pharmacy screen, action 1
 * starts RetailPharmacyActivity, and action 2 does nothing more.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.FragmentKt;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.valvaTra.triage.TriageFragment;
import org.melvirio.virtualcare.valvaTra.triage.pharmacy.retail.RetailPharmacyActivity;

public final class PharmacyChoiceListener implements View.OnClickListener {

    public final int action;
    public final Object fragment;
    /**
     * A BottomSheetDialog held as Object and cast on each click.
     */
    public final Object dialog;

    public PharmacyChoiceListener(int action, Object fragment, Object dialog) {
        this.action = action;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                ((BottomSheetDialog) dialog).dismiss();
                NavController findNavController = FragmentKt.findNavController((TriageFragment) this.fragment);
                NavDestination destination = findNavController.getCurrentDestination();
                // Navigates only while the current destination is the triage fragment, so a
                // repeated tap does not run an action the current destination lacks.
                if (destination != null && destination.getId() == R.id.triageFragment) {
                    findNavController.navigate(R.id.action_triageFragment_to_mailOrderPharmacyFragment, new Bundle(), (NavOptions) null);
                    return;
                }
                return;
            // The retail screen is a separate activity started with an explicit intent from the
            // fragment's context, outside the nav graph.
            case 1:
                ((BottomSheetDialog) dialog).dismiss();
                ((TriageFragment) fragment).startActivity(new Intent(((TriageFragment) fragment).getContext(), RetailPharmacyActivity.class));
                return;
            case 2:
                ((BottomSheetDialog) dialog).dismiss();
                return;
            default:
                throw null;
        }
    }
}

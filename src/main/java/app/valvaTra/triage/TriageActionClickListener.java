/*
 * Opens the pharmacy selection sheet on the triage fragment when the bound view is tapped.
 */
package app.valvaTra.triage;

import android.view.View;

import org.melvirio.virtualcare.valvaTra.triage.TriageFragment;

public final class TriageActionClickListener implements View.OnClickListener {
    public final TriageFragment fragment;

    public TriageActionClickListener(TriageFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        TriageFragment.showPharmacySheet(this.fragment);
    }
}

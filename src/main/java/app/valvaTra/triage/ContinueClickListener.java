package app.valvaTra.triage;

import android.view.View;

import org.melvirio.virtualcare.valvaTra.triage.TriageFragment;

public final class ContinueClickListener implements View.OnClickListener {
    public final TriageFragment fragment;

    public ContinueClickListener(TriageFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Any click submits the visit with the pharmacy check on. The view argument is not used.
     */
    public final void onClick(View view) {
        this.fragment.submitVisit(false);
    }
}

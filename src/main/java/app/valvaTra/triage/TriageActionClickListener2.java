/*
 * Click handler that calls the triage fragment's updateContinueButton on every click and does
 * nothing else.
 */
package app.valvaTra.triage;

import android.view.View;

import org.melvirio.virtualcare.valvaTra.triage.TriageFragment;

public final class TriageActionClickListener2 implements View.OnClickListener {
    public final TriageFragment fragment;

    public TriageActionClickListener2(TriageFragment triageFragment) {
        this.fragment = triageFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.updateContinueButton();
    }
}

package org.melvirio.virtualcare.valvaTra.triage;

import android.view.View;

/**
 * Closes the image selector sheet without choosing a source.
 */
public final class TriageFragment$DismissClickListener implements View.OnClickListener {
    public final h0.f.a.c.g.a dialog;

    public TriageFragment$DismissClickListener(h0.f.a.c.g.a dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}

/*
 * Click handler that closes the bottom-sheet dialog it was built with; TriageFragment attaches it
 * to the image selector's second button.
 */
package org.melvirio.virtualcare.valvaTra.triage;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class TriageFragment$DismissClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;

    public TriageFragment$DismissClickListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}

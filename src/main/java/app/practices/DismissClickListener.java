/*
 * Click handler that closes the add-clinic bottom sheet dialog. It keeps only the dialog; the
 * fragment and binding arguments are accepted but not stored.
 */
package app.practices;

import android.view.View;

import app.ui.binding.ValraToBaseBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.melvirio.virtualcare.practices.PracticesFragment;

public final class DismissClickListener implements View.OnClickListener {
    public final /* synthetic */ BottomSheetDialog $dialog;

    public DismissClickListener(PracticesFragment practicesFragment, BottomSheetDialog dialog, ValraToBaseBinding valraToBaseBinding) {
        this.$dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.$dialog.dismiss();
    }
}

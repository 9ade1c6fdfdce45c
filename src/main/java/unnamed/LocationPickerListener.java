/*
 * Opens the shared StateDialog over one of two fields of an EditFormBinding. Mode 0 targets
 * fourthEditText and mode 1 fifthEditText, both with the same options array and null as the third
 * argument.
 */
package unnamed;

import android.view.View;

import app.state.StateDialog;
import app.ui.binding.EditFormBinding;

import org.melvirio.virtualcare.util.VirtualCareEditText;

public final class LocationPickerListener implements View.OnClickListener {
    public final int mode;
    public final Object binding;
    public final Object options;

    /**
     * binding must be an EditFormBinding and options a String[]; both are cast only when clicked.
     */
    public LocationPickerListener(int mode, Object binding, Object options) {
        this.mode = mode;
        this.binding = binding;
        this.options = options;
    }

    @Override
    public final void onClick(View it) {
        StateDialog stateDialog = StateDialog.INSTANCE;
        int mode = this.mode;
        if (mode == 0) {
            VirtualCareEditText virtualCareEditText = ((EditFormBinding) this.binding).fourthEditText;
            StateDialog.showStateDialog(stateDialog, virtualCareEditText, (String[]) this.options, null, 4);
        } else if (mode == 1) {
            VirtualCareEditText virtualCareEditText2 = ((EditFormBinding) this.binding).fifthEditText;
            StateDialog.showStateDialog(stateDialog, virtualCareEditText2, (String[]) this.options, null, 4);
        } else {
            // Any mode other than 0 or 1 throws a NullPointerException.
            throw null;
        }
    }
}

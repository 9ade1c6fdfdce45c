/*
 * OK-button listener for the state dialog. It reads the shared IntRef at click time, so it sees
 * the last value stored there, and writes the matching entry of states into the edit field. A
 * negative index, such as -1, leaves the field as it was.
 */
package app.state;

import android.content.DialogInterface;

import kotlin.jvm.internal.Ref;

import org.melvirio.virtualcare.util.VirtualCareEditText;

public final class StateSelectListener implements DialogInterface.OnClickListener {
    public final VirtualCareEditText editText;
    public final Ref.IntRef selection;
    public final String[] states;

    public StateSelectListener(VirtualCareEditText virtualCareEditText, String[] strArr, Ref.IntRef selectionRef) {
        this.editText = virtualCareEditText;
        this.states = strArr;
        this.selection = selectionRef;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (this.selection.element >= 0) {
            this.editText.setText(this.states[this.selection.element]);
        }
    }
}

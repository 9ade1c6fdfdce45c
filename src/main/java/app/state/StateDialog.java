/*
 * Shows a single-choice dialog for picking a state into an edit field. The current text, if it
 * appears in the array, is preselected. One IntRef holding the chosen index is shared by the
 * choice listener and the OK listener, which copies that entry into the field. Cancel flags the
 * field with the error text when it is still empty.
 */
package app.state;

import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Ref;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.util.VirtualCareEditText;

public final class StateDialog {
    public static final StateDialog INSTANCE = new StateDialog();

    // The error text is only resolved when bit 4 of the mask is set; the passed text is not used.
    public static void showStateDialog(StateDialog stateDialog, VirtualCareEditText virtualCareEditText, String[] strArr, String str, int i) {
        String inputError;
        if ((i & 4) != 0) {
            inputError = virtualCareEditText.getContext().getString(R.string.state_error);
        } else {
            inputError = null;
        }
        Ref.IntRef selection = new Ref.IntRef();
        // indexOf yields -1 when the text is not among the choices, so no item starts checked;
        // StateSelectListener skips negative indexes.
        selection.element = ArraysKt.indexOf(strArr, String.valueOf(virtualCareEditText.getText()));
        AlertDialog.Builder builder = new AlertDialog.Builder(virtualCareEditText.getContext());
        builder.setTitle(virtualCareEditText.getContext().getString(R.string.state_dialogue_label));
        builder.setSingleChoiceItems(strArr, selection.element, new SelectionClickListener(selection));
        builder.setPositiveButton(virtualCareEditText.getContext().getString(android.R.string.ok), new StateSelectListener(virtualCareEditText, strArr, selection));
        builder.setNegativeButton(virtualCareEditText.getContext().getString(R.string.cancel), new EmptyInputClickListener(virtualCareEditText, inputError));
        Dialog dialog = builder.create();
        dialog.show();
    }
}

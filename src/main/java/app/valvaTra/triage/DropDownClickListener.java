/*
 * When a yes/no drop-down is tapped, it first runs the adapter's keyboard-dismiss callback and
 * then opens the list of choices.
 */
package app.valvaTra.triage;

import android.view.View;

import org.melvirio.virtualcare.util.VirtualCareAutoCompleteEditText;

public final class DropDownClickListener implements View.OnClickListener {
    public final VirtualCareAutoCompleteEditText editText;
    public final TriageQuestionAdapter adapter;

    public final void onClick(View view) {
        this.adapter.dismissKeyboard.invoke();
        this.editText.showDropDown();
    }

    public DropDownClickListener(VirtualCareAutoCompleteEditText editText, TriageQuestionAdapter adapter, TriageQuestionItem item) {
        this.editText = editText;
        this.adapter = adapter;
    }
}

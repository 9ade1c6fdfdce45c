package app.valvaTra.triage;

import android.view.View;

import org.melvirio.virtualcare.util.VirtualCareAutoCompleteEditText;

public final class DropDownFocusListener implements View.OnFocusChangeListener {
    public final VirtualCareAutoCompleteEditText editText;
    public final TriageQuestionAdapter adapter;

    /**
     * Runs on every focus change but acts only on gaining focus: it hides the keyboard before
     * showing the choices.
     */
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            this.adapter.dismissKeyboard.invoke();
            this.editText.showDropDown();
        }
    }

    public DropDownFocusListener(VirtualCareAutoCompleteEditText editText, TriageQuestionAdapter adapter, TriageQuestionItem item) {
        this.editText = editText;
        this.adapter = adapter;
    }
}

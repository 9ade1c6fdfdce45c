/*
 * Triage question view holder that keeps its AutoCompleteFormBinding typed in a field, while
 * getBinding returns the same object through the base type; the int goes to the base constructor
 * unchanged.
 */
package app.valvaTra.triage;

import androidx.databinding.ViewDataBinding;

import app.ui.binding.AutoCompleteFormBinding;
import app.state.BindingViewHolder;

public final class TriageBindingViewHolder extends BindingViewHolder<TriageQuestionItem> {
    public final AutoCompleteFormBinding binding;

    @Override
    public ViewDataBinding getBinding() {
        return this.binding;
    }

    public TriageBindingViewHolder(AutoCompleteFormBinding autoCompleteFormBinding, int i) {
        super(autoCompleteFormBinding, i);
        this.binding = autoCompleteFormBinding;
    }
}

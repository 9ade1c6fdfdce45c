/*
 * Text watcher that writes each edit of the other-topic field into the visit context held by the
 * fragment's triage view model. Only afterTextChanged does any work.
 */
package app.valvaTra.triage;

import android.text.Editable;
import android.text.TextWatcher;

import org.melvirio.virtualcare.valvaTra.triage.TriageFragment;

public final class OtherTopicTextWatcher implements TextWatcher {
    public final TriageFragment fragment;

    public OtherTopicTextWatcher(TriageFragment triageFragment) {
        this.fragment = triageFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        TriageViewModel visitViewModel = this.fragment.getVisitViewModel();
        // String.valueOf yields the text "null" instead of throwing if the Editable is null.
        String visitTopic = String.valueOf(editable);
        visitViewModel.valvaTraRepository.getVisitContext().setOtherTopic(visitTopic);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}

/*
 * Focus listener bound to one auto-complete field: gaining focus opens its suggestion drop-down,
 * and losing focus does nothing here.
 */
package app.eligibility;

import android.view.View;

import org.melvirio.virtualcare.util.VirtualCareAutoCompleteEditText;

/**
 * Shows the suggestion list when the field gains focus.
 */
public final class RelationFocusListener implements View.OnFocusChangeListener {
    public final VirtualCareAutoCompleteEditText editText;

    public RelationFocusListener(VirtualCareAutoCompleteEditText virtualCareAutoCompleteEditText) {
        this.editText = virtualCareAutoCompleteEditText;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        // z is true when the view has just gained focus.
        if (z) {
            this.editText.showDropDown();
        }
    }
}

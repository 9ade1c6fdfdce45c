package app.eligibility;

import android.view.View;

import org.melvirio.virtualcare.util.VirtualCareAutoCompleteEditText;

/**
 * Shows the suggestion list on every focus change. Losing focus also reopens it, since the flag is
 * ignored.
 */
public final class RelationFocusListener implements View.OnFocusChangeListener {
    public final VirtualCareAutoCompleteEditText editText;

    public RelationFocusListener(VirtualCareAutoCompleteEditText virtualCareAutoCompleteEditText) {
        this.editText = virtualCareAutoCompleteEditText;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        this.editText.showDropDown();
    }
}

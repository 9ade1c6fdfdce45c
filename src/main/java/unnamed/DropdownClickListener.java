/*
 * Click handler that opens the drop-down list of one of two profile inputs, chosen by the selector
 * passed in with the binding.
 */
package unnamed;

import android.view.View;

import app.ui.binding.ProfileEditBinding;

public final class DropdownClickListener implements View.OnClickListener {
    public final int selector;
    public final Object binding;

    public DropdownClickListener(int i, Object obj) {
        this.selector = i;
        this.binding = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.selector;
        // Selector 0 opens the biological sex list and 1 opens the gender list. Any other value
        // throws a NullPointerException, as throwing null does.
        if (i == 0) {
            ((ProfileEditBinding) this.binding).biologicalSexInput.showDropDown();
        } else if (i == 1) {
            ((ProfileEditBinding) this.binding).genderInput.showDropDown();
        } else {
            throw null;
        }
    }
}

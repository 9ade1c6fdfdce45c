/*
 * Focus listener for two dropdown inputs of the registration form; mode 0 handles
 * biologicalSexInput and mode 1 genderInput, with the same steps. Gaining focus opens the dropdown
 * and clears any error. Losing focus with empty text sets the matching warning from
 * RegistrationActivity, while losing focus with text clears the error.
 */
package unnamed;

import android.view.View;
import android.widget.AutoCompleteTextView;

import app.ui.binding.FormBinding;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.registration.RegistrationActivity;
import org.melvirio.virtualcare.util.VirtualCareAutoCompleteEditText;

/**
 * This [View.OnFocusChangeListener] shows the dropdown of the biological sex or gender input when
 * it gains focus and shows a warning when the input is left empty
 */
public final class RegistrationFocusListener implements View.OnFocusChangeListener {
    public final int mode;
    public final Object binding;
    /**
     * Must be a RegistrationActivity; it is used only to load the warning strings.
     */
    public final Object activity;

    public RegistrationFocusListener(int mode, Object binding, Object activity) {
        this.mode = mode;
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int mode = this.mode;
        boolean isBlank;
        if (mode == 0) {
            // The dropdown opens only when the field gains focus.
            if (hasFocus) {
                ((FormBinding) this.binding).biologicalSexInput.showDropDown();
            }
            // Emptiness is judged by length alone, so a field holding only spaces counts as filled
            // and has its error cleared.
            if (!hasFocus) {
                AutoCompleteTextView autoCompleteTextView = ((FormBinding) this.binding).biologicalSexInput;
                CharSequence text = autoCompleteTextView.getText();
                if (text == null || text.length() == 0) {
                    isBlank = true;
                } else {
                    isBlank = false;
                }
                // Returns right after setting the error so the reset below does not undo it.
                if (isBlank) {
                    VirtualCareAutoCompleteEditText virtualCareAutoCompleteEditText = ((FormBinding) this.binding).biologicalSexInput;
                    String string = ((RegistrationActivity) this.activity).getString(R.string.biological_sex_warning);
                    virtualCareAutoCompleteEditText.setErrorText(string);
                    return;
                }
            }
            ((FormBinding) this.binding).biologicalSexInput.resetErrorState();
        } else if (mode == 1) {
            // Mirrors the branch above, with genderInput and its own warning string.
            if (hasFocus) {
                ((FormBinding) this.binding).genderInput.showDropDown();
            }
            if (!hasFocus) {
                AutoCompleteTextView autoCompleteTextView2 = ((FormBinding) this.binding).genderInput;
                CharSequence text = autoCompleteTextView2.getText();
                if (text == null || text.length() == 0) {
                    isBlank = true;
                } else {
                    isBlank = false;
                }
                if (isBlank) {
                    VirtualCareAutoCompleteEditText virtualCareAutoCompleteEditText2 = ((FormBinding) this.binding).genderInput;
                    String string2 = ((RegistrationActivity) this.activity).getString(R.string.gender_warning);
                    virtualCareAutoCompleteEditText2.setErrorText(string2);
                    return;
                }
            }
            ((FormBinding) this.binding).genderInput.resetErrorState();
        } else {
            // Any mode other than 0 or 1 throws a NullPointerException.
            throw null;
        }
    }
}

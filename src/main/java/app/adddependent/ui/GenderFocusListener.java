/*
 * Reacts to focus changes on the gender dropdown. Gaining focus opens the list and clears any
 * error. Losing focus flags an empty field with the gender warning and otherwise clears the error.
 * Unlike GenderWatcher, it never calls updateSaveButtonState.
 */
package app.adddependent.ui;

import android.view.View;
import android.widget.AutoCompleteTextView;

import app.ui.binding.DependentFormBinding;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.adddependent.createprofile.CreateProfileFragment;
import org.melvirio.virtualcare.util.VirtualCareAutoCompleteEditText;

/**
 * Opens the gender dropdown when the field gains focus and marks the field when left empty.
 */
public final class GenderFocusListener  implements View.OnFocusChangeListener {
    public final DependentFormBinding binding;
    public final CreateProfileFragment fragment;

    public GenderFocusListener(DependentFormBinding dependentFormBinding, CreateProfileFragment createProfileFragment) {
        this.binding = dependentFormBinding;
        this.fragment = createProfileFragment;
    }


    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // The dropdown opens only when focus is gained.
        if(hasFocus) {
            this.binding.genderInput.showDropDown();
        }
        // On focus loss, the error depends only on whether the field is empty; a non-empty field
        // falls through to the reset below.
        if(!hasFocus) {
            AutoCompleteTextView genderInput = this.binding.genderInput;
            Intrinsics.checkNotNullExpressionValue(genderInput, "genderInput");
            CharSequence text = genderInput.getText();
            boolean empty;
            // Null text is treated like empty text, so either case leaves empty set to true.
            if(text != null) {
                if(text.length() != 0) {
                    empty = false;
                } else {
                    empty = true;
                }
            } else {
                empty = true;
            }

            if(empty) {
                VirtualCareAutoCompleteEditText genderField = this.binding.genderInput;
                String warning = this.fragment.getString(R.string.gender_warning);
                Intrinsics.checkNotNullExpressionValue(warning, "getString(R.string.gender_warning)");
                genderField.setErrorText(warning);
                // Returning here keeps the reset at the end from erasing the warning just set.
                return;
            }
        }

        // Reached when focus is gained or when a non-empty field loses focus, so gaining focus
        // also clears a warning left from an earlier blur.
        this.binding.genderInput.resetErrorState();

    }


}

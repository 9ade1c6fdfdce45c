/*
 * Checks one of two drop-down fields on a profile edit form as focus moves: kind 0 watches the
 * biological sex field and kind 1 the gender field. Gaining focus opens the field's drop-down and
 * clears its error. Losing focus with an empty field shows a warning string taken from the
 * fragment; otherwise the error is cleared. The binding must be a ProfileEditBinding and the
 * fragment an UpdatePersonalInfoFragment, because both are cast on every event.
 */
package unnamed;

import android.view.View;
import android.widget.AutoCompleteTextView;

import app.ui.binding.ProfileEditBinding;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.updateaccountinfo.updatepersonalinformation.UpdatePersonalInfoFragment;
import org.melvirio.virtualcare.util.VirtualCareAutoCompleteEditText;

public final class InputFocusListener
    implements View.OnFocusChangeListener
{
  public InputFocusListener(int kind, Object binding, Object fragment) {
    this.kind = kind;
    this.binding = binding;
    this.fragment = fragment;
  }

  public final int kind;
  public final Object binding;
  public final Object fragment;

  @Override
  public final void onFocusChange(View v, boolean hasFocus) {
    int kind = this.kind;
    // Set only when focus is lost and the field text is null or empty; it selects the warning
    // path.
    boolean bbox = false;
    // The drop-down opens only when the field gains focus.
    if (kind == 0) {
      if (hasFocus) {
        ((ProfileEditBinding) binding).biologicalSexInput.showDropDown();
      }
      // Gaining focus skips this block and falls through to the reset below, so an error on the
      // field is cleared as soon as the field is entered.
      if (!hasFocus) {
        AutoCompleteTextView textHolder = ((ProfileEditBinding) binding).biologicalSexInput;
        CharSequence boxHolder = textHolder.getText();
        if (boxHolder == null || boxHolder.length() == 0) {
          bbox = true;
        }

        if (bbox) {
          VirtualCareAutoCompleteEditText biologicalSexInput = ((ProfileEditBinding) binding).biologicalSexInput;
          String warning = ((UpdatePersonalInfoFragment) fragment).getString(R.string.biological_sex_warning);
          biologicalSexInput.setErrorText(warning);
          return;
        }
      }

      ((ProfileEditBinding) binding).biologicalSexInput.resetErrorState();
      return;
    } else if (kind == 1) {
      if (hasFocus) {
        ((ProfileEditBinding) binding).genderInput.showDropDown();
      }
      if (!hasFocus) {
        AutoCompleteTextView textHolder = ((ProfileEditBinding) binding).genderInput;
        CharSequence charSequence = textHolder.getText();
        if (charSequence == null || charSequence.length() == 0) {
          bbox = true;
        }

        if (bbox) {
          VirtualCareAutoCompleteEditText genderInput = ((ProfileEditBinding) binding).genderInput;
          String warning = ((UpdatePersonalInfoFragment) fragment).getString(R.string.gender_warning);
          genderInput.setErrorText(warning);
          return;
        }
      }

      ((ProfileEditBinding) binding).genderInput.resetErrorState();
      return;
    } else {
      // Kinds other than 0 and 1 raise a NullPointerException here.
      throw null;
    }
  }
}

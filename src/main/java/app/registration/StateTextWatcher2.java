package app.registration;

import android.text.Editable;
import android.text.TextWatcher;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.registration.RegistrationActivity;

import app.ui.binding.FormBinding;

/**
 * A TextWatcher for the state input that shows an error while it is empty and updates the sign up button state.
 */
public final class StateTextWatcher2 implements TextWatcher {

  public final FormBinding binding;
  public final RegistrationActivity activity;

  public StateTextWatcher2(FormBinding binding, RegistrationActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    // intentionally blank
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Intentionally blank
  }

  @Override
  public void afterTextChanged(Editable text) {
    boolean isEmpty;
    // Null and zero-length text both count as empty. Whitespace-only text counts as filled and
    // clears the error.
    if (text == null || text.length() == 0) {
      isEmpty = true;
    } else {
      isEmpty = false;
    }

    if (isEmpty) {
      binding.currentLocationInput.setErrorText(activity.getString(R.string.state_error));
    } else {
      binding.currentLocationInput.resetErrorState();
    }
    // This is called on every edit, empty or not, so the sign up button always follows the field.
    RegistrationActivity.updateSignUpButtonState(activity);
  }
}

/*
 * Recomputes five password indicator rows on each edit: minimum length, maximum length, special
 * character, letter and number. Each row gets the green color with a checkmark when it is met, and
 * grey with a transparent checkmark otherwise, through setTextColorAndDrawableStart. Limits and
 * messages come from the activity's passwordRules when present, with defaults otherwise. The sign
 * up button state is refreshed after the rows are set.
 */
package app.registration;

import kotlin.jvm.internal.Intrinsics;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import app.valvaTra.AppExtensionsKt;
import app.ui.binding.FormBinding;

import java.util.List;
import java.util.regex.Pattern;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.registration.RegistrationActivity;

/**
 * A TextWatcher that marks which password constraints the current input meets and refreshes the sign up button
 * state.
 */
public final class PasswordTextWatcher implements TextWatcher {

  public final FormBinding binding;
  public final RegistrationActivity activity;

  public PasswordTextWatcher(FormBinding binding, RegistrationActivity activity) {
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
    Intrinsics.checkNotNullExpressionValue(binding.passwordInput, "passwordInput");
    // Reads the text from the password field itself rather than from the editable argument.
    String passwordInput = String.valueOf(binding.passwordInput.getText());

    // The indicator views come from the activity's binding, not the watcher's own, and an unset
    // activity binding throws before any row changes.
    FormBinding activityBinding = activity.binding;
    if (activityBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }

    // Password length validations
    int minLength = activity.passwordRules != null ? activity.passwordRules.getMinPasswordLength() : 1;
    // The minimum defaults to 1 without rules, so an empty password leaves this row grey. With a
    // minimum of 8, "abc1" (length 4) stays grey, and any 8 characters turn it green.
    AppCompatTextView textView1 = activityBinding.minLength;
    Intrinsics.checkNotNullExpressionValue(textView1, "binding.minLength");
    AppExtensionsKt.setTextColorAndDrawableStart(
        textView1,
        ContextCompat.getColor(activity, (passwordInput.length() >= minLength) ? R.color.ascensionGreen : R.color.grey),
        activity.getDrawable((passwordInput.length() >= minLength) ? R.drawable.ic_checkmark : R.drawable.transparent_checkmark)
    );

    // The maximum defaults to 32 without rules. The check is inclusive, so 32 characters pass and
    // 33 turn the row grey, while an empty password passes.
    int maxLength = activity.passwordRules != null ? activity.passwordRules.getMaxPasswordLength() : 32;
    AppCompatTextView textView = activityBinding.maxLength;
    Intrinsics.checkNotNullExpressionValue(textView, "binding.maxLength");
    AppExtensionsKt.setTextColorAndDrawableStart(
        textView,
        ContextCompat.getColor(activity, (passwordInput.length() <= maxLength) ? R.color.ascensionGreen : R.color.grey),
        activity.getDrawable((passwordInput.length() <= maxLength) ? R.drawable.ic_checkmark : R.drawable.transparent_checkmark)
    );

    // The special_chars resource is used as a regular expression, and find matches it anywhere, so
    // one qualifying character in any position is enough. The pattern is compiled separately for
    // the color and for the drawable.
    String pattern = activity.getString(R.string.special_chars);
    AppCompatTextView textView2 = activityBinding.specialCharacter;
    Intrinsics.checkNotNullExpressionValue(textView2, "binding.specialCharacter");
    AppExtensionsKt.setTextColorAndDrawableStart(
        textView2,
        ContextCompat.getColor(activity, Pattern.compile(pattern).matcher(passwordInput).find() ? R.color.ascensionGreen : R.color.grey),
        activity.getDrawable(Pattern.compile(pattern).matcher(passwordInput).find() ? R.drawable.ic_checkmark : R.drawable.transparent_checkmark)
    );

    // Letter requirement: met when the validation errors do not contain the letters message.
    Boolean contains = null;
    List passwordErrors;
    // The letter row is updated only when rules exist and validatePassword returns a list.
    // Otherwise contains stays null and the row keeps whatever state it last showed.
    if (activity.passwordRules != null && (passwordErrors = activity.passwordRules.validatePassword(passwordInput)) != null) {
      CharSequence textString = (activity.passwordRules != null) ? activity.passwordRules.getPasswordRequiresLettersMessage() : null;
      // Without a rules message, the row's own displayed text is the string looked for in the
      // error list.
      if (textString == null) {
        AppCompatTextView letterView = activityBinding.letterConstraint;
        Intrinsics.checkNotNullExpressionValue(letterView, "binding.letterConstraint");
        textString = letterView.getText();
      }
      // The row counts as met when the error list does not contain the message, so a list holding
      // only a number error still leaves the letter row green.
      contains = passwordErrors.contains(textString);
    }
    if (contains != null) {
      AppCompatTextView textView5 = activityBinding.letterConstraint;
      Intrinsics.checkNotNullExpressionValue(textView5, "binding.letterConstraint");
      AppExtensionsKt.setTextColorAndDrawableStart(
          textView5,
          ContextCompat.getColor(activity, (!contains.booleanValue()) ? R.color.ascensionGreen : R.color.grey),
          activity.getDrawable((!contains.booleanValue()) ? R.drawable.ic_checkmark : R.drawable.transparent_checkmark)
      );
    }

    // Number requirement: met when the validation errors do not contain the numbers message.
    Boolean contains2 = null;
    List passwordErrors2;
    // Same rule as the letter row, using the numbers message, with the numberConstraint text as
    // the fallback.
    if (activity.passwordRules != null && (passwordErrors2 = activity.passwordRules.validatePassword(passwordInput)) != null) {
      CharSequence textString = (activity.passwordRules != null) ? activity.passwordRules.getPasswordRequiresNumbersMessage() : null;
      if (textString == null) {
        AppCompatTextView numberView = activityBinding.numberConstraint;
        Intrinsics.checkNotNullExpressionValue(numberView, "binding.numberConstraint");
        textString = numberView.getText();
      }
      contains2 = passwordErrors2.contains(textString);
    }
    if (contains2 != null) {
      AppCompatTextView textView7 = activityBinding.numberConstraint;
      Intrinsics.checkNotNullExpressionValue(textView7, "binding.numberConstraint");
      AppExtensionsKt.setTextColorAndDrawableStart(
          textView7,
          ContextCompat.getColor(activity, (!contains2.booleanValue()) ? R.color.ascensionGreen : R.color.grey),
          activity.getDrawable((!contains2.booleanValue()) ? R.drawable.ic_checkmark : R.drawable.transparent_checkmark)
      );
    }

    // Runs after every row, including when the letter and number rows were left unchanged.
    RegistrationActivity.updateSignUpButtonState(activity);
  }
}

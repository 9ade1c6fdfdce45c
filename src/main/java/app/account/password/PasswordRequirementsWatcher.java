/*
 * Recolors five password requirement labels each time the password text changes: minimum length,
 * maximum length, special character, letters and numbers. Each check reads the policy from the
 * fragment's passwordRules and the labels from its binding. A satisfied label gets the checkmark
 * drawable and the green color, and an unsatisfied one gets the transparent checkmark and grey.
 * The binding must be set before the first text change, or an UninitializedPropertyAccessException
 * is thrown. The length and special character labels are updated on every change, while the
 * letters and numbers labels change only when a policy exists and its validation returns a list.
 */
package app.account.password;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import app.valvaTra.AppExtensionsKt;
import app.ui.binding.FormEditBinding;

import app.api.model.enrollment.PasswordPolicy;

import java.util.List;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.updateaccountinfo.updateconsumerpassword.UpdateAccountInfoPasswordFragment;

/**
 * Updates password requirement indicators whenever the user changes the password
 */
public final class PasswordRequirementsWatcher implements TextWatcher {

    /**
     * Owning fragment, read afresh on every change for passwordRules, binding, context and string
     * resources, so a policy set after construction is still picked up.
     */
    public final UpdateAccountInfoPasswordFragment fragment;

    public PasswordRequirementsWatcher(UpdateAccountInfoPasswordFragment fragment) {
        this.fragment = fragment;
    }


    /**
     * Nothing is needed before a change, because every label is recomputed from the full text in
     * onTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = String.valueOf(s);

        // Minimum length
        PasswordPolicy minPolicy = this.fragment.passwordRules;
        // Without a policy the minimum is 1, so an empty field shows the label unsatisfied and any
        // single character satisfies it. The bound is inclusive: with a policy minimum of 8, seven
        // characters stay grey and eight turn the label green.
        int minRequired = minPolicy != null ? minPolicy.getMinPasswordLength() : 1;
        AppCompatTextView minLengthView;
        int minLengthColor;
        Context minLengthContext;
        int minLengthIcon;
        if (text.length() >= minRequired) {
            FormEditBinding binding = this.fragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            minLengthView = binding.thirdLabel;
            Intrinsics.checkNotNullExpressionValue(minLengthView, "binding.minLength");
            minLengthColor = ContextCompat.getColor(this.fragment.requireContext(), R.color.ascensionGreen);
            minLengthContext = this.fragment.requireContext();
            minLengthIcon = R.drawable.ic_checkmark;
        } else {
            FormEditBinding binding = this.fragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            minLengthView = binding.thirdLabel;
            Intrinsics.checkNotNullExpressionValue(minLengthView, "binding.minLength");
            minLengthColor = ContextCompat.getColor(this.fragment.requireContext(), R.color.grey);
            minLengthContext = this.fragment.requireContext();
            minLengthIcon = R.drawable.transparent_checkmark;
        }
        // Hands the chosen color and drawable to the shared extension for the minimum length
        // label; the drawable is resolved from the fragment's context on each change.
        AppExtensionsKt.setTextColorAndDrawableStart(minLengthView, minLengthColor, minLengthContext.getDrawable(minLengthIcon));

        // Maximum length
        PasswordPolicy maxPolicy = this.fragment.passwordRules;
        AppCompatTextView maxLengthView;
        int maxLengthColor;
        Context maxLengthContext;
        int maxLengthIcon;
        // The maximum is also inclusive and defaults to 32 without a policy: 32 characters pass
        // and 33 go grey. An empty field passes whenever the maximum is zero or more.
        if (text.length() <= (maxPolicy != null ? maxPolicy.getMaxPasswordLength() : 32)) {
            FormEditBinding binding = this.fragment.binding;
            // A null binding here throws after the minimum length label has already been updated,
            // leaving the labels partly refreshed.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            maxLengthView = binding.secondLabel;
            Intrinsics.checkNotNullExpressionValue(maxLengthView, "binding.maxLength");
            maxLengthColor = ContextCompat.getColor(this.fragment.requireContext(), R.color.ascensionGreen);
            maxLengthContext = this.fragment.requireContext();
            maxLengthIcon = R.drawable.ic_checkmark;
        } else {
            FormEditBinding binding = this.fragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            maxLengthView = binding.secondLabel;
            Intrinsics.checkNotNullExpressionValue(maxLengthView, "binding.maxLength");
            maxLengthColor = ContextCompat.getColor(this.fragment.requireContext(), R.color.grey);
            maxLengthContext = this.fragment.requireContext();
            maxLengthIcon = R.drawable.transparent_checkmark;
        }
        AppExtensionsKt.setTextColorAndDrawableStart(maxLengthView, maxLengthColor, maxLengthContext.getDrawable(maxLengthIcon));

        // Special character
        AppCompatTextView specialView;
        int specialColor;
        Context specialContext;
        int specialIcon;
        // The pattern is compiled from the special_chars string resource on each change, and
        // find() needs only one matching spot anywhere in the text, not a match of the whole text.
        if (Pattern.compile(this.fragment.getString(R.string.special_chars)).matcher(text).find()) {
            FormEditBinding binding = this.fragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            specialView = binding.errorText;
            Intrinsics.checkNotNullExpressionValue(specialView, "binding.specialCharacter");
            specialColor = ContextCompat.getColor(this.fragment.requireContext(), R.color.ascensionGreen);
            specialContext = this.fragment.requireContext();
            specialIcon = R.drawable.ic_checkmark;
        } else {
            FormEditBinding binding = this.fragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            specialView = binding.errorText;
            Intrinsics.checkNotNullExpressionValue(specialView, "binding.specialCharacter");
            specialColor = ContextCompat.getColor(this.fragment.requireContext(), R.color.grey);
            specialContext = this.fragment.requireContext();
            specialIcon = R.drawable.transparent_checkmark;
        }
        AppExtensionsKt.setTextColorAndDrawableStart(specialView, specialColor, specialContext.getDrawable(specialIcon));

        // Letters: satisfied when the validation errors don't contain the "requires letters" message
        PasswordPolicy letterPolicy = this.fragment.passwordRules;
        List letterErrors;
        Boolean lettersMissing;
        // Letters are judged from the policy's own validation: the text passes when the returned
        // error list lacks the letters message. That message comes from the policy, or, when the
        // policy gives none, from the text currently shown in firstLabel.
        if (letterPolicy != null && (letterErrors = letterPolicy.validatePassword(text)) != null) {
            PasswordPolicy letterMessagePolicy = this.fragment.passwordRules;
            CharSequence lettersMessage;
            if (letterMessagePolicy == null || (lettersMessage = letterMessagePolicy.getPasswordRequiresLettersMessage()) == null) {
                FormEditBinding binding = this.fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                AppCompatTextView letterConstraint = binding.firstLabel;
                Intrinsics.checkNotNullExpressionValue(letterConstraint, "binding.letterConstraint");
                lettersMessage = letterConstraint.getText();
            }
            // contains compares by equals, so the list must hold an entry equal to the message.
            // For example, errors holding that message mean letters are missing, and an empty list
            // means the requirement is met.
            lettersMissing = CollectionsKt.contains(letterErrors, lettersMessage);
        } else {
            // Null marks no policy or no error list, and the letters label then keeps whatever
            // color and icon it already had.
            lettersMissing = null;
        }
        if (lettersMissing != null) {
            AppCompatTextView letterView;
            int letterColor;
            Context letterContext;
            int letterIcon;
            // false means the letters message was absent from the errors, so the label is shown as
            // satisfied.
            if (!lettersMissing) {
                FormEditBinding binding = this.fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                letterView = binding.firstLabel;
                Intrinsics.checkNotNullExpressionValue(letterView, "binding.letterConstraint");
                letterColor = ContextCompat.getColor(this.fragment.requireContext(), R.color.ascensionGreen);
                letterContext = this.fragment.requireContext();
                letterIcon = R.drawable.ic_checkmark;
            } else {
                FormEditBinding binding = this.fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                letterView = binding.firstLabel;
                Intrinsics.checkNotNullExpressionValue(letterView, "binding.letterConstraint");
                letterColor = ContextCompat.getColor(this.fragment.requireContext(), R.color.grey);
                letterContext = this.fragment.requireContext();
                letterIcon = R.drawable.transparent_checkmark;
            }
            AppExtensionsKt.setTextColorAndDrawableStart(letterView, letterColor, letterContext.getDrawable(letterIcon));
        }

        // Numbers: satisfied when the validation errors don't contain the "requires numbers" message
        PasswordPolicy numberPolicy = this.fragment.passwordRules;
        List numberErrors;
        Boolean numbersMissing;
        // Numbers repeat the letters logic with the numbers message and fourthLabel;
        // validatePassword is called a second time here on the same text rather than reusing the
        // letters result.
        if (numberPolicy != null && (numberErrors = numberPolicy.validatePassword(text)) != null) {
            PasswordPolicy numberMessagePolicy = this.fragment.passwordRules;
            CharSequence numbersMessage;
            if (numberMessagePolicy == null || (numbersMessage = numberMessagePolicy.getPasswordRequiresNumbersMessage()) == null) {
                FormEditBinding binding = this.fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                AppCompatTextView numberConstraint = binding.fourthLabel;
                Intrinsics.checkNotNullExpressionValue(numberConstraint, "binding.numberConstraint");
                numbersMessage = numberConstraint.getText();
            }
            numbersMissing = CollectionsKt.contains(numberErrors, numbersMessage);
        } else {
            // As with letters, no policy or no error list leaves the numbers label untouched.
            numbersMissing = null;
        }
        if (numbersMissing != null) {
            AppCompatTextView numberView;
            int numberColor;
            Context numberContext;
            int numberIcon;
            if (!numbersMissing) {
                FormEditBinding binding = this.fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                numberView = binding.fourthLabel;
                Intrinsics.checkNotNullExpressionValue(numberView, "binding.numberConstraint");
                numberColor = ContextCompat.getColor(this.fragment.requireContext(), R.color.ascensionGreen);
                numberContext = this.fragment.requireContext();
                numberIcon = R.drawable.ic_checkmark;
            } else {
                FormEditBinding binding = this.fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                numberView = binding.fourthLabel;
                Intrinsics.checkNotNullExpressionValue(numberView, "binding.numberConstraint");
                numberColor = ContextCompat.getColor(this.fragment.requireContext(), R.color.grey);
                numberContext = this.fragment.requireContext();
                numberIcon = R.drawable.transparent_checkmark;
            }
            AppExtensionsKt.setTextColorAndDrawableStart(numberView, numberColor, numberContext.getDrawable(numberIcon));
        }
    }

    /**
     * Nothing is left to do after the change, since onTextChanged has already refreshed every
     * label it could.
     */
    @Override
    public void afterTextChanged(Editable s) { }
}

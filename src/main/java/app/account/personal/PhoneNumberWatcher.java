/*
 * Validates the phone number in notesField after each edit. The text is read from the field
 * itself, stripped of separators, and any earlier error is cleared. libphonenumber then parses it
 * with the US region and flags numbers it judges invalid. When anything in the try fails, a length
 * check on the stripped text decides instead. The fragment recomputes its save button state at the
 * end.
 */
package app.account.personal;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;

import app.ui.binding.ProfileEditBinding;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

import java.util.Locale;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.updateaccountinfo.updatepersonalinformation.UpdatePersonalInfoFragment;
import org.melvirio.virtualcare.util.VirtualCareEditText;

public final class PhoneNumberWatcher implements TextWatcher {

    public final ProfileEditBinding binding;

    public final UpdatePersonalInfoFragment fragment;

    public PhoneNumberWatcher(ProfileEditBinding binding, UpdatePersonalInfoFragment fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { }

    @Override
    public void afterTextChanged(Editable editable) {
        AppCompatEditText phoneNumberInput = this.binding.notesField;
        Intrinsics.checkNotNullExpressionValue(phoneNumberInput, "phoneNumberInput");
        // Separators are dropped before validation, e.g. "(555) 123-4567" becomes "5551234567".
        String phoneNumberStripped = PhoneNumberUtils.stripSeparators(String.valueOf(phoneNumberInput.getText()));
        // A previous error goes first, so a corrected or cleared number shows none.
        this.binding.notesField.resetErrorState();
        try {
            Context context = this.fragment.requireContext();

            // A new PhoneNumberUtil is built from the context on every edit. If requireContext
            // throws for a detached fragment, control also lands in the fallback below.
            PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.createInstance(context);
            Intrinsics.checkNotNullExpressionValue(phoneNumberStripped, "phoneNumberStripped");
            // On this path an empty field produces no error, so the parser only ever sees
            // non-empty text.
            if (phoneNumberStripped.length() > 0) {
                Locale locale = Locale.US;
                Intrinsics.checkNotNullExpressionValue(locale, "Locale.US");
                if (!phoneNumberUtil.isValidNumber(phoneNumberUtil.parse(phoneNumberStripped, locale.getCountry()))) {
                    VirtualCareEditText virtualCareEditText = this.binding.notesField;
                    String string = this.fragment.getString(R.string.phone_error);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.phone_error)");
                    virtualCareEditText.setErrorText(string);
                }
            }
        } catch (Exception e) {
            // Fall back to a plain length check when the number can't be parsed
            if (phoneNumberStripped.length() > 13 || phoneNumberStripped.length() < 10) {
                // The fallback accepts 10 to 13 characters: a length of 9 shows the error, while
                // 10 and 13 don't. An empty field gets the error on this path, unlike the parsing
                // path.
                VirtualCareEditText virtualCareEditText = this.binding.notesField;
                String string = this.fragment.getString(R.string.phone_error);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.phone_error)");
                virtualCareEditText.setErrorText(string);
                // On this path the save button state is recomputed here and again after the try,
                // both times with the error already set.
                UpdatePersonalInfoFragment.updateSaveButtonState(this.fragment);
            }
        }

        UpdatePersonalInfoFragment.updateSaveButtonState(this.fragment);

    }
}

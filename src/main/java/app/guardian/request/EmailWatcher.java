/*
 * Keeps the submit button in EditFieldBinding enabled only while the watched text is non-empty and
 * matches Android's email pattern, re-checking after every edit.
 */
package app.guardian.request;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.widget.Button;

import app.ui.binding.EditFieldBinding;

import kotlin.jvm.internal.Intrinsics;

public final class EmailWatcher implements TextWatcher {
    public final EditFieldBinding binding;

    public EmailWatcher(EditFieldBinding binding) {
        this.binding = binding;
    }

    @Override
    public void afterTextChanged(Editable s) {
        Button button = binding.submitButton;
        Intrinsics.checkNotNullExpressionValue(button, "sendRequestButton");
        boolean isBlank = s == null || s.length() == 0;
        button.setEnabled(!isBlank && Patterns.EMAIL_ADDRESS.matcher(s.toString()).matches());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}

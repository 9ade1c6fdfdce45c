package app.accountupdate.email;

import android.text.Editable;
import android.text.TextWatcher;

import app.ui.binding.BaseAnswerFormBinding;

/**
 * Clears the email error as soon as the field is edited; the error is set again by the submit
 * button's check.
 */
public final class EmailInputWatcher implements TextWatcher {
    public final BaseAnswerFormBinding binding;

    public EmailInputWatcher(BaseAnswerFormBinding binding) {
        this.binding = binding;
    }

    @Override
    public void afterTextChanged(Editable s) {
        binding.answerEditText.resetErrorState();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}
}

/*
 * Validates one share row's text after each edit and keeps the adapter's shareWithMap in step.
 * Valid text is stored under the row's position, while anything else removes that key and shows an
 * error on the field.
 */
package app.valvaTra.visitwrapup;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;

import app.ui.binding.EmailInputBaseBinding;

public final class EmailTextWatcher implements TextWatcher {
    public final EmailInputBaseBinding binding;
    public final ShareWithAdapter adapter;
    public final int position;

    public EmailTextWatcher(EmailInputBaseBinding emailInputBaseBinding, ShareWithAdapter shareWithAdapter, int i) {
        this.binding = emailInputBaseBinding;
        this.adapter = shareWithAdapter;
        this.position = i;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        String valueOf = String.valueOf(editable);
        // Text is valid when it is non-empty and matches either the platform email pattern or the
        // adapter's digits-only regex. For example, "+123" is stored, while "" or "abc" clears the
        // key and sets the error text.
        if (!(editable == null || editable.length() == 0 ? false : true)
                || (!Patterns.EMAIL_ADDRESS.matcher(valueOf).matches() &&
                !this.adapter.emailOrPhoneRegex.matches(valueOf))) {
            this.adapter.shareWithMap.remove(Integer.valueOf(this.position));
            this.binding.emailInput.setErrorText("Please enter a valid email/ Fax Number");
            return;
        }
        // position is the one captured at bind time, so the entry lands under the row's position
        // as of its last rebind.
        this.adapter.shareWithMap.put(Integer.valueOf(this.position), editable.toString());
        this.binding.emailInput.resetErrorState();
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}

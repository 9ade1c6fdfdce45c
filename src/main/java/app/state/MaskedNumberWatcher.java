/*
 * Reformats a text field as the user types, inserting '/' separators and capping the length.
 * afterTextChanged strips any existing separators, rebuilds the masked text and writes it back
 * with the cursor at the end. beforeTextChanged runs first and sets selfChange, so edits that
 * replace or remove characters skip the rebuild.
 */
package app.state;

import android.text.Editable;
import android.text.TextWatcher;

import org.melvirio.virtualcare.util.VirtualCareEditText;

/**
 * Puts a separator after the second and fourth character and limits the text to ten characters.
 */
public final class MaskedNumberWatcher implements TextWatcher {
    public final VirtualCareEditText editText;
    public final char separator = '/';
    // set while characters are being replaced or removed, so the text is left as typed
    public boolean selfChange;

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        // Empty text and deletions (selfChange) return without touching the field; for example,
        // erasing the '3' of "12/3" leaves "12/" as it is.
        if (!this.selfChange && !(editable == null || editable.length() == 0)) {
            StringBuilder sb = new StringBuilder();
            int length = editable.length();
            for (int i = 0; i < length; i++) {
                char charValue = editable.charAt(i);
                if (charValue != this.separator) {
                    sb.append(charValue);
                }
            }
            StringBuilder sb2 = new StringBuilder(sb);
            StringBuilder sb3 = new StringBuilder("");
            int length1 = sb2.length();
            // A separator follows positions 1 and 3 of the stripped text, so "12345678" becomes
            // "12/34/5678".
            for (int i = 0; i < length1; i++) {
                char next;
                if (i != 1 && i != 3) {
                    next = sb2.charAt(i);
                } else {
                    sb3.append(sb2.charAt(i));
                    next = this.separator;
                }
                sb3.append(next);
            }
            StringBuilder sb4 = sb3;
            // Longer results keep only their first ten characters: "123456789" masks to
            // "12/34/56789" and is cut to "12/34/5678". Here length3 always works out to 10.
            if (sb3.length() > 10) {
                int length2 = sb3.length() - 10;
                if (length2 >= 0) {
                    int length3 = sb3.length() - length2;
                    if (length3 < 0) {
                        length3 = 0;
                    }
                    if (length3 >= 0) {
                        CharSequence subSequence = sb3.subSequence(0, length3 > sb3.length() ? sb3.length() : length3);
                        sb4 = new StringBuilder(subSequence);
                    } else {
                        throw new IllegalArgumentException("Requested character count " + length3 + " is less than zero.");
                    }
                } else {
                    throw new IllegalArgumentException("Requested character count " + length2 + " is less than zero.");
                }
            }
            this.editText.setText(sb4);
            // Putting the cursor at the end keeps further typing appended after the rewritten
            // text.
            this.editText.setSelection(sb4.length());
        }
    }

    public MaskedNumberWatcher(VirtualCareEditText virtualCareEditText) {
        this.editText = virtualCareEditText;
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        this.selfChange = i2 != 0;
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}

/*
 * Dialog button listener that marks an edit field as invalid when it is left blank: null or
 * zero-length text gets the stored error text, and any other text is left unchanged.
 */
package app.state;

import android.content.DialogInterface;

import org.melvirio.virtualcare.util.VirtualCareEditText;

public final class EmptyInputClickListener implements DialogInterface.OnClickListener {
    public final VirtualCareEditText editText;
    public final String inputError;

    public EmptyInputClickListener(VirtualCareEditText virtualCareEditText, String str) {
        this.editText = virtualCareEditText;
        this.inputError = str;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        CharSequence text = this.editText.getText();
        if (text == null || text.length() == 0) {
            this.editText.setErrorText(this.inputError);
        }
    }
}

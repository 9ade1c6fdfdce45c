/*
 * Validates a guest email row when its field loses focus, using the platform EMAIL_ADDRESS
 * pattern. A non-empty address that does not match gets the invalid-email error text. An empty or
 * matching one has its error state reset, so a blank row never shows an error.
 */
package app.valvaTra.patientinfo;

import android.util.Patterns;
import android.view.View;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.util.VirtualCareEditText;

public final class GuestEmailFocusChangeListener implements View.OnFocusChangeListener {

    public final VirtualCareEditText emailField;

    public final GuestEmailViewHolder holder;

    public GuestEmailFocusChangeListener(VirtualCareEditText emailField, GuestEmailAdapter adapter, int position, GuestEmailViewHolder holder) {
        this.emailField = emailField;
        this.holder = holder;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Validate the address once the field loses focus.
        if (!hasFocus) {
            String email = String.valueOf(emailField.getText());
            boolean hasEmail = email.length() > 0;

            if (hasEmail && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                View itemView = this.holder.itemView;
                // The error is set on the field found in the holder's current item view rather
                // than on the stored emailField.
                VirtualCareEditText emailField = (VirtualCareEditText)itemView.findViewById(R.id.emailAddress);
                String string = v.getContext().getString(R.string.invalidLoginEmailError);
                emailField.setErrorText(string);

            } else {
                View itemView = this.holder.itemView;
                ((VirtualCareEditText)itemView.findViewById(R.id.emailAddress)).resetErrorState();
            }
        }
    }
}

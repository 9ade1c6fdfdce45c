/*
 * Dialog button listener that calls onBackPressed on the LoginActivity given at construction, for
 * any button; the dialog and the button index are ignored.
 */
package app.login;

import android.content.DialogInterface;

import org.melvirio.virtualcare.login.LoginActivity;

public final class BackPressClickListener implements DialogInterface.OnClickListener {
    public final LoginActivity activity;

    public BackPressClickListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.onBackPressed();
    }
}

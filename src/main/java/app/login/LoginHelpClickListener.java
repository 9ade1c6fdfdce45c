/*
 * Handles the login help link by showing a dialog that asks which help is needed, with a
 * forgot-password button and a forgot-email button. Both buttons share one Intent aimed at
 * RecoverLoginActivity; HelpOptionClickListener adds the help type and starts it.
 */
package app.login;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.login.LoginActivity;
import org.melvirio.virtualcare.login.recoverLogin.RecoverLoginActivity;

public final class LoginHelpClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginHelpClickListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, RecoverLoginActivity.class);
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        String string = this.activity.getString(R.string.whichDoYouNeedHelpWith);
        builder.setMessage(string);
        // Type 0 on the positive button maps to recoverPassword, and type 1 on the negative button
        // maps to recoverEmail.
        builder.setPositiveButton(this.activity.getString(R.string.forgotPassword), new HelpOptionClickListener(0, this, intent));
        builder.setNegativeButton(this.activity.getString(R.string.forgotEmail), new HelpOptionClickListener(1, this, intent));
        builder.create().show();
    }
}

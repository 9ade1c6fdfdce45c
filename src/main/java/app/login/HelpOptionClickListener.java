/*
 * Button listener for the login help dialog. It closes the dialog and starts the shared
 * recover-login Intent with an extra naming which kind of help was chosen.
 */
package app.login;

import android.content.DialogInterface;
import android.content.Intent;

public final class HelpOptionClickListener implements DialogInterface.OnClickListener {
    public final int helpType;
    public final Object intent;
    public final Object owner;

    /**
     * The argument order is type, owner, intent. Owner must be a LoginHelpClickListener and intent
     * an Intent, or onClick throws ClassCastException.
     */
    public HelpOptionClickListener(int i, Object obj, Object obj2) {
        this.helpType = i;
        this.owner = obj;
        this.intent = obj2;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.helpType;
        // Type 1 sends "recoverEmail", type 0 falls through to "recoverPassword", and any other
        // type throws a NullPointerException.
        if (i2 != 0) {
            if (i2 == 1) {
                dialogInterface.dismiss();
                ((Intent) this.intent).putExtra("loginHelpTypeKey", "recoverEmail");
                ((LoginHelpClickListener) this.owner).activity.startActivity((Intent) this.intent);
                return;
            }
            throw null;
        }
        dialogInterface.dismiss();
        ((Intent) this.intent).putExtra("loginHelpTypeKey", "recoverPassword");
        ((LoginHelpClickListener) this.owner).activity.startActivity((Intent) this.intent);
    }
}

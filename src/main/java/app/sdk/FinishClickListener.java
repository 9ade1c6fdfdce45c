/*
 * Dialog click listener that closes WelcomeActivity whichever button was pressed, because the
 * button index is ignored.
 */
package app.sdk;

import android.content.DialogInterface;

import org.melvirio.virtualcare.welcome.WelcomeActivity;

public final class FinishClickListener implements DialogInterface.OnClickListener {
    public final WelcomeActivity activity;

    public FinishClickListener(WelcomeActivity welcomeActivity) {
        this.activity = welcomeActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.finish();
    }
}

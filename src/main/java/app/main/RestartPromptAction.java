/*
 * Handles the restart dialog's buttons; target must be the RestartPromptListener that built the
 * dialog.
 */
package app.main;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;

import app.update.AppUpdateHelper;

public final class RestartPromptAction implements DialogInterface.OnClickListener {
    public final int action;
    public final Object target;

    public RestartPromptAction(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Code 0 completes the pending app update and hides the restart button (8, GONE). Code 1
        // keeps the button visible (0). Any other code throws a NullPointerException.
        switch (action) {
            case 0:
                AppUpdateHelper inAppUpdateManager = ((RestartPromptListener) target).activity.inAppUpdateManager;
                // An unset inAppUpdateManager throws UninitializedPropertyAccessException before
                // the button is hidden.
                if (inAppUpdateManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("inAppUpdateManager");
                    throw null;
                }
                inAppUpdateManager.getAppUpdateManager().completeUpdate();
                ((RestartPromptListener) target).fab.setVisibility(8);
                return;
            case 1:
                ((RestartPromptListener) target).fab.setVisibility(0);
                return;
            default:
                throw null;
        }
    }
}

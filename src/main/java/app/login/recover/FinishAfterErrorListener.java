/*
 * Dialog button handler that closes the recovery activity, reached through the dialog listener's
 * click listener. EmailSubmitDialogListener attaches it to the positive button of its success
 * dialog.
 */
package app.login.recover;

import android.content.DialogInterface;

public final class FinishAfterErrorListener implements DialogInterface.OnClickListener {
    public final EmailSubmitClickListener.EmailSubmitDialogListener dialogListener;

    public FinishAfterErrorListener(EmailSubmitClickListener.EmailSubmitDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialogListener.emailSubmitClickListener.activity.finish();
    }
}

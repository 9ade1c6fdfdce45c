/*
 * Dialog button handler that closes the recovery activity; SubmitDialogListener attaches it to the
 * positive button of the dialog showing the recovered login.
 */
package app.login.recover;

import android.content.DialogInterface;

public final class FinishOnClickListener implements DialogInterface.OnClickListener {
    public final SubmitClickListener.SubmitDialogListener dialogListener;

    public FinishOnClickListener(SubmitClickListener.SubmitDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialogListener.submitClickListener.activity.finish();
    }
}

package com.taldavo.sdk.internal.ui.invite.dialog;

/**
 * Implemented by the activity that shows a ConfirmDialog; it receives the button the user chose.
 */
public interface ConfirmDialogListener {

    /**
     * @param dialogId   the request code the dialog was built with
     * @param resultCode the DialogInterface button constant, e.g. BUTTON_POSITIVE
     */
    void onDialogResult(int dialogId, int resultCode);
}

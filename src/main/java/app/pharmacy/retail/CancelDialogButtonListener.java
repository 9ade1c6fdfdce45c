/*
 * Cancels the dialog a button belongs to, whichever button index arrives. The class holds no
 * state, so the one shared INSTANCE can serve any number of dialogs.
 */
package app.pharmacy.retail;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class CancelDialogButtonListener implements DialogInterface.OnClickListener {

    public static final CancelDialogButtonListener INSTANCE = new CancelDialogButtonListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.cancel();
    }
}

/*
 * Turns each RequestContext emitted to MainActivity into a Yes/No AlertDialog whose text comes
 * from string resources; the dialog is shown right away, and this observer is handed to each
 * button's listener.
 */
package app.main;

import androidx.lifecycle.Observer;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.mainactivity.MainActivity;

import unnamed.MeldeVoDialogListener;
import androidx.appcompat.app.AlertDialog;

/**
 * Each non-null value opens a grant-dependent-access prompt whose Yes and No buttons pass codes 0
 * and 1 to MeldeVoDialogListener.
 */
public final class MeldeVoDialogObserver<T> implements Observer<T> {
    public final MainActivity activity;

    @Override
    public void onChanged(Object t) {
        app.consumer.RequestContext it = (app.consumer.RequestContext) t;
        // A null value opens no dialog.
        if (it != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(activity.getString(R.string.grant_dependent_access_alert_dialog_label));
            builder.setPositiveButton(activity.getString(R.string.yes), new MeldeVoDialogListener(0, this));
            builder.setNegativeButton(activity.getString(R.string.no), new MeldeVoDialogListener(1, this));
            // show() both creates and displays the dialog; each non-null emission builds a fresh
            // one.
            builder.show();
        }
    }

    public MeldeVoDialogObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}

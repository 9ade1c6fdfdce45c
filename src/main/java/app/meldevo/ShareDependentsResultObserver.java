/*
 * Handles the result of the sharing job started by ShareDependentsClickListener. It dismisses the
 * loading helper, then finishes the activity on success or shows the failure in a snackbar on the
 * activity's root view. It then removes itself from the LiveData, so only the first result is
 * acted on.
 */
package app.meldevo;

import app.util.KotlinResults;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.care.listeners.ErrorSnackbars;

import kotlin.Result;

import org.melvirio.virtualcare.meldevo.GrantMeldeVoActivity;

public final class ShareDependentsResultObserver implements Observer {
    public final LiveData data;
    public final ShareDependentsClickListener clickListener;

    public ShareDependentsResultObserver(LiveData data, ShareDependentsClickListener clickListener) {
        this.data = data;
        this.clickListener = clickListener;
    }

    @Override
    public void onChanged(Object o) {
        Throwable error;
        Object value = KotlinResults.unbox(o);
        this.clickListener.activity.accessHelper.dismiss();

        error = (value instanceof Result.Failure ? ((Result.Failure) value).exception : null);
        if (error == null) {
            // Close the activity
            this.clickListener.activity.finish();
        } else {
            GrantMeldeVoActivity activity = this.clickListener.activity;
            View view = GrantMeldeVoActivity.getBinding(activity).mRoot;
            ErrorSnackbars.showErrorMessageSnackBar(activity, view, error, 0);
        }

        // Removal happens after either branch, so a failure leaves the activity open with no
        // observer attached; another click starts a new job with its own observer.
        this.data.removeObserver(this);
    }
}

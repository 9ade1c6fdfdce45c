/*
 * Handles the result of the access call started by GrantAccessClickListener. Success finishes the
 * activity, and failure shows the exception in a snackbar on the activity's root view. Either way
 * the observer then detaches from its LiveData, so only the first result is acted on.
 */
package app.meldevo;

import app.util.KotlinResults;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.care.listeners.ErrorSnackbars;

import kotlin.Result;

import org.melvirio.virtualcare.meldevo.GrantMeldeVoActivity;

/**
 * Observer for access-grant results
 */
public final class GrantAccessResultObserver implements Observer {
    public final LiveData data;
    public final GrantAccessClickListener clickListener;

    public GrantAccessResultObserver(LiveData data, GrantAccessClickListener clickListener) {
        this.data = data;
        this.clickListener = clickListener;
    }

    @Override
    public void onChanged(Object o) {
        Throwable error;
        Object value = KotlinResults.unbox(o);
        // Dismissed before the branch, so the loader closes whether the call succeeded or failed.
        this.clickListener.activity.accessHelper.dismiss();

        // Only a Result.Failure counts as an error; the success value is not read, since the
        // LiveData is typed to carry Unit.
        error = (value instanceof Result.Failure ? ((Result.Failure) value).exception : null);
        if (error == null) {
            // Close the activity
            this.clickListener.activity.finish();
        } else {
            GrantMeldeVoActivity activity = this.clickListener.activity;
            View view = GrantMeldeVoActivity.getBinding(activity).mRoot;
            ErrorSnackbars.showErrorMessageSnackBar(activity, view, error, 0);
        }

        // Stop observing after the first result
        this.data.removeObserver(this);
    }
}

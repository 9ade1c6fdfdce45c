/*
 * Applies the first dependents result to the sharing screen. It closes the activity's progress
 * helper, then either fills the sharing adapter or shows an error snackbar. Finally it detaches
 * itself from the LiveData, so later emissions are ignored.
 */
package app.meldevo;

import app.util.KotlinResults;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.care.listeners.ErrorSnackbars;

import java.util.List;

import kotlin.Result;

import org.melvirio.virtualcare.meldevo.GrantMeldeVoActivity;

public final class DependentsLoadObserver implements Observer {
    public final LiveData liveData;
    public final GrantMeldeVoActivity activity;

    public DependentsLoadObserver(LiveData data, GrantMeldeVoActivity activity) {
        this.liveData = data;
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        Throwable error;
        Object value = KotlinResults.unbox(o);
        this.activity.accessHelper.dismiss();

        // Only a Result.Failure counts as an error; any other unboxed value is cast to the list.
        error = (value instanceof Result.Failure ? ((Result.Failure) value).exception : null);
        if (error == null) {
            List list = (List) value;
            // Fill the dependents list
            DependentSharingAdapter adapter = activity.dependentsAdapter;
            // The field and the submitted list are the same list, which keeps toggleSelection's
            // position lookups matched to the rows shown.
            adapter.dependents = list;
            // Propagate and refresh the list when ready
            adapter.submitList(list);
            adapter.notifyDataSetChanged();
        } else {
            GrantMeldeVoActivity activity = this.activity;
            View view = GrantMeldeVoActivity.getBinding(activity).mRoot;
            ErrorSnackbars.showErrorMessageSnackBar(activity, view, error, 0);
        }

        // Stop observing after the first result
        liveData.removeObserver(this);
    }
}

/*
 * Handles one loading result for the dependents screen. It first closes the loading dialog and
 * re-enables the toggle taken from the fragment's app service. It then either puts the list into
 * the fragment's adapter and logs the count to analytics, or shows an error snackbar on the
 * fragment's root view.
 */
package app.dependent.repository;

import app.util.KotlinResults;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.disclaimer.ToggleFlag;
import app.analytics.AnalyticsTracker;
import app.valvaTra.AppExtensionsKt;
import app.care.listeners.ErrorSnackbars;

import java.util.List;

import kotlin.Result;

import org.melvirio.virtualcare.dependentInfo.DependentInfoFragment;

/**
 * Observes the fetched list of dependents and passes them to the view
 */
public final class DependentListObserver<T> implements Observer {
    public final DependentInfoFragment fragment;

    /**
     * Shows the dependents, or an error snackbar when loading failed
     */
    @Override
    public void onChanged(Object o) {
        Result result = (Result) o;
        AppExtensionsKt.dismissLoadingDialog(this.fragment);
        ((ToggleFlag) this.fragment.appService.getValue()).setEnabled(true);
        // A failed Result unboxes to a Result.Failure that holds the exception; any other value is
        // taken as the loaded list.
        Object value = KotlinResults.unbox(result);
        Throwable error = (value instanceof Result.Failure ? ((Result.Failure) value).exception : null);
        if (error == null) {
            List list = (List) value;
            DependentListAdapter adapter = this.fragment.dependentAdapter;
            // Replacing the field alone does not redraw the list, so a full notify follows; the
            // adapter then reports the list size plus its add row.
            adapter.dependents = list;
            adapter.notifyDataSetChanged();
            AnalyticsTracker tracker = AppExtensionsKt.getAnalyticsManager(this.fragment);
            int size = list.size();
            Bundle bundle = new Bundle();
            bundle.putInt("number_of_dependents", size);
            tracker.logEvent("dependents_viewed", bundle);
        } else {
            // The snackbar needs an activity, so an error that arrives after the fragment is
            // detached is dropped without a message.
            FragmentActivity activity = this.fragment.getActivity();
            if (activity != null) {
                ViewDataBinding binding = this.fragment.binding;
                View root = binding.mRoot;
                ErrorSnackbars.showErrorMessageSnackBar(activity, root, error, 0);
            }
        }
    }

    public DependentListObserver(DependentInfoFragment dependentInfoFragment) {
        this.fragment = dependentInfoFragment;
    }
}

/*
 * Handles the outcome of a selected-pharmacy update. Each Result first hides the activity's
 * loading indicator. On success the activity closes; on failure an error snackbar appears over the
 * activity's root view.
 */
package app.pharmacy.retail;

import app.util.KotlinResults;
import android.view.View;

import androidx.lifecycle.Observer;

import app.care.listeners.ErrorSnackbars;

import org.melvirio.virtualcare.valvaTra.triage.pharmacy.retail.RetailPharmacyActivity;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

public final class ResultObserver<T> implements Observer {

    public final RetailPharmacyActivity activity;

    public ResultObserver(RetailPharmacyActivity receiver) {
        activity = receiver;
    }

    @Override
    public void onChanged(Object o) {
        Result result = (Result) o;
        RetailPharmacyActivity activity = this.activity;

        // Dismissing before the branch hides the indicator on both outcomes.
        activity.loadingIndicator.dismiss();

        Object value = KotlinResults.unbox(result);
        // Unboxing gives either the success value or a Result.Failure wrapper. Only a failure
        // carries an exception, so a null error means success even when the success value is
        // itself null.
        Throwable error = value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
        if (error == null) {
            activity.finish();
        } else {
            View root = RetailPharmacyActivity.getBinding(activity).getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            ErrorSnackbars.showErrorMessageSnackBar(activity, root, error, 0);
        }
    }
}

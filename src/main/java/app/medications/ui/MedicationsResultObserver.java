/*
 * Observer for a medications list result on MedicationsFragment. It dismisses the loading dialog,
 * then passes any successful list to the adapter, empty or not, or shows the failure in an error
 * snackbar on the fragment's root view. Unlike MedicationsLoadObserver, it does not touch the
 * ToggleFlag and has no empty-text handling.
 */
package app.medications.ui;

import app.util.KotlinResults;
import android.view.View;

import app.valvaTra.AppExtensionsKt;
import app.care.listeners.ErrorSnackbars;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.virtualcare.valvaTra.medications.currentMedications.MedicationsFragment;
import kotlin.Result;
import androidx.fragment.app.FragmentActivity;

public final class MedicationsResultObserver<T> implements Observer {
    public final MedicationsFragment fragment;

    public MedicationsResultObserver(MedicationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        Result outcome = (Result) value;
        AppExtensionsKt.dismissLoadingDialog(this.fragment);
        Object obj = KotlinResults.unbox(outcome);
        // Any unboxed value that is not a Result.Failure is treated as success and cast to List.
        Throwable error = obj instanceof Result.Failure ? ((Result.Failure) obj).exception : null;
        if (error == null) {
            List list = (List) obj;
            this.fragment.medicationsAdapter.submitList(list);
            this.fragment.medicationsAdapter.notifyDataSetChanged();
        } else {
            FragmentActivity requireActivity = this.fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            View root = MedicationsFragment.getBinding(this.fragment).getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            ErrorSnackbars.showErrorMessageSnackBar(requireActivity, root, error, 0);
        }
    }
}

/*
 * Observer for the medications load result delivered to MedicationsFragment. On every value it
 * dismisses the loading dialog and re-enables the ToggleFlag from the fragment's appServices, then
 * unboxes the Result. A failure is shown as an error snackbar on the fragment's root view. A
 * successful empty list shows the empty-list text; any other list hides that text and goes to the
 * adapter.
 */
package app.medications.ui;

import app.util.KotlinResults;
import android.view.View;
import android.widget.TextView;

import app.disclaimer.ToggleFlag;
import app.valvaTra.AppExtensionsKt;
import app.care.listeners.ErrorSnackbars;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.virtualcare.valvaTra.medications.currentMedications.MedicationsFragment;
import kotlin.Result;
import androidx.fragment.app.FragmentActivity;

public final class MedicationsLoadObserver<T> implements Observer {
    public final MedicationsFragment fragment;

    public MedicationsLoadObserver(MedicationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        Result outcome = (Result) value;
        AppExtensionsKt.dismissLoadingDialog(this.fragment);
        ((ToggleFlag) this.fragment.appServices.getValue()).setEnabled(true);
        // The dialog and flag steps run before the outcome is inspected, so the flag is turned
        // back on after failures as well as successes.
        Object obj = KotlinResults.unbox(outcome);
        Throwable error = obj instanceof Result.Failure ? ((Result.Failure) obj).exception : null;
        if (error == null) {
            List list = (List) obj;
            // An empty list only reveals the empty text and makes no call on the adapter.
            if (list.isEmpty()) {
                TextView textView = MedicationsFragment.getBinding(this.fragment).mEmptyText;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.youHaveNoMedicationsHeader");
                textView.setVisibility(0);
            } else {
                TextView textView2 = MedicationsFragment.getBinding(this.fragment).mEmptyText;
                Intrinsics.checkNotNullExpressionValue(textView2, "binding.youHaveNoMedicationsHeader");
                textView2.setVisibility(8);
                this.fragment.medicationsAdapter.submitList(list);
                // notifyDataSetChanged rebinds every row, which also rebuilds the position-bound
                // click listeners in MedicationsAdapter.
                this.fragment.medicationsAdapter.notifyDataSetChanged();
            }
        } else {
            FragmentActivity requireActivity = this.fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            View root = MedicationsFragment.getBinding(this.fragment).getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            ErrorSnackbars.showErrorMessageSnackBar(requireActivity, root, error, 0);
        }
    }
}

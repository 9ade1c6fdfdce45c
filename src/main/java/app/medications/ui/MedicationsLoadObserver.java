package app.medications.ui;

import android.view.View;
import android.widget.TextView;

import app.disclaimer.ToggleFlag;
import app.valvaTra.AppExtensionsKt;
import app.care.listeners.ErrorSnackbars;

import g0.o.c0;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.virtualcare.valvaTra.medications.currentMedications.MedicationsFragment;

/**
 * Handles a load result: dismisses the loading dialog, re-enables the flag, then shows the list,
 * the empty header or an error.
 */
public final class MedicationsLoadObserver<T> implements c0 {
    public final MedicationsFragment fragment;

    public MedicationsLoadObserver(MedicationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void d(Object value) {
        l0.f outcome = (l0.f) value;
        AppExtensionsKt.dismissLoadingDialog(this.fragment);
        ((ToggleFlag) this.fragment.appServices.getValue()).setEnabled(true);
        Object obj = outcome.a_4;
        Throwable error = l0.f.a(obj);
        // Only when no error is extracted is the value treated as the list.
        if (error == null) {
            List list = (List) obj;
            // An empty list only shows the header; setItems is not called, so the adapter keeps
            // any items it already had.
            if (list.isEmpty()) {
                TextView textView = MedicationsFragment.getBinding(this.fragment).youHaveNoMedicationsHeader;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.youHaveNoMedicationsHeader");
                textView.setVisibility(0);
            } else {
                TextView textView2 = MedicationsFragment.getBinding(this.fragment).youHaveNoMedicationsHeader;
                Intrinsics.checkNotNullExpressionValue(textView2, "binding.youHaveNoMedicationsHeader");
                textView2.setVisibility(8);
                this.fragment.medicationsAdapter.setItems(list);
                this.fragment.medicationsAdapter.notifyDataSetChanged();
            }
        } else {
            g0.l.b.d requireActivity = this.fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            View root = MedicationsFragment.getBinding(this.fragment).e_3;
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            // On error the header visibility and the adapter contents are left as they were.
            ErrorSnackbars.showError(requireActivity, root, error, 0, 4);
        }
    }
}

package app.medications.ui;

import android.view.View;

import app.valvaTra.AppExtensionsKt;
import app.care.listeners.ErrorSnackbars;

import g0.o.c0;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.virtualcare.valvaTra.medications.currentMedications.MedicationsFragment;

/**
 * Unlike the load observer, this one leaves the empty header and the flag alone.
 */
public final class MedicationsResultObserver<T> implements c0 {
    public final MedicationsFragment fragment;

    public MedicationsResultObserver(MedicationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void d(Object value) {
        l0.f outcome = (l0.f) value;
        AppExtensionsKt.dismissLoadingDialog(this.fragment);
        Object obj = outcome.a_4;
        Throwable error = l0.f.a(obj);
        if (error == null) {
            List list = (List) obj;
            // setItems runs for every successful result, an empty list included.
            this.fragment.medicationsAdapter.setItems(list);
            this.fragment.medicationsAdapter.notifyDataSetChanged();
        } else {
            g0.l.b.d requireActivity = this.fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            View root = MedicationsFragment.getBinding(this.fragment).e_3;
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            ErrorSnackbars.showError(requireActivity, root, error, 0, 4);
        }
    }
}

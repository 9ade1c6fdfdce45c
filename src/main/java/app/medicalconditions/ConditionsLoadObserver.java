package app.medicalconditions;

import android.view.View;

import app.valvaTra.AppExtensionsKt;
import app.care.listeners.ErrorSnackbars;

import g0.o.c0;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.virtualcare.valvaTra.medicalConditions.MedicalConditionsFragment;

/**
 * Shows the loaded conditions, or an error snackbar when loading failed
 */
public final class ConditionsLoadObserver<T> implements c0 {
  public final MedicalConditionsFragment fragment;

  public ConditionsLoadObserver(MedicalConditionsFragment medicalConditionsFragment) {
    this.fragment = medicalConditionsFragment;
  }

  @Override
  public void d(Object result) {
    l0.f outcome = (l0.f) result;
    // The loading dialog is dismissed and the button re-enabled first, so both success and failure
    // end the loading state.
    AppExtensionsKt.dismissLoadingDialog(this.fragment);
    MedicalConditionsFragment.getSubmitButton(this.fragment).setEnabled(true);
    Object value = outcome.a_4;
    Throwable exceptionOrNull = l0.f.a(value);
    if (exceptionOrNull == null) {
      List list = (List) value;
      this.fragment.adapter.submitList(list);
      // This redraws every row after the list is submitted.
      this.fragment.adapter.notifyDataSetChanged();
      return;
    }
    // On failure the adapter keeps whatever list it already had.
    g0.l.b.d requireActivity = this.fragment.requireActivity();
    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
    View view = MedicalConditionsFragment.getBinding(this.fragment).e_3;
    Intrinsics.checkNotNullExpressionValue(view, "binding.root");
    ErrorSnackbars.showThrowableSnackbar(requireActivity, view, exceptionOrNull, 0, 4);
  }
}

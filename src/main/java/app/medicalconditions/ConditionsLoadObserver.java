/*
 * Reacts to each condition-loading result: it closes the loading dialog and re-enables submit,
 * then either hands the loaded list to the fragment's adapter or, on failure, shows an error
 * snackbar over the fragment's root view. It reaches into the fragment's adapter, submit button
 * and binding, so it needs the fragment's view to exist when a value arrives.
 */
package app.medicalconditions;

import app.util.KotlinResults;
import android.view.View;

import app.valvaTra.AppExtensionsKt;
import app.care.listeners.ErrorSnackbars;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.virtualcare.valvaTra.medicalConditions.MedicalConditionsFragment;
import kotlin.Result;
import androidx.fragment.app.FragmentActivity;

/**
 * Shows the loaded conditions, or an error snackbar when loading failed
 */
public final class ConditionsLoadObserver<T> implements Observer {
  public final MedicalConditionsFragment fragment;

  public ConditionsLoadObserver(MedicalConditionsFragment medicalConditionsFragment) {
    this.fragment = medicalConditionsFragment;
  }

  @Override
  public void onChanged(Object result) {
    Result outcome = (Result) result;
    // Both steps run before the outcome is checked, so success and failure alike leave the dialog
    // closed and the button enabled.
    AppExtensionsKt.dismissLoadingDialog(this.fragment);
    MedicalConditionsFragment.getSubmitButton(this.fragment).setEnabled(true);
    Object value = KotlinResults.unbox(outcome);
    // The unboxed value is either a Result.Failure holding the exception or the success value
    // itself, so a null exception means success and the value is the list.
    Throwable exceptionOrNull = value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
    if (exceptionOrNull == null) {
      List list = (List) value;
      this.fragment.adapter.submitList(list);
      // Forces a full redraw right after submitList, so every row is rebound even when the diff
      // finds nothing changed.
      this.fragment.adapter.notifyDataSetChanged();
      return;
    }
    FragmentActivity requireActivity = this.fragment.requireActivity();
    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
    View view = MedicalConditionsFragment.getBinding(this.fragment).getRoot();
    Intrinsics.checkNotNullExpressionValue(view, "binding.root");
    ErrorSnackbars.showErrorMessageSnackBar(requireActivity, view, exceptionOrNull, 0);
  }
}

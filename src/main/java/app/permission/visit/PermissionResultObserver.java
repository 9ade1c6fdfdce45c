/*
 * Handles one result of a visit-readiness request. It clears the loading dialog and re-enables the
 * shared access-service flag, then navigates to the waiting room on success or shows an error
 * snackbar on failure.
 */
package app.permission.visit;

import app.util.KotlinResults;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.disclaimer.ToggleFlag;
import app.valvaTra.AppExtensionsKt;
import app.care.listeners.ErrorSnackbars;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.melvirio.virtualcare.valvaTra.paymentSelection.permission.VisitPermissionRequestFragment;

public final class PermissionResultObserver implements Observer {
  /**
   * The observer keeps the LiveData it is attached to so that it can detach itself.
   */
  public final LiveData liveData;
  public final VisitPermissionRequestFragment fragment;

  public PermissionResultObserver(LiveData liveData,VisitPermissionRequestFragment fragment) {
    this.liveData=liveData;
    this.fragment=fragment;
  }

  @Override
  public void onChanged(Object obj) {
    Object value = KotlinResults.unbox(obj);
    AppExtensionsKt.dismissLoadingDialog(fragment);
    ((ToggleFlag)fragment.accessServiceLazy.getValue()).setEnabled(true);
    // error is non-null only when the unboxed value is a Result.Failure.
    Throwable error = value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
    if (error == null) {
      Unit unit = (Unit)value;
      fragment.navigateToWaitingRoom();
    }
    else {
      // getActivity returns null when the fragment is detached, and in that case the error is
      // dropped without a snackbar.
      FragmentActivity activity = fragment.getActivity();
      if (activity != null) {
        ViewDataBinding binding = fragment.binding;
        // If binding was never assigned, an uninitialized-property exception is thrown instead.
        if (binding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        ErrorSnackbars.showErrorMessageSnackBar(activity, root, error, 0);
      }
    }
    // Removing itself after the first delivery stops a later emission from navigating again, so
    // each instance reacts once.
    liveData.removeObserver(this);
  }
}

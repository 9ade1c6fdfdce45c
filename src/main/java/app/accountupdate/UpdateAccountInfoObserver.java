/*
 * Handles each update outcome emitted to UpdateAccountInfoBaseFragment. It first re-enables the
 * fragment's lazily resolved ToggleFlag and dismisses the loading dialog, so both outcomes release
 * the UI, then branches on the unboxed Result. Success shows a confirmation message and navigates
 * up one destination; failure shows an error snackbar on the fragment's view.
 */
package app.accountupdate;

import app.util.KotlinResults;
import android.view.View;

import app.disclaimer.ToggleFlag;
import app.valvaTra.AppExtensionsKt;
import app.care.listeners.ErrorSnackbars;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;

public final class UpdateAccountInfoObserver<T> implements Observer {
  public final UpdateAccountInfoBaseFragment fragment;

  @Override
  public void onChanged(Object value) {
    Result result = (Result) value;
    ((ToggleFlag)this.fragment.loadingIndicator$delegate.getValue()).setEnabled(true);
    AppExtensionsKt.dismissLoadingDialog(this.fragment);
    Object outcome = KotlinResults.unbox(result);
    // A Result.Failure carries the exception; any other outcome counts as success, and its Unit
    // payload carries no data.
    Throwable error = outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null;
    if (error == null) {
      Unit unit = (Unit) outcome;
      // requireActivity throws IllegalStateException if the fragment is no longer attached to an
      // activity.
      FragmentActivity activity = this.fragment.requireActivity();
      Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
      String message = this.fragment.getString(R.string.successful_account_update_message);
      Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.succe\u2026l_account_update_message)");
      AppExtensionsKt.showMessage(activity, message);
      NavHostFragment.findNavController(this.fragment).navigateUp();
    } else {
      FragmentActivity activity = this.fragment.getActivity();
      // The snackbar is skipped when the fragment has no activity, so a failure arriving after
      // detach shows nothing.
      if (activity != null) {
        View view = this.fragment.requireView();
        Intrinsics.checkNotNullExpressionValue(view, "requireView()");
        ErrorSnackbars.showErrorMessageSnackBar(activity, view, error, -1);
      }
    }

  }

  public UpdateAccountInfoObserver(UpdateAccountInfoBaseFragment fragment) {
    this.fragment = fragment;
  }
}

/*
 * Handles the result of an operation started from the shipping-address fragment. It always
 * dismisses the loading dialog and re-enables the loading controller first. On success it returns
 * to the triage screen by popping the back stack, but only while the shipping-address screen is
 * still the current destination. On failure it shows the error in a snackbar anchored on the
 * form's root view.
 */
package app.pharmacy.mailorder;

import app.util.KotlinResults;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import app.valvaTra.AppExtensionsKt;
import app.care.listeners.ErrorSnackbars;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.valvaTra.triage.pharmacy.mailOrder.ChooseShippingAddressFragment;

public final class NavigateBackObserver<T> implements Observer {
  public final ChooseShippingAddressFragment fragment;

  public NavigateBackObserver(final ChooseShippingAddressFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onChanged(Object o1) {
    Result result = (Result) o1;
    AppExtensionsKt.dismissLoadingDialog(fragment);
    fragment.getLoadingController().setEnabled(true);
    Object value = KotlinResults.unbox(result);
    Throwable error = value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
    if (error == null) {
      NavController navController = NavHostFragment.findNavController(fragment);
      NavDestination destination = navController.getCurrentDestination();
      // The result can arrive after the user has already left this screen; checking the current
      // destination stops the pop from removing whatever screen is showing by then.
      if (destination != null && destination.getId() == R.id.chooseShippingAddressFragment) {
        // With inclusive false the triage destination stays on the stack and becomes the current
        // one; every screen above it is removed.
        navController.popBackStack(R.id.triageFragment, false);
      }
    } else {
      FragmentActivity activity = fragment.requireActivity();
      Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
      View root = ChooseShippingAddressFragment.getBinding(fragment).mRoot;
      Intrinsics.checkNotNullExpressionValue(root, "binding.root");
      ErrorSnackbars.showErrorMessageSnackBar(activity, root, error, 0);
    }
  }
}

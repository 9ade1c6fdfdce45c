/*
 * Handles the result of saving the consumer's home address as the shipping address. A success goes
 * to the fragment's saved-address step and leaves the loading dialog open. A failure closes the
 * dialog, re-enables the loading controller and shows the error in a snackbar anchored on the
 * form's root view. There is no per-field error handling, since no typed fields are involved.
 */
package app.pharmacy.mailorder;

import app.util.KotlinResults;
import android.view.View;

import app.valvaTra.AppExtensionsKt;
import app.care.listeners.ErrorSnackbars;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

import org.melvirio.virtualcare.valvaTra.triage.pharmacy.mailOrder.ChooseShippingAddressFragment;

public final class AddressSaveObserver<T> implements Observer {
  public final ChooseShippingAddressFragment fragment;

  public AddressSaveObserver(final ChooseShippingAddressFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onChanged(Object o1) {
    Object value = KotlinResults.unbox(o1);
    Throwable error = value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
    if (error == null) {
      // The dialog stays open on this branch; only the failure branch below dismisses it and
      // re-enables the controller.
      ChooseShippingAddressFragment.onAddressSaved(fragment);
    } else {
      AppExtensionsKt.dismissLoadingDialog(fragment);
      fragment.getLoadingController().setEnabled(true);
      FragmentActivity activity = fragment.requireActivity();
      Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
      View root = ChooseShippingAddressFragment.getBinding(fragment).mRoot;
      Intrinsics.checkNotNullExpressionValue(root, "binding.root");
      ErrorSnackbars.showErrorMessageSnackBar(activity, root, error, 0);
    }
  }
}

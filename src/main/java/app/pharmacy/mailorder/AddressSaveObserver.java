package app.pharmacy.mailorder;

import android.view.View;

import app.valvaTra.AppExtensionsKt;
import app.care.listeners.ErrorSnackbars;

import g0.o.c0;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.virtualcare.valvaTra.triage.pharmacy.mailOrder.ChooseShippingAddressFragment;

public final class AddressSaveObserver<T> implements c0 {
  public final ChooseShippingAddressFragment fragment;

  public AddressSaveObserver(final ChooseShippingAddressFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void d(Object o1) {
    Object value = ((l0.f) o1).a_4;
    Throwable error = l0.f.a(value);
    // On success the dialog stays up and the controller stays disabled, and onAddressSaved
    // continues from there. Only a failure restores them before showing the snackbar.
    if (error == null) {
      ChooseShippingAddressFragment.onAddressSaved(fragment);
    } else {
      AppExtensionsKt.dismissLoadingDialog(fragment);
      fragment.getLoadingController().setEnabled(true);
      g0.l.b.d activity = fragment.requireActivity();
      Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
      View root = ChooseShippingAddressFragment.getBinding(fragment).e_3;
      Intrinsics.checkNotNullExpressionValue(root, "binding.root");
      ErrorSnackbars.showError(activity, root, error, 0, 4);
    }
  }
}

package app.pharmacy.mailorder;

import android.view.View;

import androidx.navigation.NavController;

import app.valvaTra.AppExtensionsKt;
import app.care.listeners.ErrorSnackbars;

import g0.o.c0;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.valvaTra.triage.pharmacy.mailOrder.ChooseShippingAddressFragment;

public final class NavigateBackObserver<T> implements c0 {
  public final ChooseShippingAddressFragment fragment;

  public NavigateBackObserver(final ChooseShippingAddressFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void d(Object o1) {
    l0.f result = (l0.f) o1;
    AppExtensionsKt.dismissLoadingDialog(fragment);
    fragment.getLoadingController().setEnabled(true);
    Object value = result.a_4;
    Throwable error = l0.f.a(value);
    if (error == null) {
      // Navigates back to triageFragment only while chooseShippingAddressFragment is the current
      // destination. A result that arrives after leaving that screen therefore does not navigate.
      NavController navController = g0.h.b.f.r(fragment);
      g0.s.n destination = navController.c();
      if (destination != null && destination.c == R.id.chooseShippingAddressFragment) {
        navController.i(R.id.triageFragment, false);
      }
    } else {
      g0.l.b.d activity = fragment.requireActivity();
      Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
      View root = ChooseShippingAddressFragment.getBinding(fragment).e_3;
      Intrinsics.checkNotNullExpressionValue(root, "binding.root");
      ErrorSnackbars.showError(activity, root, error, 0, 4);
    }
  }
}

package app.accountupdate;

import android.view.View;

import app.disclaimer.ToggleFlag;
import app.valvaTra.AppExtensionsKt;
import app.care.listeners.ErrorSnackbars;

import g0.o.c0;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;

public final class UpdateAccountInfoObserver<T> implements c0 {
  public final UpdateAccountInfoBaseFragment fragment;

  @Override
  public void d(Object value) {
    l0.f result = (l0.f) value;
    ((ToggleFlag)this.fragment.loadingIndicator$delegate.getValue()).setEnabled(true);
    AppExtensionsKt.dismissLoadingDialog(this.fragment);
    Object outcome = result.a_4;
    Throwable error = l0.f.a(outcome);
    // A null error means the update succeeded. The user is then confirmed with a snackbar only if
    // the device is online.
    if (error == null) {
      l0.k unit = (l0.k) outcome;
      g0.l.b.d activity = this.fragment.requireActivity();
      Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
      String message = this.fragment.getString(R.string.successful_account_update_message);
      Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.succe\u2026l_account_update_message)");
      AppExtensionsKt.showSnackbarIfOnline(activity, message);
      g0.h.b.f.r(this.fragment).h();
    } else {
      // getActivity is null once the fragment has detached. In that case the error is dropped
      // without being shown.
      g0.l.b.d activity = this.fragment.getActivity();
      if (activity != null) {
        View view = this.fragment.requireView();
        Intrinsics.checkNotNullExpressionValue(view, "requireView()");
        ErrorSnackbars.showThrowableSnackbar(activity, view, error, -1);
      }
    }

  }

  public UpdateAccountInfoObserver(UpdateAccountInfoBaseFragment fragment) {
    this.fragment = fragment;
  }
}

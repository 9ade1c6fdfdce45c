package app.permission.visit;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.disclaimer.ToggleFlag;
import app.valvaTra.AppExtensionsKt;
import app.care.listeners.ErrorSnackbars;

import g0.o.c0;

import l0.k;
import kotlin.jvm.internal.Intrinsics;

import org.melvirio.virtualcare.valvaTra.paymentSelection.permission.VisitPermissionRequestFragment;

/**
 * One-shot observer: it handles a single result and then unregisters itself from the LiveData it
 * was given.
 */
public final class PermissionResultObserver implements c0 {
  public final LiveData liveData;
  public final VisitPermissionRequestFragment fragment;

  public PermissionResultObserver(LiveData liveData,VisitPermissionRequestFragment fragment) {
    this.liveData=liveData;
    this.fragment=fragment;
  }

  @Override
  public void d(Object obj) {
    Object value = ((l0.f)obj).a_4;
    // The loading dialog and the flag are reset before branching, so they are restored on success
    // and failure alike.
    AppExtensionsKt.dismissLoadingDialog(fragment);
    ((ToggleFlag)fragment.service.getValue()).setEnabled(true);
    Throwable error = l0.f.a(value);
    if (error == null) {
      k unit = (k)value;
      fragment.navigateToWaitingRoom();
    }
    else {
      g0.l.b.d activity = fragment.getActivity();
      // Without an activity the error is dropped without a snackbar, but the observer is still
      // removed below.
      if (activity != null) {
        ViewDataBinding binding = fragment.binding;
        if (binding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        View root = binding.e_3;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        ErrorSnackbars.showThrowableSnackbarDefaults(activity, root, error, 0, 4);
      }
    }
    // This runs on both paths, so no later emission reaches this observer.
    liveData.removeObserver(this);
  }
}

package app.pharmacy.mailorder;

import app.LoadingController;
import app.valvaTra.AppExtensionsKt;

import g0.o.c0;

import java.util.List;

import org.melvirio.virtualcare.valvaTra.triage.pharmacy.mailOrder.MailOrderPharmacyFragment;

public final class PharmacyListObserver<T> implements c0 {
  public final MailOrderPharmacyFragment fragment;

  public PharmacyListObserver(final MailOrderPharmacyFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void d(Object o1) {
    l0.f result = (l0.f) o1;
    AppExtensionsKt.dismissLoadingDialog(fragment);

    ((LoadingController) fragment.loadingController.getValue()).setEnabled(true);

    Object value = result.a_4;
    // Only a result with no Throwable updates the list. A failure just hides the loading dialog
    // and shows no message.
    if (l0.f.a(value) == null) {
      List pharmacies = (List) value;
      // Every row is redrawn after the new list is set.
      fragment.adapter.b(pharmacies);
      fragment.adapter.notifyDataSetChanged();
    }
  }
}

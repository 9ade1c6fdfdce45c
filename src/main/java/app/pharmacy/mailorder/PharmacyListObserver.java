/*
 * Feeds a loaded pharmacy list into the mail-order pharmacy fragment's adapter. It always
 * dismisses the loading dialog and re-enables the fragment's toggle flag first, so the screen
 * becomes usable again even when loading fails. On success the list is submitted and every row is
 * redrawn.
 */
package app.pharmacy.mailorder;

import app.util.KotlinResults;
import app.disclaimer.ToggleFlag;
import app.valvaTra.AppExtensionsKt;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.Result;

import org.melvirio.virtualcare.valvaTra.triage.pharmacy.mailOrder.MailOrderPharmacyFragment;

public final class PharmacyListObserver<T> implements Observer {
  public final MailOrderPharmacyFragment fragment;

  public PharmacyListObserver(final MailOrderPharmacyFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onChanged(Object o1) {
    Result result = (Result) o1;
    AppExtensionsKt.dismissLoadingDialog(fragment);

    fragment.getToggleFlag().setEnabled(true);

    Object value = KotlinResults.unbox(result);
    // A failure is dropped without any message, and the adapter keeps whatever list it showed
    // before.
    if ((value instanceof Result.Failure ? ((Result.Failure) value).exception : null) == null) {
      List pharmacies = (List) value;
      fragment.adapter.submitList(pharmacies);
      // Asks for every row to rebind after the submit, instead of relying only on the adapter's
      // own change handling.
      fragment.adapter.notifyDataSetChanged();
    }
  }
}

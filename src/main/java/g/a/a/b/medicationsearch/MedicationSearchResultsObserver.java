/*
 * Shows the results of a medication search. After dismissing the loading dialog and re-enabling
 * the progress controller, it casts a success value to a List and gives it to the fragment's
 * adapter. countView is shown only when that list is empty, and a failure shows an error snackbar.
 */
package g.a.a.b.medicationsearch;

import app.util.KotlinResults;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.valvaTra.AppExtensionsKt;
import app.care.listeners.ErrorSnackbars;

import java.util.List;

import kotlin.Result;

import org.melvirio.virtualcare.valvaTra.medications.searchMedications.MedicationSearchFragment;

public final class MedicationSearchResultsObserver<T> implements Observer {
  public final MedicationSearchFragment fragment;

  public MedicationSearchResultsObserver(MedicationSearchFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onChanged(Object o) {
    Result searchResult = (Result) o;
    AppExtensionsKt.dismissLoadingDialog(fragment);
    fragment.getProgressController().setEnabled(true);

    Object value = KotlinResults.unbox(searchResult);
    Throwable t = (value instanceof Result.Failure ? ((Result.Failure) value).exception : null);
    if (t == null) {
      List medications = (List) value;
      fragment.adapter.submitList(medications);
      // notifyDataSetChanged after submitList makes every row rebind at once.
      fragment.adapter.notifyDataSetChanged();

      if (medications.isEmpty()) {
        TextView textView = fragment.getBinding().countView;
        textView.setVisibility(View.VISIBLE);
      } else {
        TextView textView = fragment.getBinding().countView;
        // GONE rather than INVISIBLE, so for a non-empty result countView takes up no space.
        textView.setVisibility(View.GONE);
      }
    } else {
      FragmentActivity activity = fragment.requireActivity();
      View root = fragment.getBinding().getRoot();
      ErrorSnackbars.showErrorMessageSnackBar(activity, root, t, 0);
    }
  }
}

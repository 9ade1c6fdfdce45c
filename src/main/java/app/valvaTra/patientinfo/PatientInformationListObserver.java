/*
 * Fills the patient picker with the list loaded for the patient information screen. After
 * dismissing the loading dialog and re-enabling app services, it casts a success value to a List
 * and hands it to patientSelectAdapter. A failure shows an error snackbar and disables the next
 * button.
 */
package app.valvaTra.patientinfo;

import app.util.KotlinResults;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.valvaTra.AppExtensionsKt;
import app.ui.binding.SearchScreenBinding;
import app.care.listeners.ErrorSnackbars;

import java.util.List;

import kotlin.Result;

import org.melvirio.virtualcare.valvaTra.patientInformation.PatientInformationFragment;

public final class PatientInformationListObserver<T> implements Observer {
  public final SearchScreenBinding binding;
  public final PatientInformationFragment fragment;

  public PatientInformationListObserver(SearchScreenBinding binding, PatientInformationFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void onChanged(Object o) {
    Result result = (Result) o;
    AppExtensionsKt.dismissLoadingDialog(this.fragment);
    this.fragment.getAppServices().setEnabled(true);

    Object value = KotlinResults.unbox(result);
    Throwable error = (value instanceof Result.Failure ? ((Result.Failure) value).exception : null);
    if (error == null) {
      List patients = (List) value;
      this.fragment.patientSelectAdapter.submitList(patients);
      // notifyDataSetChanged after submitList forces every row to rebind right away.
      this.fragment.patientSelectAdapter.notifyDataSetChanged();
    } else {
      // getActivity is used instead of requireActivity, so a detached fragment skips the snackbar
      // rather than throwing, and the button is still disabled.
      FragmentActivity activity = this.fragment.getActivity();
      if (activity != null) {
        View root = PatientInformationFragment.getBinding(this.fragment).getRoot();
        ErrorSnackbars.showErrorMessageSnackBar(activity, root, error, -1);
      }
      // Without patients there is nothing to continue with.
      Button continueButton = this.binding.nextButton;
      continueButton.setEnabled(false);
    }
  }
}

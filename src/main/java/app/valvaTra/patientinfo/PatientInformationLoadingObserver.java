/*
 * Observes a LiveData only for its completion. Whatever value arrives, it dismisses the fragment's
 * loading dialog and re-enables app services without inspecting the value.
 */
package app.valvaTra.patientinfo;

import androidx.lifecycle.Observer;

import app.valvaTra.AppExtensionsKt;

import org.melvirio.virtualcare.valvaTra.patientInformation.PatientInformationFragment;

public final class PatientInformationLoadingObserver<T> implements Observer {
  public final PatientInformationFragment fragment;

  public PatientInformationLoadingObserver(PatientInformationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onChanged(Object o) {
    AppExtensionsKt.dismissLoadingDialog(this.fragment);
    this.fragment.getAppServices().setEnabled(true);
  }
}

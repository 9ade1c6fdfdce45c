/*
 * Handles the submit tap on the patient information screen. It clears the current dependent, then
 * requires a non-empty callback number that matches the platform PHONE pattern, and otherwise
 * shows an error on the field. With a valid number it books an appointment when the screen was
 * opened from scheduling. Otherwise it starts a visit: it gathers the non-empty guest emails, logs
 * analytics, resets the WaitingRoomScope and several repository fields, and builds a visit context
 * for the selected patient. AppointmentScheduleObserver or PatientInfoSubmitObserver observes the
 * resulting LiveData and dismisses the loading dialog shown here.
 */
package app.valvaTra.patientinfo;

import android.os.Bundle;
import android.util.Patterns;
import android.view.View;

import app.analytics.AnalyticsTracker;
import app.valvaTra.AppExtensionsKt;
import app.ui.binding.SearchScreenBinding;
import app.scheduling.ScheduleAppointmentBlock;
import app.scheduling.AwsdkRepositoryHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

import kotlin.coroutines.CoroutineContext;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.valvaTra.patientInformation.PatientInformationFragment;
import org.melvirio.virtualcare.providers.detail.ProviderDetail;
import org.melvirio.virtualcare.util.VirtualCareEditText;
import org.koin.core.scope.Scope;
import androidx.lifecycle.CoroutineLiveDataKt;

public final class SubmitPatientInfoClickListener implements View.OnClickListener {
  public final SearchScreenBinding binding;
  public final PatientInformationFragment fragment;

  public SubmitPatientInfoClickListener(SearchScreenBinding binding, PatientInformationFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    // This runs on every tap, before validation, so even an invalid submit drops the previously
    // chosen dependent.
    this.fragment.getViewModel().dependentsRepository.currentDependent = null;

    String phoneNumber = String.valueOf(this.binding.searchEditText.getText());
    boolean isValidPhoneNumber = phoneNumber.length() > 0 && Patterns.PHONE.matcher(phoneNumber).matches();
    if (isValidPhoneNumber) {
      this.binding.searchEditText.resetErrorState();
      if (this.fragment.getNavArgs().isFromScheduling) {
        // Book the appointment with the chosen provider and time.
        AppExtensionsKt.showLoadingDialog(fragment, false);
        PatientsViewModel viewModel = fragment.getViewModel();
        ProviderDetail providerDetail = fragment.getNavArgs().providerDetails;
        // In the scheduling path the nav arguments must carry provider details and a date;
        // otherwise requireNonNull throws a NullPointerException.
        Objects.requireNonNull(providerDetail);
        app.model.provider.ProviderDetails provider = providerDetail.provider;
        Date date = fragment.getNavArgs().date;
        Objects.requireNonNull(date);
        AwsdkRepositoryHolder schedulingRepository = viewModel.schedulingRepository;
        CoroutineContext scopeContext = viewModel.scopeContext;
        // 5000 ms is the liveData builder's timeout: how long the block keeps running after the
        // LiveData loses its last observer before it is cancelled.
        CoroutineLiveDataKt.<kotlin.Result<kotlin.Unit>>liveData(scopeContext, 5000L, (scope, cont) -> new ScheduleAppointmentBlock(schedulingRepository, provider, date, phoneNumber, null, null, null).scheduleAppointment(scope, cont))
            .observe(fragment.getViewLifecycleOwner(), new AppointmentScheduleObserver<>(fragment));
      } else {
        GuestEmailAdapter guestsAdapter = fragment.inviteGuestsAdapter;
        ArrayList<String> validGuests = new ArrayList<>();
        for (String email : guestsAdapter.emails) {
          if (email.length() > 0) {
            validGuests.add(email);
          }
        }

        PatientsAdapter patientsAdapter = fragment.patientSelectAdapter;
        // selectedPosition must index the adapter's current list, or get throws.
        app.consumer.ConsumerMember consumer = ((PatientsModel) patientsAdapter.getCurrentList().get(patientsAdapter.selectedPosition)).consumer;
        AnalyticsTracker analytics = AppExtensionsKt.getAnalyticsManager(fragment);
        boolean guestInvited = !validGuests.isEmpty();
        boolean selfVisit = Objects.equals(fragment.getViewModel().awsdkRepository.getConsumer(), consumer);
        Bundle bundle = new Bundle();
        bundle.putBoolean("self_visit", selfVisit);
        bundle.putBoolean("is_guest_invited", guestInvited);
        analytics.logEvent("submit_patient_information", bundle);
        AppExtensionsKt.showLoadingDialog(fragment, false);
        // App services stay disabled until PatientInfoSubmitObserver re-enables them.
        fragment.getAppServices().setEnabled(false);

        // Replace any previous waiting room scope with a fresh one.
        Scope waitingRoomScope = AppExtensionsKt.getKoin(fragment).getScopeOrNull("WaitingRoomScope");
        if (waitingRoomScope != null) {
          waitingRoomScope.close();
        }

        // deleteScope runs whether or not a scope was found and closed above.
        AppExtensionsKt.getKoin(fragment).deleteScope("WaitingRoomScope");
        PatientsViewModel viewModel = fragment.getViewModel();
        // loading uses the same consumer comparison as self_visit.
        viewModel.loading = Objects.equals(viewModel.awsdkRepository.getConsumer(), consumer);
        viewModel.valvaTraRepository.ready = false;
        viewModel.attachedImageRepository.getAttachedImages().clear();
        viewModel.valvaTraRepository.buildVisitContextFor(consumer, viewModel.scopeContext)
            .observe(fragment.getViewLifecycleOwner(), new PatientInfoSubmitObserver<>(fragment, phoneNumber, validGuests));
      }
    } else {
      VirtualCareEditText callBackNumber = this.binding.searchEditText;
      String message = this.fragment.getString(R.string.invalidCallBackNumber);
      callBackNumber.setErrorText(message);
    }

  }
}

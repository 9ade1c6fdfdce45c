/*
 * Builds the intake's patient step. onCreateView inflates the layout and adds the visit toolbar.
 * onViewCreated wires two adapters and four click listeners, then uses the navigation args and the
 * check-in flag to choose between a scheduling layout and a patient-and-guests layout. Before
 * anything loads, it shows the loading dialog and disables the ToggleFlag. It then loads the
 * available patients through a coroutine LiveData observed by PatientInformationListObserver. For
 * a provider picked from the list, it also loads the visit cost through one observed by
 * PatientInformationLoadingObserver. The public getters expose the view model, ToggleFlag and
 * args, and each is created on its first call.
 */
package org.melvirio.virtualcare.valvaTra.patientInformation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.CoroutineLiveDataKt;

import app.dependent.repository.AvailablePatientListSuspendLambdaKt;
import app.dependent.repository.DependentManagerRepository;
import app.disclaimer.ToggleFlag;
import app.providers.SpecialtyState;
import app.state.DateFormatUtils;
import app.ui.binding.AppointmentPatientBinding;
import app.ui.binding.ViewModelLayoutBinding;
import app.valvaTra.AppExtensionsKt;
import app.valvaTra.patientinfo.AddDependentClickListener;
import app.valvaTra.patientinfo.AddGuestClickListener;
import app.valvaTra.patientinfo.GuestEmailAdapter;
import app.valvaTra.patientinfo.GuestInfoClickListener;
import app.valvaTra.patientinfo.PatientInformationFragmentArgs;
import app.valvaTra.patientinfo.PatientInformationListObserver;
import app.valvaTra.patientinfo.PatientInformationLoadingObserver;
import app.valvaTra.patientinfo.PatientsAdapter;
import app.valvaTra.patientinfo.PatientsViewModel;
import app.valvaTra.patientinfo.SetVisitCostCoroutine;
import app.valvaTra.patientinfo.SubmitPatientInfoClickListener;

import java.util.Date;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.melvirio.android.ascn.onlinecare.R;

/**
 * First intake screen: pick the patient (self or a dependent), enter a callback number and invite
 * up to three guests; or, when reached from a provider timeslot, confirm the callback number for
 * the appointment shown in the scheduling header.
 */
public final class PatientInformationFragment extends Fragment {
    /**
     * Set on historyList in onViewCreated. Both adapters are fields, so they outlive any single
     * view of the fragment.
     */
    public final PatientsAdapter patientSelectAdapter = new PatientsAdapter();
    public final GuestEmailAdapter inviteGuestsAdapter = new GuestEmailAdapter(3);
    /** False when checking in for an upcoming appointment: its patient is already fixed. */
    public boolean showAddChildRow = true;
    public AppointmentPatientBinding binding;
    /**
     * Resolved through the app's getViewModel extension on the first getViewModel() call, which
     * onViewCreated makes.
     */
    private final Lazy<PatientsViewModel> viewModel = LazyKt.lazy(() -> (PatientsViewModel) AppExtensionsKt.getViewModel(this,
            Reflection.getOrCreateKotlinClass(PatientsViewModel.class), null, null));
    /**
     * Looked up once in Koin's root scope, on the first call to getAppServices().
     */
    private final Lazy<ToggleFlag> appServices = LazyKt.lazy(() -> (ToggleFlag) AppExtensionsKt.getKoin(this).getRootScope()
            .get(Reflection.getOrCreateKotlinClass(ToggleFlag.class), null, null));
    /**
     * requireArguments() throws if the fragment has no arguments, so the first getNavArgs() call
     * must come after the arguments are set.
     */
    private final Lazy<PatientInformationFragmentArgs> navArgs = LazyKt.lazy(() -> PatientInformationFragmentArgs.fromBundle(requireArguments()));

    public static AppointmentPatientBinding getBinding(PatientInformationFragment fragment) {
        return fragment.binding;
    }

    public PatientsViewModel getViewModel() {
        return viewModel.getValue();
    }

    public ToggleFlag getAppServices() {
        return appServices.getValue();
    }

    public PatientInformationFragmentArgs getNavArgs() {
        return navArgs.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fails fast if the inflater passed in is null.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        AppointmentPatientBinding inflated = (AppointmentPatientBinding) ViewDataBinding.inflateInternal(
                inflater, R.layout.fragment_patient_information, container, false, null);
        inflated.setLifecycleOwner(this);
        binding = inflated;
        AppExtensionsKt.addValvaTraToolBar(this);
        return inflated.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        PatientInformationFragmentArgs args = getNavArgs();
        // The check-in action puts this key next to the declared args.
        boolean fromUpcomingAppointment = requireArguments().getBoolean("isFromUpcomingAppointment", false);
        // A missing key reads as false, so by default the add-child row shows. For a check-in,
        // showAddChildRow becomes false and the else branch below hides the row.
        showAddChildRow = !fromUpcomingAppointment;
        AppointmentPatientBinding binding = this.binding;

        // historyList is patientSelectRecyclerView, resultsList inviteGuestRecyclerView, rootLayout
        // addChildRow, headerText addGuestRowText, filterButton inviteGuestsInfoButton and
        // nextButton continueButton (see AppointmentPatientBinding).
        binding.historyList.setAdapter(patientSelectAdapter);
        binding.resultsList.setAdapter(inviteGuestsAdapter);
        binding.rootLayout.setOnClickListener(new AddDependentClickListener(this));
        binding.headerText.setOnClickListener(new AddGuestClickListener(this));
        binding.filterButton.setOnClickListener(new GuestInfoClickListener(this));
        binding.nextButton.setOnClickListener(new SubmitPatientInfoClickListener(binding, this));

        // Scheduling takes precedence over the check-in flag: in this branch the add-child row is
        // hidden whatever showAddChildRow says.
        if (args.isFromScheduling) {
            // The appointment is booked for the signed-in consumer: no dependents, no guests.
            ViewModelLayoutBinding header = binding.schedulingHeader;
            header.setViewModel(args.providerDetails);
            Date date = args.date;
            // Without a date, the scheduled date and time labels are left unchanged.
            if (date != null) {
                // detailLabel is scheduledDate and footerLabel scheduledTime.
                header.detailLabel.setText(DateFormatUtils.mediumDateFormat.format(date));
                header.footerLabel.setText(DateFormatUtils.timeFormat.format(date));
            }
            binding.patientSchedulingContainer.setVisibility(View.VISIBLE);
            binding.rootLayout.setVisibility(View.GONE);
            binding.subtitleText.setVisibility(View.GONE);
            binding.footerText.setVisibility(View.GONE);
            binding.filterButton.setVisibility(View.GONE);
            binding.resultsList.setVisibility(View.GONE);
            binding.headerText.setVisibility(View.GONE);
            binding.separatorView.setVisibility(View.GONE);
        } else {
            binding.patientSchedulingContainer.setVisibility(View.GONE);
            // Example: a normal intake, where the flag is missing, shows the add-child row. A
            // check-in with isFromUpcomingAppointment true hides it.
            binding.rootLayout.setVisibility(showAddChildRow ? View.VISIBLE : View.GONE);
        }

        PatientsViewModel viewModel = getViewModel();
        // The dialog is shown, and the flag disabled on the next line, before either load below
        // starts.
        AppExtensionsKt.showLoadingDialog(this, false);
        getAppServices().setEnabled(false);
        // Captured here so the lambda below can pass the repository and the check-in flag to
        // availablePatientList.
        DependentManagerRepository dependents = viewModel.dependentsRepository;
        // For a check-in only the appointment's consumer (already on the visit repository) is listed.
        CoroutineLiveDataKt.<kotlin.Result<java.util.List<app.valvaTra.patientinfo.PatientsModel>>>liveData(viewModel.scopeContext, CoroutineLiveDataKt.DEFAULT_TIMEOUT,
                (scope, cont) -> AvailablePatientListSuspendLambdaKt.availablePatientList(dependents, scope, fromUpcomingAppointment, cont))
            .observe(getViewLifecycleOwner(), new PatientInformationListObserver<>(binding, this));

        // A provider picked from the list has no cost yet; the estimate decides whether payment
        // follows insurance. ProviderDetail sets it itself before navigating here.
        if (!args.isFromScheduling && viewModel.valvaTraRepository.provider instanceof SpecialtyState.ProviderChoice) {
            // Created once, outside the lambda. If the LiveData block restarts, it reuses the same
            // coroutine object.
            SetVisitCostCoroutine setVisitCost = new SetVisitCostCoroutine(viewModel);
            // The block starts when the view-lifecycle observer becomes active. It is cancelled if
            // no observer stays active for DEFAULT_TIMEOUT. A block that has completed is not run
            // again.
            CoroutineLiveDataKt.<kotlin.Result<kotlin.Unit>>liveData(viewModel.scopeContext, CoroutineLiveDataKt.DEFAULT_TIMEOUT,
                    (scope, cont) -> setVisitCost.invoke(scope, cont))
                .observe(getViewLifecycleOwner(), new PatientInformationLoadingObserver<>(this));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, so coming back from another screen counts as a new view.
        AppExtensionsKt.getAnalyticsManager(this).logScreenView(requireActivity(), "app_patient_information");
    }
}

/*
 * Shows the appointment list, pulling it from AppointmentsViewModel and redrawing on every
 * response it emits. onCreateView starts a fetch and inflates the binding. onViewCreated wires the
 * swipe refresh, the response observer, the empty-state button and the RecyclerView, and
 * onDestroyView drops the binding, so the handler may touch views only while the binding is set.
 * Each response stops the refresh spinner, logs counts, swaps the adapter list and shows either
 * the empty state or the list; on error it shows a message, or on an unauthorized failure opens
 * WelcomeActivity. Taps go to an upcoming or past detail screen depending on whether the model
 * still carries an appointment.
 */
package org.melvirio.virtualcare.visits;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.disclaimer.ToggleFlag;
import app.analytics.AnalyticsTracker;
import app.ui.binding.PatientListBinding;
import app.valvaTra.AppExtensionsKt;
import app.care.appointments.ActionVisitsFragmentToPastVisitDetailFragment;
import app.care.appointments.ActionVisitsFragmentToUpcomingAppointmentDetailFragment;
import app.care.appointments.AppointmentAdapter;
import app.care.appointments.AppointmentsResponse;
import app.care.appointments.AppointmentsViewModel;
import app.care.appointments.ErrorCase;
import app.care.appointments.FunctionObserver;
import app.care.appointments.GenericEmptyState;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import org.melvirio.virtualcare.welcome.WelcomeActivity;

public final class VisitsFragment extends Fragment implements AppointmentAdapter.OnAppointmentClickListener,
        SwipeRefreshLayout.OnRefreshListener {
    /**
     * Built once per fragment instance, so it outlives view recreation; the response handler
     * replaces its appointments list wholesale.
     */
    public final AppointmentAdapter appointmentsAdapter = new AppointmentAdapter(null, this,
            1);
    /**
     * Set in onCreateView and cleared in onDestroyView; code that reads it while null throws
     * UninitializedPropertyAccessException naming binding.
     */
    public PatientListBinding binding;
    /**
     * Resolved on the first getViewModel call through VisitsViewModelLazy, then cached for the
     * fragment's life.
     */
    public final Lazy viewModel = LazyKt.lazy(new VisitsViewModelLazy(this, null, null));
    /**
     * ToggleFlag from Koin: disabled when the view is created and enabled again once a response
     * has been handled.
     */
    public final Lazy loadingController = LazyKt.lazy(new VisitsAnalyticsLazy(this, null,
            null));

    public final AppointmentsViewModel getViewModel() {
        return (AppointmentsViewModel) this.viewModel.getValue();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh asks the repository for a fetch with true, unlike the false used at view
        // creation; launching in the view model scope lets the request outlive this view.
        AppointmentsViewModel appointmentsViewModel = this.getViewModel();
        appointmentsViewModel.repository.fetchAppointments(true, ViewModelKt.getViewModelScope(appointmentsViewModel));
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        AppointmentsViewModel appointmentsViewModel = this.getViewModel();
        // Starts loading before any view exists, so a response can already be waiting when the
        // observer attaches in onViewCreated.
        appointmentsViewModel.repository.fetchAppointments(false, ViewModelKt.getViewModelScope(appointmentsViewModel));
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        PatientListBinding inflate = (PatientListBinding) ViewDataBinding.inflateInternal(layoutInflater,
                org.melvirio.android.ascn.onlinecare.R.layout.fragment_visits, viewGroup, false, null);
        inflate.setLifecycleOwner(this);
        String string =
                this.getString(org.melvirio.android.ascn.onlinecare.R.string.no_visit_title);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.no_visit_title)");
        String string2 =
                this.getString(org.melvirio.android.ascn.onlinecare.R.string.no_visit_description);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string" +
                ".no_visit_description)");
        // The empty-state icon and texts are set up front; whether the empty state is visible is
        // decided later, per response.
        inflate.setListState(new GenericEmptyState(org.melvirio.android.ascn.onlinecare.R.drawable.ic_no_visits, string,
                string2));
        Intrinsics.checkNotNullExpressionValue(inflate, "it");
        // Stored before returning so onViewCreated, which runs next, finds the binding set.
        this.binding = inflate;
        Intrinsics.checkNotNullExpressionValue(inflate, "FragmentVisitsBinding.in\u2026  }.also { binding = it }");
        View view = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "FragmentVisitsBinding.in\u2026lso { binding = it }.root");
        return view;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ((ToggleFlag) this.loadingController.getValue()).setEnabled(false);
        FragmentActivity requireActivity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        String string = this.getString(org.melvirio.android.ascn.onlinecare.R.string.visits);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.visits)");
        AppExtensionsKt.updateToolbarState(requireActivity, string, 4, 0);
        PatientListBinding visitsBinding = this.binding;
        // Each nested check throws if the binding is gone; once onCreateView has set it, they all
        // pass and the method exits through the return near the end.
        if (visitsBinding != null) {
            visitsBinding.swipeRefresh.setOnRefreshListener(this);
            LiveData<AppointmentsResponse> responses = this.getViewModel().responses;
            // Observing with the view lifecycle removes the observer at onDestroyView, and a new
            // view receives the latest response again when it attaches.
            LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();

            // Reference to handleAppointmentResponse, invoked for every response the view model emits
            final class AppointmentResponseHandler extends FunctionReferenceImpl implements Function1 {
                /**
                 * Arity 1 with the fragment as bound receiver; the name and signature strings only
                 * describe the reference, while invoke below carries the handling itself.
                 */
                AppointmentResponseHandler(VisitsFragment fragment) {
                    super(1, fragment, VisitsFragment.class, "handleAppointmentResponse",
                            "handleAppointmentResponse(Lorg/melvirio/virtualcare/visits/AppointmentsResponse;)V", 0);
                }

                @Override
                public Object invoke(Object argument) {
                    AppointmentsResponse response = (AppointmentsResponse) argument;
                    Intrinsics.checkNotNullParameter(response, "p1");
                    // receiver is the fragment passed to the constructor; the binding is re-read
                    // on each response because the views may have been recreated.
                    VisitsFragment fragment = (VisitsFragment) this.receiver;
                    PatientListBinding currentBinding = fragment.binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    SwipeRefreshLayout swipeRefreshLayout = currentBinding.swipeRefresh;
                    // Stops the spinner for every response, success or error, so a pull-to-refresh
                    // never stays spinning.
                    swipeRefreshLayout.setRefreshing(false);
                    AnalyticsTracker analyticsManager = AppExtensionsKt.getAnalyticsManager(fragment);
                    // For 5 appointments of which 2 still carry a non-null appointment, the event
                    // logs total_appointments 5 and outstanding_appointments 2.
                    int totalAppointments = response.appointments.size();
                    // Outstanding appointments are the ones that still carry an appointment
                    List<AppointmentModel> outstanding = new ArrayList<>();
                    for (AppointmentModel model : response.appointments) {
                        if (model.appointment != null) {
                            outstanding.add(model);
                        }
                    }
                    int outstandingAppointments = outstanding.size();
                    Bundle eventParams = new Bundle();
                    eventParams.putInt("total_appointments", totalAppointments);
                    eventParams.putInt("outstanding_appointments", outstandingAppointments);
                    analyticsManager.logEvent("view_all_appointments", eventParams);
                    List<AppointmentModel> appointments = response.appointments;
                    // Loading ends here for both success and error, so the dialog is dismissed and
                    // the ToggleFlag enabled before any error handling.
                    AppExtensionsKt.dismissLoadingDialog(fragment);
                    ((ToggleFlag) fragment.loadingController.getValue()).setEnabled(true);
                    // The whole list is swapped rather than diffed, so notifyDataSetChanged is
                    // needed for the RecyclerView to rebind every row.
                    fragment.appointmentsAdapter.appointments = appointments;
                    fragment.appointmentsAdapter.notifyDataSetChanged();
                    boolean empty = fragment.appointmentsAdapter.appointments.isEmpty();
                    PatientListBinding resultBinding = fragment.binding;
                    if (resultBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewDataBinding emptyStateContainer = resultBinding.emptyState;
                    View emptyStateRoot = emptyStateContainer.getRoot();
                    // Exactly one of the two is visible: 0 appointments shows the empty state and
                    // hides the list; 3 appointments does the reverse.
                    emptyStateRoot.setVisibility(empty ? View.VISIBLE : View.GONE);
                    View appointmentsRecyclerView = resultBinding.appointmentsRecyclerView;
                    appointmentsRecyclerView.setVisibility(!empty ? View.VISIBLE : View.GONE);
                    // Errors are handled after the list is applied, so any appointments that came
                    // with an error response stay on screen.
                    ErrorCase error = response.errorCase;
                    if (error != null) {
                        // An unauthorized failure opens WelcomeActivity and finishes the host
                        // activity, then still falls through to show the message below.
                        if (error == ErrorCase.UNAUTHORIZED_FAILURE) {
                            fragment.startActivity(new Intent(fragment.requireActivity(), WelcomeActivity.class));
                            fragment.requireActivity().finish();
                        }
                        FragmentActivity activity = fragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                        int ordinal = error.ordinal();
                        String message;
                        // ordinal 0: past visits failed, ordinal 1: upcoming visits failed
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                message = fragment.getString(org.melvirio.android.ascn.onlinecare.R.string.generic_appointment_error);
                            } else {
                                message = fragment.getString(org.melvirio.android.ascn.onlinecare.R.string.generic_appointment_error,
                                        fragment.getString(org.melvirio.android.ascn.onlinecare.R.string.upcoming_text));
                            }
                        } else {
                            message = fragment.getString(org.melvirio.android.ascn.onlinecare.R.string.generic_appointment_error,
                                    fragment.getString(org.melvirio.android.ascn.onlinecare.R.string.past_text));
                        }
                        AppExtensionsKt.showMessage(activity, message);
                    }
                    // Function1 must return a value; Unit stands for none.
                    return Unit.INSTANCE;
                }
            }

            AppointmentResponseHandler responseHandler = new AppointmentResponseHandler(this);
            // FunctionObserver wraps the handler so each emitted AppointmentsResponse reaches
            // invoke.
            responses.observe(viewLifecycleOwner, new FunctionObserver(responseHandler));
            PatientListBinding visitsBinding2 = this.binding;
            if (visitsBinding2 != null) {
                visitsBinding2.emptyState.actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View clickedView) {
                        NavController controller = NavHostFragment.findNavController(VisitsFragment.this);
                        NavDestination currentDestination = controller.getCurrentDestination();
                        // Navigates only while the controller still sits on visitsFragment, so a
                        // second tap after the first navigation has moved on does nothing.
                        if (currentDestination != null
                                && currentDestination.getId() == org.melvirio.android.ascn.onlinecare.R.id.visitsFragment) {
                            controller.navigate(org.melvirio.android.ascn.onlinecare.R.id.practicesFragment, null, null);
                        }
                    }
                });
                PatientListBinding visitsBinding3 = this.binding;
                if (visitsBinding3 != null) {
                    RecyclerView recyclerView = visitsBinding3.appointmentsRecyclerView;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "appointmentsRecyclerView");
                    recyclerView.setAdapter(this.appointmentsAdapter);
                    // Orientation 1 is DividerItemDecoration.VERTICAL, which draws a divider
                    // between stacked rows.
                    DividerItemDecoration dividerDecoration = new DividerItemDecoration(this.requireActivity(),
                            1);
                    Context requireContext = this.requireContext();
                    Drawable drawable =
                            requireContext.getDrawable(org.melvirio.android.ascn.onlinecare.R.drawable.custom_divider);
                    // getDrawable may return null; the decoration then keeps its default divider.
                    if (drawable != null) {
                        dividerDecoration.setDrawable(drawable);
                    }
                    visitsBinding3.appointmentsRecyclerView.addItemDecoration(dividerDecoration);
                    // Normal exit; the throws below run only when binding was null at one of the
                    // checks.
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override // app.care.appointments.AppointmentAdapter.OnAppointmentClickListener
    public void onAppointmentClicked(AppointmentModel appointmentModel, int position) {
        NavDirections directions;
        Intrinsics.checkNotNullParameter(appointmentModel, "model");
        if (appointmentModel.appointment != null) {
            Intrinsics.checkNotNullParameter(appointmentModel, "appointmentData");
            directions = new ActionVisitsFragmentToUpcomingAppointmentDetailFragment(appointmentModel);
        } else {
            Intrinsics.checkNotNullParameter(appointmentModel, "appointmentData");
            directions = new ActionVisitsFragmentToPastVisitDetailFragment(appointmentModel);
        }
        Intrinsics.checkParameterIsNotNull(this, "$this$findNavController");
        NavController navController = NavHostFragment.findNavController(this);
        Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
        NavDestination currentDestination = navController.getCurrentDestination();
        // Same destination guard as the empty-state button, so a repeated tap cannot call navigate
        // from a later destination.
        if (currentDestination != null && currentDestination.getId() == org.melvirio.android.ascn.onlinecare.R.id.visitsFragment) {
            navController.navigate(directions);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the binding is cleared to stop holding the
        // destroyed views.
        this.binding = null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        AnalyticsTracker analyticsManager = AppExtensionsKt.getAnalyticsManager(this);
        FragmentActivity requireActivity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // Logged on every resume, not just the first, so returning to this screen counts again.
        analyticsManager.logScreenView(requireActivity, "app_visits");
    }
}

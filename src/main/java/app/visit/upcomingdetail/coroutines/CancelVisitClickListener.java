/*
 * Asks the user to confirm cancelling an upcoming appointment and then runs the cancellation. A
 * tap builds a message dialog whose positive button keeps the visit and only closes the dialog,
 * while the negative button shows a loading dialog, runs CancelAppointmentAction inside a LiveData
 * built on the detail view model's coroutine context, and observes it with the fragment's view
 * lifecycle. When the result arrives the loading dialog is dismissed; success navigates up from
 * the detail screen and failure shows the error in a snackbar anchored on the fragment's binding
 * root.
 */
package app.visit.upcomingdetail.coroutines;

import app.util.KotlinResults;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import app.valvaTra.AppExtensionsKt;
import app.care.listeners.ErrorSnackbars;
import app.care.appointments.AppointmentsRepository;
import app.care.appointments.CancelAppointmentAction;

import java.util.Objects;

import kotlin.Result;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.visits.visitdetail.upcomingappointmentdetail.UpcomingAppointmentDetailFragment;

public final class CancelVisitClickListener implements View.OnClickListener {
    /**
     * Supplies the context for the dialog's strings; the dialog itself is built from the
     * fragment's context and layout inflater.
     */
    public final AppCompatTextView view;
    public final UpcomingAppointmentDetailFragment fragment;
    /**
     * Appointment to cancel; when it is null the confirm button shows the loading dialog and
     * starts no cancellation.
     */
    public final app.visit.Appointment appointment;

    public CancelVisitClickListener(AppCompatTextView appCompatTextView, UpcomingAppointmentDetailFragment upcomingAppointmentDetailFragment, app.visit.Appointment appointment) {
        this.view = appCompatTextView;
        this.fragment = upcomingAppointmentDetailFragment;
        this.appointment = appointment;
    }

    @Override
    public final void onClick(View it) {
        Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        LayoutInflater layoutInflater = fragment.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        String string = view.getContext().getString(R.string.cancel_visit_description);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026cancel_visit_description)");
        AlertDialog.Builder messageDialog = AppExtensionsKt.createMessageDialog(requireContext, layoutInflater, string, view.getContext().getString(R.string.cancel_visit_title));
        // With a null listener the keep button only dismisses the dialog, which AlertDialog does
        // for any button click.
        messageDialog.setPositiveButton(view.getContext().getString(R.string.keep_this_visit), null);
        messageDialog.setNegativeButton(view.getContext().getString(R.string.cancel_visit), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                // The loading dialog is shown before the request starts and is dismissed in the
                // observer once a result arrives.
                AppExtensionsKt.showLoadingDialog(CancelVisitClickListener.this.fragment, false);
                CancelVisitClickListener listener = CancelVisitClickListener.this;
                app.visit.Appointment appointmentToCancel = listener.appointment;
                if (appointmentToCancel != null) {
                    UpcomingAppointmentDetailFragment host = listener.fragment;
                    int initialCode = UpcomingAppointmentDetailFragment.initialCode;
                    UpcomingAppointmentDetailViewModel viewModel = host.getWorkflowViewModel();
                    Objects.requireNonNull(viewModel);
                    Intrinsics.checkNotNullParameter(appointmentToCancel, "appointment");
                    AppointmentsRepository appointmentsRepository = viewModel.appointmentsRepository;
                    CoroutineContext coroutineContext = viewModel.coroutineScope;
                    Objects.requireNonNull(appointmentsRepository);
                    Intrinsics.checkNotNullParameter(coroutineContext, "context");
                    Intrinsics.checkNotNullParameter(appointmentToCancel, "appointment");
                    // The LiveData runs the cancel block once the observer becomes active, and
                    // with the 5000 ms timeout it cancels the block if it stays without active
                    // observers for five seconds. Observing with the view lifecycle owner means
                    // the result is delivered only while the fragment's view is alive.
                    CoroutineLiveDataKt.<Result<kotlin.Unit>>liveData(coroutineContext, 5000L, (scope, cont) -> new CancelAppointmentAction(appointmentsRepository, appointmentToCancel).invoke(scope, cont))
                            .observe(CancelVisitClickListener.this.fragment.getViewLifecycleOwner(), new Observer() {
                        @Override
                        public void onChanged(Object o) {
                            Result result = (Result) o;
                            AppExtensionsKt.dismissLoadingDialog(CancelVisitClickListener.this.fragment);
                            Object value = KotlinResults.unbox(result);
                            // The exception is taken only when the unboxed value is a
                            // Result.Failure; any other value counts as success.
                            Throwable error = value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
                            if (error == null) {
                                // On success the user returns to the previous screen through
                                // navigateUp.
                                NavHostFragment.findNavController(CancelVisitClickListener.this.fragment).navigateUp();
                            } else {
                                FragmentActivity requireActivity = CancelVisitClickListener.this.fragment.requireActivity();
                                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                                ViewDataBinding viewDataBinding = CancelVisitClickListener.this.fragment.binding;
                                // The binding must be set before a failure can be shown; an unset
                                // binding throws an uninitialized property exception instead of
                                // showing the snackbar.
                                if (viewDataBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                View root = viewDataBinding.mRoot;
                                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                ErrorSnackbars.showErrorMessageSnackBar(requireActivity, root, error, 0);
                            }
                        }
                    });
                }
            }
        });
        messageDialog.create().show();
    }
}

package app.visit.upcomingdetail.coroutines;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.mobile.core.common.FragmentExtensions;
import app.care.listeners.ErrorSnackbars;
import app.care.appointments.AppointmentsRepository;
import app.care.appointments.CancelAppointmentAction;

import g0.o.c0;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.visits.visitdetail.upcomingappointmentdetail.UpcomingAppointmentDetailFragment;

/**
 * Asks for confirmation before cancelling the appointment passed in at construction.
 */
public final class CancelVisitClickListener implements View.OnClickListener {
    public final AppCompatTextView view;
    public final UpcomingAppointmentDetailFragment fragment;
    public final h0.b.a.f.f0.a appointment;

    public CancelVisitClickListener(AppCompatTextView appCompatTextView, UpcomingAppointmentDetailFragment upcomingAppointmentDetailFragment, h0.b.a.f.f0.a appointment) {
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
        // Dialog text is read from the text view's context, while the dialog itself is built on
        // the fragment's context.
        g0.b.c.h.a messageDialog = FragmentExtensions.createMessageDialog(requireContext, layoutInflater, string, view.getContext().getString(R.string.cancel_visit_title));
        // The keep button gets no listener, so choosing it starts no request.
        messageDialog.d(view.getContext().getString(R.string.keep_this_visit), null);
        messageDialog.b(view.getContext().getString(R.string.cancel_visit), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                FragmentExtensions.showLoadingDialog(CancelVisitClickListener.this.fragment, false, 1);
                CancelVisitClickListener listener = CancelVisitClickListener.this;
                h0.b.a.f.f0.a appointmentToCancel = listener.appointment;
                if (appointmentToCancel != null) {
                    UpcomingAppointmentDetailFragment host = listener.fragment;
                    int initialCode = UpcomingAppointmentDetailFragment.initialCode;
                    UpcomingAppointmentDetailViewModel viewModel = host.getWorkflowViewModel();
                    Objects.requireNonNull(viewModel);
                    Intrinsics.checkNotNullParameter(appointmentToCancel, "appointment");
                    AppointmentsRepository appointmentsRepository = viewModel.appointmentsRepository;
                    l0.n.f coroutineContext = viewModel.coroutineScope;
                    Objects.requireNonNull(appointmentsRepository);
                    Intrinsics.checkNotNullParameter(coroutineContext, "context");
                    Intrinsics.checkNotNullParameter(appointmentToCancel, "appointment");
                    // The request runs in the view model's coroutineScope, which carries the main
                    // dispatcher.
                    g0.h.b.f.B(coroutineContext, 0L, new CancelAppointmentAction(appointmentsRepository, appointmentToCancel, null), 2)
                            .observe(CancelVisitClickListener.this.fragment.getViewLifecycleOwner(), new c0() {
                        @Override
                        public void d(Object o) {
                            l0.f result = (l0.f) o;
                            // Dismissed first so the loading dialog clears on both success and
                            // failure.
                            FragmentExtensions.dismissLoadingDialog(CancelVisitClickListener.this.fragment);
                            Object value = result.a_4;
                            Throwable error = l0.f.a(value);
                            // A null throwable from the result means the cancel succeeded;
                            // otherwise the throwable is shown in a snackbar over the binding
                            // root.
                            if (error == null) {
                                g0.h.b.f.r(CancelVisitClickListener.this.fragment).h();
                            } else {
                                g0.l.b.d requireActivity = CancelVisitClickListener.this.fragment.requireActivity();
                                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                                ViewDataBinding viewDataBinding = CancelVisitClickListener.this.fragment.binding;
                                // Reaching here with a null binding never returns normally.
                                if (viewDataBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                View root = viewDataBinding.e_3;
                                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                ErrorSnackbars.showThrowableSnackbar(requireActivity, root, error, 0, 4);
                            }
                        }
                    });
                }
            }
        });
        messageDialog.a().show();
    }
}

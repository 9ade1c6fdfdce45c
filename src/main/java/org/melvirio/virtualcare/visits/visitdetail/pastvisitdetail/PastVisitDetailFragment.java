/*
 * Shows one past appointment taken from its navigation arguments and, when it has a visit report,
 * loads the report detail and attachment through PastVisitDetailViewModel. onCreateView inflates
 * the binding and binds the appointment. onViewCreated styles the date pill, attaches click
 * listeners, logs an analytics event and starts two coroutine LiveData loads whose results go to
 * PaymentResultObserver and SummaryDownloadObserver. The args and view model are reached lazily,
 * and the binding through getBinding, which throws while it is unset.
 */
package org.melvirio.virtualcare.visits.visitdetail.pastvisitdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.navigation.NavArgsLazy;

import app.analytics.AnalyticsTracker;
import app.ui.binding.AppointmentDetailBinding3;
import app.ui.binding.AppointmentBinding;
import app.valvaTra.AppExtensionsKt;
import app.care.appointments.AppointmentsRepository;
import app.care.appointments.GetVisitReportAttachmentContinuationKt;
import app.care.appointments.GetVisitReportDetailContinuationKt;
import app.visit.pastdetail.observers.PastVisitDetailArgs;
import app.visit.pastdetail.observers.PastVisitDetailViewModel;
import app.visit.pastdetail.observers.PaymentResultObserver;
import app.visit.pastdetail.observers.ProviderDetailsClickListener;
import app.visit.pastdetail.observers.SummaryDownloadObserver;
import app.visit.pastdetail.observers.ViewVisitSummaryClickListener;

import java.io.File;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.melvirio.android.ascn.onlinecare.R;

public final class PastVisitDetailFragment extends Fragment {
    public static final int INITIAL_VALUE;
    /**
     * Assigned in onCreateView; getBinding throws UninitializedPropertyAccessException until then.
     */
    public AppointmentBinding binding;
    /**
     * PastVisitDetailViewModel, resolved on the first getViewModel call.
     */
    public final Lazy viewModel = LazyKt.lazy(new PastVisitDetailViewModelLazy(this, null, null));
    /**
     * ProviderSelectionViewModel from PastVisitSharedViewModelLazy, looked up only when first
     * read.
     */
    public final Lazy visitDetailState = LazyKt.lazy(new PastVisitSharedViewModelLazy(this, null, null));
    /**
     * Parses PastVisitDetailArgs from the fragment's arguments on the first getArgs;
     * PastVisitArgumentsLazy throws IllegalStateException if the fragment has none.
     */
    public final NavArgsLazy navArgsLazy = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(PastVisitDetailArgs.class),
            new PastVisitArgumentsLazy(this));
    public app.model.provider.Provider reportFileStore;
    public File tempFile;

    static {
        INITIAL_VALUE = 0;
    }

    /**
     * The cast is needed because the Lazy field is raw.
     */
    public final PastVisitDetailViewModel getViewModel() {
        return (PastVisitDetailViewModel) this.viewModel.getValue();
    }

    public final PastVisitDetailArgs getArgs() {
        return (PastVisitDetailArgs) this.navArgsLazy.getValue();
    }

    public final AppointmentBinding getBinding() {
        return getBinding(this);
    }

    /**
     * Takes the fragment explicitly; it returns the binding or throws
     * UninitializedPropertyAccessException naming binding.
     */
    public static final AppointmentBinding getBinding(PastVisitDetailFragment fragment) {
        AppointmentBinding fragmentBinding = fragment.binding;
        if (fragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return fragmentBinding;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        AppointmentBinding inflate = (AppointmentBinding) ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.fragment_past_visit_detail, viewGroup, false, null);
        inflate.setLifecycleOwner(this);
        // The first getArgs happens here, so a missing argument Bundle fails while the view is
        // being created.
        inflate.setAppointment(this.getArgs().appointmentData);
        Intrinsics.checkNotNullExpressionValue(inflate, "it");
        // Stored before returning so onViewCreated can reach it through the field and getBinding.
        this.binding = inflate;
        Intrinsics.checkNotNullExpressionValue(inflate, "FragmentPastVisitDetailB\u2026  }.also { binding = it }");
        // mRoot is the inflated root view handed back to the fragment manager.
        View view = inflate.mRoot;
        Intrinsics.checkNotNullExpressionValue(view, "FragmentPastVisitDetailB\u2026lso { binding = it }.root");
        return view;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        app.visit.VisitSummary visitSummary;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        FragmentActivity requireActivity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        String string = this.getString(org.melvirio.android.ascn.onlinecare.R.string.visit_detail_header);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.visit_detail_header)");
        AppExtensionsKt.updateToolbarState(requireActivity, string, 0, 0);
        AppointmentBinding appointmentBinding = this.binding;
        if (appointmentBinding != null) {
            // One grey color is shared by the date and time text and handed to
            // ProviderDetailsClickListener.
            int greyColor = ContextCompat.getColor(this.requireContext(), org.melvirio.android.ascn.onlinecare.R.color.grey);
            AppointmentDetailBinding3 appointmentDetailBinding = appointmentBinding.mRootLayout;
            ViewGroup appointmentDateContainer = appointmentDetailBinding.appointmentDateContainer;
            Intrinsics.checkNotNullExpressionValue(appointmentDateContainer, "appointmentDateContainer");
            // Swaps the date container's background for the bordered pill drawable, loaded without
            // a theme.
            appointmentDateContainer.setBackground(this.getResources().getDrawable(org.melvirio.android.ascn.onlinecare.R.drawable.white_pill_with_reduced_radius_and_border, null));
            appointmentDetailBinding.dateText.setTextColor(greyColor);
            appointmentDetailBinding.timeText.setTextColor(greyColor);
            appointmentDetailBinding.actionsLayout.setOnClickListener(new ProviderDetailsClickListener(greyColor, this));
            // Without a visit report, the analytics event and both loads are skipped; only the
            // footer listener below is still set.
            app.visit.VisitSummary visitReport = this.getArgs().appointmentData.visitReport;
            if (visitReport != null) {
                AnalyticsTracker analyticsManager = AppExtensionsKt.getAnalyticsManager(this);
                String appointmentStatus = this.getArgs().appointmentData.appointmentStatus;
                Bundle bundle2 = new Bundle();
                // A null appointmentStatus is logged as the fixed string Too early to check in.
                bundle2.putString("appointment_status",
                        appointmentStatus == null ? "Too early to check in" : appointmentStatus);
                analyticsManager.logEvent("view_appointment_details", bundle2);
                PastVisitDetailViewModel viewModel2 = this.getViewModel();
                Intrinsics.checkNotNullParameter(visitReport, "visitReport");
                AppointmentsRepository appointmentsRepository = viewModel2.appointmentsRepository;
                CoroutineContext coroutineContext = viewModel2.coroutineScope;
                Intrinsics.checkNotNullParameter(coroutineContext, "context");
                Intrinsics.checkNotNullParameter(visitReport, "visitReport");
                visitSummary = visitReport;
                // The liveData builder runs the report-detail fetch while observed and cancels it
                // 5000 ms after the last observer goes inactive. A new LiveData is built on each
                // view creation, so the fetch repeats when the view is recreated.
                CoroutineLiveDataKt.<kotlin.Result<app.visit.VisitPayment>>liveData(coroutineContext, 5000L, (scope, cont) -> GetVisitReportDetailContinuationKt.getVisitReportDetailContinuation(appointmentsRepository, visitReport, scope, cont)).observe(this.getViewLifecycleOwner(), new PaymentResultObserver(this));
                PastVisitDetailViewModel viewModel3 = this.getViewModel();
                // visitSummary holds the same report, so both loads use one visit report.
                Intrinsics.checkNotNullParameter(visitSummary, "visitReport");
                AppointmentsRepository appointmentsRepository2 = viewModel3.appointmentsRepository;
                CoroutineContext coroutineContext2 = viewModel3.coroutineScope;
                Intrinsics.checkNotNullParameter(coroutineContext2, "context");
                Intrinsics.checkNotNullParameter(visitSummary, "visitReport");
                // Same pattern for the report attachment, whose Result goes to
                // SummaryDownloadObserver; the two loads run independently, with no order between
                // them.
                CoroutineLiveDataKt.<kotlin.Result<app.model.Upload>>liveData(coroutineContext2, 5000L, (scope, cont) -> GetVisitReportAttachmentContinuationKt.getVisitReportAttachmentContinuation(appointmentsRepository2, visitReport, scope, cont)).observe(this.getViewLifecycleOwner(), new SummaryDownloadObserver(this));
            }
            AppointmentBinding appointmentBinding2 = this.binding;
            if (appointmentBinding2 != null) {
                // The footer listener is set whether or not a visit report exists.
                appointmentBinding2.footerLayout.setOnClickListener(new ViewVisitSummaryClickListener(this));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            // Only reached when binding is still null after onCreateView.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        AnalyticsTracker analyticsManager = AppExtensionsKt.getAnalyticsManager(this);
        FragmentActivity requireActivity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // Logged on each resume under this screen's own name.
        analyticsManager.logScreenView(requireActivity, "app_past_visit_detail");
    }
}

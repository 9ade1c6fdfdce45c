package app.visit.upcomingdetail.coroutines;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavController;

import app.care.listeners.ErrorSnackbars;

import g0.s.n;
import g0.s.t;

import java.io.Serializable;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.providers.detail.ProviderDetail;
import org.melvirio.virtualcare.visits.visitdetail.upcomingappointmentdetail.UpcomingAppointmentDetailFragment;

public final class CheckInClickListener implements View.OnClickListener {
    public final UpcomingAppointmentDetailFragment fragment;

    public CheckInClickListener(UpcomingAppointmentDetailFragment upcomingAppointmentDetailFragment) {
        this.fragment = upcomingAppointmentDetailFragment;
    }

    @Override
    public final void onClick(View it) {
        UpcomingAppointmentDetailFragment host = this.fragment;
        int i = UpcomingAppointmentDetailFragment.initialCode;
        // Status comes from the cached appointment in valvaTraRepository, not from the navigation
        // args.
        String checkInStatus = host.getWorkflowViewModel().valvaTraRepository.getCachedAppointment().getCheckInStatus();
        Intrinsics.checkNotNullExpressionValue(checkInStatus, "viewModel.getCachedAppointment().checkInStatus");
        // Any status failing the ON_TIME check falls through to the snackbar below.
        if (Intrinsics.areEqual(checkInStatus, "ON_TIME")) {
            NavController controller = g0.h.b.f.r(this.fragment);
            n destination = controller.c();
            // Leaves without action unless the current destination is this screen, so a repeated
            // tap after navigating is ignored.
            if (destination == null || destination.c != R.id.upcomingAppointmentDetailFragment) {
                return;
            }
            // Pops back to the visits screen (inclusive) when navigating.
            t options = new t(false, R.id.visitsFragment, true, -1, -1, -1, -1);
            Bundle bundle = new Bundle();
            bundle.putBoolean("isFromUpcomingAppointment", true);
            // providerDetails and date are passed as explicit nulls; the type checks pick the put
            // method. Date is Serializable, not Parcelable, so it takes putSerializable.
            if (Parcelable.class.isAssignableFrom(ProviderDetail.class)) {
                bundle.putParcelable("providerDetails", null);
            } else if (Serializable.class.isAssignableFrom(ProviderDetail.class)) {
                bundle.putSerializable("providerDetails", null);
            }
            bundle.putBoolean("isFromScheduling", false);
            if (Parcelable.class.isAssignableFrom(Date.class)) {
                bundle.putParcelable("date", null);
            } else if (Serializable.class.isAssignableFrom(Date.class)) {
                bundle.putSerializable("date", null);
            }
            controller.e(R.id.action_upcomingAppointmentDetailFragment_to_patientInformationFragment, bundle, options);
            return;
        }
        UpcomingAppointmentDetailFragment errorHost = this.fragment;
        ViewDataBinding viewDataBinding = errorHost.binding;
        // The snackbar needs the binding root; a null binding never returns normally.
        if (viewDataBinding != null) {
            View view = viewDataBinding.e_3;
            Intrinsics.checkNotNullExpressionValue(view, "binding.root");
            ErrorSnackbars.showFragmentErrorSnackbar(errorHost, view, "Unable to start visit, past the scheduled time.", 0, 4);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}

/*
 * Starts check-in for an upcoming appointment when its cached check-in status is exactly
 * "ON_TIME". In that case it navigates from the upcoming appointment detail screen to the patient
 * information screen, flagging the upcoming appointment as the origin and passing no provider
 * details or date. Any other status leaves the user on the screen with an error snackbar saying
 * the visit cannot be started past the scheduled time.
 */
package app.visit.upcomingdetail.coroutines;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import app.care.listeners.ErrorSnackbars;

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
        String checkInStatus = host.getWorkflowViewModel().valvaTraRepository.getSession().getCheckInStatus();
        Intrinsics.checkNotNullExpressionValue(checkInStatus, "viewModel.getCachedAppointment().checkInStatus");
        // Intrinsics.areEqual is a null-safe equals, so the match is exact and case-sensitive; a
        // null status takes the error path.
        if (Intrinsics.areEqual(checkInStatus, "ON_TIME")) {
            NavController controller = NavHostFragment.findNavController(this.fragment);
            NavDestination destination = controller.getCurrentDestination();
            // Returning when the current destination is not the detail screen keeps a repeat tap
            // from firing the action after navigation has already left it.
            if (destination == null || destination.getId() != R.id.upcomingAppointmentDetailFragment) {
                return;
            }
            // Pops back to the visits screen (inclusive) when navigating.
            NavOptions options = new NavOptions.Builder().setPopUpTo(R.id.visitsFragment, true).build();
            Bundle bundle = new Bundle();
            bundle.putBoolean("isFromUpcomingAppointment", true);
            // Each nullable argument is stored as null under whichever Bundle type its class
            // implements, with Parcelable checked first. java.util.Date is Serializable, so "date"
            // goes through putSerializable. A class matching neither type would leave its key out
            // of the bundle.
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
            controller.navigate(R.id.action_upcomingAppointmentDetailFragment_to_patientInformationFragment, bundle, options);
            return;
        }
        UpcomingAppointmentDetailFragment errorHost = this.fragment;
        ViewDataBinding viewDataBinding = errorHost.binding;
        // The error path needs the binding's root as the snackbar anchor; an unset binding throws
        // instead of showing the message.
        if (viewDataBinding != null) {
            View view = viewDataBinding.mRoot;
            Intrinsics.checkNotNullExpressionValue(view, "binding.root");
            ErrorSnackbars.showErrorMessageSnackBar(errorHost, view, "Unable to start visit, past the scheduled time.", 0);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}

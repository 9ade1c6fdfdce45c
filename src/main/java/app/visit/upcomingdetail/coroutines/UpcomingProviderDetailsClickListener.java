/*
 * Opens the provider details screen from the upcoming appointment detail screen. A tap takes the
 * provider assigned to the appointment held by the fragment's visit detail view model, stores it
 * as the selected provider through ProviderSelectionViewModel, and navigates with the provider's
 * source id and the visit as origin. A missing appointment or assigned provider makes the tap do
 * nothing.
 */
package app.visit.upcomingdetail.coroutines;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import app.visits.visitdetail.ProviderSelectionViewModel;

import app.model.provider.Provider;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.visits.visitdetail.upcomingappointmentdetail.UpcomingAppointmentDetailFragment;

public final class UpcomingProviderDetailsClickListener implements View.OnClickListener {
    public final UpcomingAppointmentDetailFragment fragment;

    public UpcomingProviderDetailsClickListener(UpcomingAppointmentDetailFragment upcomingAppointmentDetailFragment) {
        this.fragment = upcomingAppointmentDetailFragment;
    }

    @Override
    public final void onClick(View it) {
        UpcomingAppointmentDetailFragment host = this.fragment;
        app.visit.Appointment appointment = host.getVisitDetailViewModel().appointmentData.appointment;
        if (appointment != null) {
            Provider assignedProvider = appointment.getAssignedProvider();
            if (assignedProvider != null) {
                ProviderSelectionViewModel viewModel = (ProviderSelectionViewModel) this.fragment.getAppointmentViewModel();
                Intrinsics.checkNotNullExpressionValue(assignedProvider, "provider");
                viewModel.updateProvider(assignedProvider);
                String sourceId = assignedProvider.getSourceId();
                // With no source id, the provider's hash code as decimal text is used as the
                // identifier, so a hash of 42 becomes "42".
                if (sourceId == null) {
                    sourceId = String.valueOf(assignedProvider.hashCode());
                }
                NavController controller = NavHostFragment.findNavController(this.fragment);
                NavDestination destination = controller.getCurrentDestination();
                // Navigation happens only while this detail screen is current, so a second tap
                // after leaving it does not navigate; the selection above is still updated in that
                // case.
                if (destination != null && destination.getId() == R.id.upcomingAppointmentDetailFragment) {
                    Bundle bundle = new Bundle();
                    bundle.putString("providerSourceId", sourceId);
                    bundle.putBoolean("isFromVisit", true);
                    controller.navigate(R.id.action_upcomingAppointmentDetailsFragment_to_providerDetailsFragment, bundle, null);
                }
            }
        }
    }
}

/*
 * Handles a tap on the provider shown on the past visit detail screen. When the fragment holds a
 * provider, the tap stores it as the selected provider through ProviderSelectionViewModel and then
 * opens the provider details screen, passing the provider's source id and marking the visit as the
 * origin. Without a provider the tap does nothing.
 */
package app.visit.pastdetail.observers;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import app.visits.visitdetail.ProviderSelectionViewModel;

import app.model.provider.Provider;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.visits.visitdetail.pastvisitdetail.PastVisitDetailFragment;

public final class ProviderDetailsClickListener implements View.OnClickListener {
    public final PastVisitDetailFragment fragment;

    public ProviderDetailsClickListener(int i, PastVisitDetailFragment pastVisitDetailFragment) {
        this.fragment = pastVisitDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        PastVisitDetailFragment host = this.fragment;
        Provider provider = host.reportFileStore;
        if (provider != null) {
            ProviderSelectionViewModel viewModel = (ProviderSelectionViewModel) host.visitDetailState.getValue();
            Provider selectedProvider = this.fragment.reportFileStore;
            Intrinsics.checkNotNull(selectedProvider);
            // The selection is stored before the destination check, so it is updated even when
            // navigation below is skipped.
            viewModel.updateProvider(selectedProvider);
            String sourceId = provider.getSourceId();
            // A provider with no source id is identified by its hash code as decimal text, so a
            // hash of 42 is sent as "42".
            if (sourceId == null) {
                sourceId = String.valueOf(provider.hashCode());
            }
            NavController controller = NavHostFragment.findNavController(this.fragment);
            NavDestination destination = controller.getCurrentDestination();
            // Navigation runs only while the past visit detail screen is the current destination,
            // so a repeat tap after leaving it does not fire this action from another screen.
            if (destination != null && destination.getId() == R.id.pastVisitDetailFragment) {
                Bundle args = new Bundle();
                args.putString("providerSourceId", sourceId);
                args.putBoolean("isFromVisit", true);
                controller.navigate(R.id.action_pastVisitDetailFragment_to_providerDetailsFragment, args, null);
            }
        }
    }
}

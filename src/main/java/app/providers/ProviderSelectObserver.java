/*
 * One-shot observer for a provider-selection result. A success on the providers screen navigates
 * to patient information with an empty provider detail, no date and isFromScheduling false. A
 * failure shows a fixed invalid-specialty message instead of the exception. Either way, it
 * unregisters after the first value.
 */
package app.providers;

import app.util.KotlinResults;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import app.state.VirtualCareError;
import app.care.listeners.ErrorSnackbars;

import java.io.Serializable;
import java.util.Date;

import kotlin.Result;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.providers.ProvidersFragment;
import org.melvirio.virtualcare.providers.detail.ProviderDetail;

public final class ProviderSelectObserver implements Observer<Result> {
    public final LiveData<? extends Result> liveData;
    public final ProvidersFragment fragment;

    @Override
    public void onChanged(Result result) {
        Object value = KotlinResults.unbox(result);
        // A value that is not a Result.Failure means no failure. The success value itself is never
        // read here.
        if (!(value instanceof Result.Failure)) {
            NavController navController = NavHostFragment.findNavController(fragment);
            NavDestination currentDestination = navController.getCurrentDestination();
            // Navigating only from providersFragment avoids firing an action that the current
            // destination does not define.
            if (currentDestination != null && currentDestination.getId() == R.id.providersFragment) {
                // Arguments: no provider details, not from scheduling, no date
                Bundle bundle = new Bundle();
                // The type checks choose how a null providerDetails is stored. If ProviderDetail
                // were neither Parcelable nor Serializable, the key would not be put at all.
                if (Parcelable.class.isAssignableFrom(ProviderDetail.class)) {
                    bundle.putParcelable("providerDetails", null);
                } else if (Serializable.class.isAssignableFrom(ProviderDetail.class)) {
                    bundle.putSerializable("providerDetails", null);
                }
                bundle.putBoolean("isFromScheduling", false);
                // java.util.Date is Serializable but not Parcelable, so this always falls through
                // to putSerializable with null.
                if (Parcelable.class.isAssignableFrom(Date.class)) {
                    bundle.putParcelable("date", null);
                } else if (Serializable.class.isAssignableFrom(Date.class)) {
                    bundle.putSerializable("date", null);
                }
                navController.navigate(R.id.action_providersFragment_to_patientInformation, bundle, null);
            }
        } else {
            // Launch error
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                View root = fragment.getBinding().getRoot();
                // The failure's own exception is discarded; the user always sees the
                // invalidSpecality string.
                String message = fragment.getString(R.string.invalidSpecality);
                ErrorSnackbars.showErrorMessageSnackBar(activity, root, new VirtualCareError(message), -1);
            }
        }
        // Runs on both branches, so a retry needs a new observer on a new LiveData.
        liveData.removeObserver(this);
    }

    public ProviderSelectObserver(LiveData<? extends Result> liveData, ProvidersFragment fragment) {
        this.liveData = liveData;
        this.fragment = fragment;
    }
}

package app.providers;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import app.state.VirtualCareError;
import app.care.listeners.ErrorSnackbars;

import java.io.Serializable;
import java.util.Date;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.providers.ProvidersFragment;
import org.melvirio.virtualcare.providers.detail.ProviderDetail;

/**
 * Handles one result. Success navigates to patient information and failure shows an
 * invalid-specialty snackbar; either way it then detaches.
 */
public final class ProviderSelectObserver implements Observer<l0.f> {
    public final LiveData<l0.f> liveData;
    public final ProvidersFragment fragment;

    @Override
    public void onChanged(l0.f result) {
        Object value = result.a_4;
        // A null from l0.f.a means no failure. The success value itself is never read here.
        if (l0.f.a(value) == null) {
            NavController navController = g0.h.b.f.r(fragment);
            NavDestination currentDestination = navController.getCurrentDestination();
            // Navigate only while still on the providers screen; Navigation throws on an action
            // that the current destination cannot resolve.
            if (currentDestination != null && currentDestination.getId() == R.id.providersFragment) {
                // Arguments: no provider details, not from scheduling, no date
                Bundle bundle = new Bundle();
                if (Parcelable.class.isAssignableFrom(ProviderDetail.class)) {
                    bundle.putParcelable("providerDetails", null);
                } else if (Serializable.class.isAssignableFrom(ProviderDetail.class)) {
                    bundle.putSerializable("providerDetails", null);
                }
                bundle.putBoolean("isFromScheduling", false);
                // Date implements Serializable, not Parcelable, so the date argument is always put
                // as a Serializable null.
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
            // A detached fragment has no activity, and the snackbar is then skipped.
            if (activity != null) {
                View root = ProvidersFragment.getBinding(fragment).getRoot();
                String message = fragment.getString(R.string.invalidSpecality);
                // The fixed string replaces the underlying failure message.
                ErrorSnackbars.showThrowableSnackbar(activity, root, new VirtualCareError(message), -1);
            }
        }
        liveData.removeObserver(this);
    }

    public ProviderSelectObserver(LiveData<l0.f> liveData, ProvidersFragment fragment) {
        this.liveData = liveData;
        this.fragment = fragment;
    }
}

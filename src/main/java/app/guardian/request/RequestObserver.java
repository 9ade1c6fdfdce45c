/*
 * Handles the single result of a guardian-access request. It first dismisses the loading dialog
 * and re-enables the ToggleFlag that GuardianRequestClickListener disabled, so both outcomes
 * restore the UI. On success it shows a confirmation snackbar and navigates up; on failure it
 * shows an error snackbar. It removes itself from the LiveData at the end, so it reacts to one
 * emission only.
 */
package app.guardian.request;

import app.util.KotlinResults;
import android.view.View;

import androidx.lifecycle.LiveData;

import app.disclaimer.ToggleFlag;
import app.valvaTra.AppExtensionsKt;
import app.care.listeners.ErrorSnackbars;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.adddependent.linkprofile.LinkProfileFragment;
import kotlin.Result;
import androidx.navigation.fragment.NavHostFragment;
import androidx.fragment.app.FragmentActivity;

public final class RequestObserver implements Observer {
    public final LiveData liveData;
    public final GuardianRequestClickListener clickListener;

    @Override
    public void onChanged(Object t) {
        Object it = KotlinResults.unbox((Result) t);
        AppExtensionsKt.dismissLoadingDialog(clickListener.fragment);
        ((ToggleFlag) clickListener.fragment.linkProfileService.getValue()).setEnabled(true);
        // The unboxed value is a Result.Failure only on error; any other value counts as success.
        Throwable th = it instanceof Result.Failure ? ((Result.Failure) it).exception : null;
        if (th == null) {
            LinkProfileFragment linkProfileFragment = clickListener.fragment;
            View root = clickListener.binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "root");
            String string = clickListener.fragment.getString(R.string.emailRequestSent);
            Intrinsics.checkNotNullExpressionValue(string, "getString(\n             \u2026                        )");
            ErrorSnackbars.showErrorMessageSnackBar(linkProfileFragment, root, string, 0);
            NavHostFragment.findNavController(clickListener.fragment).navigateUp();
        } else {
            // On failure the snackbar needs the hosting activity; if the fragment is detached,
            // getActivity returns null and no message is shown, though the observer is still
            // removed below.
            FragmentActivity it2 = clickListener.fragment.getActivity();
            if (it2 != null) {
                View root2 = clickListener.binding.getRoot();
                Intrinsics.checkNotNullExpressionValue(root2, "root");
                ErrorSnackbars.showErrorMessageSnackBar(it2, root2, th, 0);
            }
        }
        this.liveData.removeObserver(this);
    }

    public RequestObserver(LiveData liveData, GuardianRequestClickListener guardianRequestClickListener) {
        this.liveData = liveData;
        this.clickListener = guardianRequestClickListener;
    }
}

/*
 * Sends a guardian-access request for the email typed in the binding's input field when the button
 * is clicked. It first locks the UI by disabling the fragment's ToggleFlag and showing a loading
 * dialog, then logs an analytics event and finds the GuardianViewModel through the parent
 * AddDependentTabFragment. The request runs in a coroutine LiveData on the view model's context.
 * RequestObserver, which is handed this listener, undoes the UI lock and reports the outcome.
 */
package app.guardian.request;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import app.disclaimer.ToggleFlag;
import app.valvaTra.AppExtensionsKt;
import app.dependent.repository.RequestGuardianAccessJob;
import app.ui.binding.EditFieldBinding;

import androidx.appcompat.widget.AppCompatEditText;

import org.melvirio.virtualcare.adddependent.AddDependentTabFragment;
import org.melvirio.virtualcare.adddependent.linkprofile.LinkProfileFragment;
import androidx.lifecycle.CoroutineLiveDataKt;

public final class GuardianRequestClickListener implements View.OnClickListener {
    public final EditFieldBinding binding;
    public final LinkProfileFragment fragment;

    @Override
    public final void onClick(View it) {
        ((ToggleFlag) fragment.linkProfileService.getValue()).setEnabled(false);
        AppExtensionsKt.showLoadingDialog(fragment, false);
        AppExtensionsKt.getAnalyticsManager(fragment).logEvent("guardian_request_sent", new Bundle());
        Fragment parentFragment = fragment.getParentFragment();
        // The request is sent only when the parent fragment is an AddDependentTabFragment whose
        // view model is non-null.
        AddDependentTabFragment addDependentTabFragment = (AddDependentTabFragment) (!(parentFragment instanceof AddDependentTabFragment) ? null : parentFragment);
        if (addDependentTabFragment != null) {
            GuardianViewModel viewModel = (GuardianViewModel) addDependentTabFragment.addDependentViewModel.getValue();
            if (viewModel != null) {
                AppCompatEditText guardianEmailAddress = binding.inputField;
                Intrinsics.checkNotNullExpressionValue(guardianEmailAddress, "emailEditText");
                String email = String.valueOf(guardianEmailAddress.getText());
                // The liveData block starts once it is observed on the next line; with the 5000 ms
                // timeout it is cancelled if it has no active observers for five seconds.
                LiveData observerLiveData = CoroutineLiveDataKt.<kotlin.Result<kotlin.Unit>>liveData(viewModel.coroutineContext, 5000L,
                        (scope, cont) -> new RequestGuardianAccessJob(viewModel.repository, email).invoke(scope, cont));
                observerLiveData.observe(fragment, new RequestObserver(observerLiveData, this));
            }
        }
    }

    public GuardianRequestClickListener(EditFieldBinding editFieldBinding, LinkProfileFragment linkProfileFragment) {
        this.binding = editFieldBinding;
        this.fragment = linkProfileFragment;
    }
}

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

import g0.b.h.j;

import org.melvirio.virtualcare.adddependent.AddDependentTabFragment;
import org.melvirio.virtualcare.adddependent.linkprofile.LinkProfileFragment;

public final class GuardianRequestClickListener implements View.OnClickListener {
    public final EditFieldBinding binding;
    public final LinkProfileFragment fragment;

    /**
     * The link-profile toggle is disabled and the loading dialog shown before sending;
     * RequestObserver reverses both when the result arrives.
     */
    @Override
    public final void onClick(View it) {
        ((ToggleFlag) fragment.linkProfileService.getValue()).setEnabled(false);
        AppExtensionsKt.showLoadingDialog$default(fragment, false, 1);
        AppExtensionsKt.getAnalyticsManager(fragment).logEvent("guardian_request_sent", new Bundle());
        Fragment parentFragment = fragment.getParentFragment();
        // A request goes out only when this fragment sits inside an AddDependentTabFragment whose
        // view model is present; otherwise the click sends nothing.
        AddDependentTabFragment addDependentTabFragment = (AddDependentTabFragment) (!(parentFragment instanceof AddDependentTabFragment) ? null : parentFragment);
        if (addDependentTabFragment != null) {
            GuardianViewModel viewModel = (GuardianViewModel) addDependentTabFragment.addDependentViewModel.getValue();
            if (viewModel != null) {
                j guardianEmailAddress = binding.inputField;
                Intrinsics.checkNotNullExpressionValue(guardianEmailAddress, "emailEditText");
                String email = String.valueOf(guardianEmailAddress.getText());
                LiveData observerLiveData = g0.h.b.f.B(viewModel.coroutineContext, 0L,
                        new RequestGuardianAccessJob(viewModel.repository, email, null), 2);
                // The observer detaches after the first result, so each click is handled exactly
                // once.
                observerLiveData.observe(fragment, new RequestObserver(observerLiveData, this));
            }
        }
    }

    public GuardianRequestClickListener(EditFieldBinding editFieldBinding, LinkProfileFragment linkProfileFragment) {
        this.binding = editFieldBinding;
        this.fragment = linkProfileFragment;
    }
}

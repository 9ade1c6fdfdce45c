/*
 * Click handler that shows the privacy policy. It first puts the fragment into a loading state.
 * When the screen was opened from an upcoming appointment, it shows a local message dialog at
 * once. Otherwise it starts a coroutine-backed LiveData that fetches the policy and hands the
 * result to a PrivacyPolicyObserver, which ends the loading state.
 */
package app.valvaTra.triage;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.LiveData;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.valvaTra.triage.TriageFragment;

import app.valvaTra.AppExtensionsKt;

public final class TriageConsentClickListener implements View.OnClickListener {
    public final TriageFragment fragment;

    public TriageConsentClickListener(TriageFragment triageFragment) {
        this.fragment = triageFragment;
    }

    @Override
    public final void onClick(View view) {
        AppExtensionsKt.showLoadingDialog(this.fragment, false);
        this.fragment.getLoadingController().setEnabled(false);
        if (((TriageFragmentArgs) this.fragment.navArgs.getValue()).isFromUpcomingAppointment) {
            Context requireContext = this.fragment.requireContext();
            LayoutInflater layoutInflater = this.fragment.getLayoutInflater();
            String string = this.fragment.getString(R.string.vpo_privacy_policy);
            Dialog dialog = AppExtensionsKt.createMessageDialog(requireContext, layoutInflater, string, null).create();
            // No observer runs on this path, so the loading state set above must be undone here
            // before the dialog shows.
            AppExtensionsKt.dismissLoadingDialog(this.fragment);
            this.fragment.getLoadingController().setEnabled(true);
            dialog.show();
            return;
        }
        // load the privacy policy and show it once it arrives
        TriageViewModel visitViewModel = this.fragment.getVisitViewModel();
        LiveData data = CoroutineLiveDataKt.<kotlin.Result<String>>liveData(visitViewModel.scope, CoroutineLiveDataKt.DEFAULT_TIMEOUT, (scope, cont) -> new PrivacyPolicyFetcher(visitViewModel).invoke(scope, cont));
        // With the fragment as lifecycle owner, the fetch runs only while the fragment is active,
        // and the observer removes itself after the first result.
        data.observe(this.fragment, new PrivacyPolicyObserver(data, this));
    }
}

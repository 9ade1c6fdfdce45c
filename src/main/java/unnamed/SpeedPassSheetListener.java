/*
 * Click handler for a first bottom sheet. Selectors 0 and 1 dismiss it and go straight to patient
 * information. Selector 2 dismisses it and opens a second, non-cancelable speed pass sheet. That
 * sheet wires its back, primary and secondary buttons to SpeedPassChoiceListener with selectors 0,
 * 1 and 2. Each one gets the same tracker, fragment, new dialog and provider selection, so the
 * choice made there decides between declining and building the visit.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.analytics.AnalyticsTracker;
import app.valvaTra.AppExtensionsKt;
import app.ui.binding.ButtonBarBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.providers.detail.ProviderDetailFragment;

public final class SpeedPassSheetListener implements View.OnClickListener {
    public final int selector;
    public final Object fragment;
    public final Object dialog;
    public final Object speedPass;

    public SpeedPassSheetListener(int i, Object obj, Object obj2, Object obj3) {
        this.selector = i;
        this.fragment = obj;
        this.dialog = obj2;
        this.speedPass = obj3;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.selector;
        // Unlike SpeedPassChoiceListener, these paths log no analytics event before navigating.
        if (i == 0) {
            ((BottomSheetDialog) this.dialog).dismiss();
            ProviderDetailFragment.navigateToPatientInformation((ProviderDetailFragment) this.fragment);
        } else if (i == 1) {
            ((BottomSheetDialog) this.dialog).dismiss();
            ProviderDetailFragment.navigateToPatientInformation((ProviderDetailFragment) this.fragment);
        } else if (i == 2) {
            ((BottomSheetDialog) this.dialog).dismiss();
            ProviderDetailFragment providerDetailFragment = (ProviderDetailFragment) this.fragment;
            app.visit.ProviderSelection providerSelection = (app.visit.ProviderSelection) this.speedPass;
            int defaultPosition = ProviderDetailFragment.DEFAULT_POSITION;
            // The layout is inflated without a parent and not attached, because the dialog takes
            // its root view as content further down.
            ButtonBarBinding buttonBarBinding = (ButtonBarBinding) ViewDataBinding.inflateInternal(providerDetailFragment.getLayoutInflater(), R.layout.bottom_sheet_speed_pass, null, false, null);
            View rootView = buttonBarBinding.getRoot();
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(providerDetailFragment.requireContext(), 0);
            // Back presses and outside taps cannot close the sheet, so it goes away only through
            // its buttons, each of which dismisses it in SpeedPassChoiceListener.
            bottomSheetDialog.setCancelable(false);
            AnalyticsTracker analyticsTracker = AppExtensionsKt.getAnalyticsManager(providerDetailFragment);
            buttonBarBinding.backButton.setOnClickListener(new SpeedPassChoiceListener(0, analyticsTracker, providerDetailFragment, bottomSheetDialog, providerSelection));
            buttonBarBinding.primaryButton.setOnClickListener(new SpeedPassChoiceListener(1, analyticsTracker, providerDetailFragment, bottomSheetDialog, providerSelection));
            buttonBarBinding.secondaryButton.setOnClickListener(new SpeedPassChoiceListener(2, analyticsTracker, providerDetailFragment, bottomSheetDialog, providerSelection));
            // Content is set after all three listeners are wired and before show, so the sheet
            // opens with its buttons active.
            bottomSheetDialog.setContentView(rootView);
            bottomSheetDialog.show();
        } else {
            // Selectors other than 0, 1 and 2 throw a NullPointerException.
            throw null;
        }
    }
}

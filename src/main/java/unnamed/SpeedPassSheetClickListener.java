/*
 * Handles the buttons of a first bottom sheet over the providers list: kinds 0 and 1 dismiss it
 * and reload the providers, and kind 2 dismisses it and opens a second, speed pass sheet. The
 * second sheet's three buttons get SpeedPassClickListener instances of kinds 0, 1 and 2. All three
 * share the new dialog, the fragment and the selected speed pass.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.ui.binding.ButtonBarBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.providers.ProvidersFragment;

public final class SpeedPassSheetClickListener
    implements View.OnClickListener
{
  public SpeedPassSheetClickListener(int kind, Object fragment, Object dialog, Object speedPass) {
    this.kind = kind;
    this.fragment = fragment;
    this.dialog = dialog;
    this.speedPass = speedPass;
  }

  public final int kind;
  public final Object fragment;
  public final Object dialog;
  public final Object speedPass;

  @Override
  public final void onClick(View v) {
    int i = this.kind;
    if (i != 0) {
      if (i != 1) {
        if (i != 2) {
          // Kinds other than 0 to 2 raise a NullPointerException.
          throw null;
        }

        ((BottomSheetDialog) this.dialog).dismiss();
        Fragment providersFragment = (ProvidersFragment) this.fragment;
        app.visit.ProviderSelection selectedSpeedPass = (app.visit.ProviderSelection) this.speedPass;
        LayoutInflater layoutInflater = providersFragment.getLayoutInflater();
        int defaultIndex = ButtonBarBinding.defaultIndex;
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        // The sheet layout is inflated with no parent and no attachment; setContentView below
        // gives it its container.
        ButtonBarBinding sheetBinding = (ButtonBarBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.bottom_sheet_speed_pass, null, false, null);
        View root = sheetBinding.getRoot();
        BottomSheetDialog sheetDialog = new BottomSheetDialog(providersFragment.requireContext(), 0);
        // Not cancelable, so a back press or an outside touch leaves the sheet open. It closes
        // only through one of its buttons, and each of them dismisses it.
        sheetDialog.setCancelable(false);
        // Back and primary map to kinds 0 and 1, which both reload the providers; secondary maps
        // to kind 2, which builds the visit.
        sheetBinding.backButton.setOnClickListener(new SpeedPassClickListener(0, providersFragment, sheetDialog, selectedSpeedPass));
        sheetBinding.primaryButton.setOnClickListener(new SpeedPassClickListener(1, providersFragment, sheetDialog, selectedSpeedPass));
        sheetBinding.secondaryButton.setOnClickListener(new SpeedPassClickListener(2, providersFragment, sheetDialog, selectedSpeedPass));
        sheetDialog.setContentView(root);
        sheetDialog.show();
        return;
      }

      ((BottomSheetDialog) this.dialog).dismiss();
      ProvidersFragment.observeProviders((ProvidersFragment) this.fragment);
      return;
    }

    ((BottomSheetDialog) this.dialog).dismiss();
    ProvidersFragment.observeProviders((ProvidersFragment) this.fragment);
  }

}

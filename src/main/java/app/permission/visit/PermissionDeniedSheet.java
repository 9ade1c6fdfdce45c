/*
 * Bottom sheet shown when visit permissions are refused, offering a close icon and a button to the
 * app's settings. onCreateView inflates the data-bound layout, gives the fragment to the binding
 * and wires both controls to one listener class with action codes 0 and 1. The listeners hold the
 * sheet itself, so a tap dismisses this instance.
 */
package app.permission.visit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.PermissionDialogBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;

public final class PermissionDeniedSheet extends BottomSheetDialogFragment {
  @Override
  public int getTheme() {
    // Supplies the bottom-sheet dialog style that the framework applies when it builds the dialog.
    return R.style.BottomSheetDialogTheme;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // Inflated without attaching to the container, because the fragment framework attaches the
    // returned root itself.
    PermissionDialogBinding binding = (PermissionDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_visit_permissions_denied, container, false, null);
    binding.setFragment(this);
    binding.closeIcon.setOnClickListener(new PermissionDeniedClickListener(0, this));
    // Action 1 closes the sheet and then opens the app settings page.
    binding.goToSettingsButton.setOnClickListener(new PermissionDeniedClickListener(1, this));
    Intrinsics.checkNotNullExpressionValue(binding, "BottomSheetVisitPermissi\u2026)\n            }\n        }");
    View r = binding.getRoot();
    Intrinsics.checkNotNullExpressionValue(r, "BottomSheetVisitPermissi\u2026         }\n        }.root");
    // The binding root is the sheet's content view.
    return r;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }
}

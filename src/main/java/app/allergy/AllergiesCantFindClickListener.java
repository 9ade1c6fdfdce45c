/*
 * Shows a message dialog when the user taps the control for allergies they can't find. onClick
 * takes a context, the layout inflater and a localized message from the hosting fragment, passes
 * them to the shared dialog builder and shows the dialog it creates, keeping no state beyond the
 * fragment reference.
 */
package app.allergy;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import app.valvaTra.AppExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.valvaTra.allergies.AllergiesFragment;

public final class AllergiesCantFindClickListener implements View.OnClickListener {
  public final AllergiesFragment fragment;

  public AllergiesCantFindClickListener(AllergiesFragment fragment) {
    this.fragment=fragment;
  }

  @Override
  public final void onClick(View view) {
    // requireContext throws if the fragment is not attached, so the tap must arrive while the
    // fragment is live.
    Context context = fragment.requireContext();
    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
    LayoutInflater layoutInflater = fragment.getLayoutInflater();
    Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
    String string = fragment.getString(R.string.cant_find_medicinal_allergies_dialog);
    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.cant_\u2026dicinal_allergies_dialog)");
    Dialog create = AppExtensionsKt.createMessageDialog(context, layoutInflater, string, null).create();
    Intrinsics.checkNotNullExpressionValue(create, "virtualCareAlertDialogBu\u2026g)\n            ).create()");
    // The dialog is created and shown at once, and no reference to it is kept here.
    create.show();
  }
}

/*
 * Shows a message dialog when the linked view is clicked: the listener takes the hosting
 * fragment's context, layout inflater and the can't-find-condition text, then builds and shows the
 * dialog through the shared message-dialog helper.
 */
package app.medicalconditions;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import app.valvaTra.AppExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.valvaTra.medicalConditions.MedicalConditionsFragment;

/**
 * Shows the "can't find my condition" alert dialog
 */
public final class CantFindConditionClickListener implements View.OnClickListener {
  public final MedicalConditionsFragment fragment;

  public CantFindConditionClickListener(MedicalConditionsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View it) {
    // requireContext throws IllegalStateException when the fragment is not attached, so a click
    // must arrive while the fragment is on screen.
    Context requireContext = this.fragment.requireContext();
    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
    LayoutInflater layoutInflater = this.fragment.getLayoutInflater();
    Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
    String string = this.fragment.getString(R.string.cant_find_medicinal_condition_dialog);
    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.cant_\u2026dicinal_condition_dialog)");
    // The helper returns a builder that is turned into a Dialog and shown at once, so each click
    // creates and shows a new dialog.
    Dialog create = AppExtensionsKt.createMessageDialog(requireContext, layoutInflater, string, null).create();
    Intrinsics.checkNotNullExpressionValue(create, "virtualCareAlertDialogBu\u2026g)\n            ).create()");
    create.show();
  }
}

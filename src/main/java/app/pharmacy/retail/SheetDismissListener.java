/*
 * When the dialog it listens to is dismissed, makes the retail bottom-sheet layout visible again
 * through the activity's binding. It ignores which dialog was dismissed.
 */
package app.pharmacy.retail;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import org.melvirio.virtualcare.valvaTra.triage.pharmacy.retail.RetailPharmacyActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SheetDismissListener implements DialogInterface.OnDismissListener {

    public final RetailPharmacyActivity activity;

    public SheetDismissListener(RetailPharmacyActivity receiver) {
        activity = receiver;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        ViewGroup bottomSheetLayout = RetailPharmacyActivity.getBinding(activity)
                .retailPharmacyBottomSheetLayout.rootLayout;
        Intrinsics.checkNotNullExpressionValue(bottomSheetLayout, "binding.retailPharmacyBo\u2026PharmacyBottomSheetLayout");
        // Setting VISIBLE has no further effect if the layout is already shown, so repeated
        // dismiss events change nothing.
        bottomSheetLayout.setVisibility(View.VISIBLE);
    }
}

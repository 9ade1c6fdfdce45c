/*
 * Snaps the retail activity's bottom sheet to one of three states on every slide callback,
 * depending on how far the sheet has been dragged. State-change callbacks only null-check the
 * view.
 */
package app.pharmacy.retail;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.melvirio.virtualcare.valvaTra.triage.pharmacy.retail.RetailPharmacyActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetStateListener extends BottomSheetBehavior.BottomSheetCallback {

    public final RetailPharmacyActivity activity;

    public BottomSheetStateListener(RetailPharmacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(View view, int newState) {
        Intrinsics.checkNotNullParameter(view, "view");
    }
    @Override
    public void onSlide(View view, float slideOffset) {
        Intrinsics.checkNotNullParameter(view, "view");
        if ((double)slideOffset > 0.6D) {
            // 3 is BottomSheetBehavior.STATE_EXPANDED. An offset above 0.6, for example 0.75,
            // fully expands the sheet.
            RetailPharmacyActivity.getBottomSheetBehavior(activity).setState(3);
        } else if ((double)slideOffset > 0.2D) {
            // 6 is STATE_HALF_EXPANDED. It covers offsets in (0.2, 0.6], for example 0.4.
            RetailPharmacyActivity.getBottomSheetBehavior(activity).setState(6);
        } else {
            // 4 is STATE_COLLAPSED. It covers offsets of 0.2 or less, including the negative
            // offsets reported below the peek height.
            RetailPharmacyActivity.getBottomSheetBehavior(activity).setState(4);
        }
    }

}

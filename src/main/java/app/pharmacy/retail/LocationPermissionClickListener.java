/*
 * On click, asks in an alert whether to enable location permission. Yes passes the activity to
 * EnableLocationPermissionListener, and No cancels the dialog through the shared
 * CancelDialogButtonListener.
 */
package app.pharmacy.retail;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.valvaTra.triage.pharmacy.retail.RetailPharmacyActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LocationPermissionClickListener implements View.OnClickListener {

    public final RetailPharmacyActivity activity;

    public LocationPermissionClickListener(RetailPharmacyActivity receiver) {
        activity = receiver;

    }

    @Override
    public final void onClick(View it) {
        final RetailPharmacyActivity activity = this.activity;

        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // setCancelable(false) stops a back press or an outside tap from closing the alert, so the
        // user must choose one of the two buttons.
        builder.setMessage(activity.getString(R.string.enable_location_permission)).setCancelable(false)
                .setPositiveButton(activity.getString(android.R.string.yes), new EnableLocationPermissionListener(activity))
                .setNegativeButton(activity.getString(android.R.string.no), CancelDialogButtonListener.INSTANCE);

        final AlertDialog dialog = builder.create();
        Intrinsics.checkNotNullExpressionValue(dialog, "builder.create()");


        dialog.show();
    }
}

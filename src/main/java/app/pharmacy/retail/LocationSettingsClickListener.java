/*
 * Opens the system location settings screen from a dialog button press, starting it from the
 * retail pharmacy activity. The dialog and the button index are not used.
 */
package app.pharmacy.retail;

import android.content.DialogInterface;
import android.content.Intent;

import org.melvirio.virtualcare.valvaTra.triage.pharmacy.retail.RetailPharmacyActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LocationSettingsClickListener implements DialogInterface.OnClickListener {

    public final RetailPharmacyActivity activity;

    public LocationSettingsClickListener(RetailPharmacyActivity receiver) {
        activity = receiver;

    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(dialog, "<anonymous parameter 0>");

        // The action string is the literal value of Settings.ACTION_LOCATION_SOURCE_SETTINGS.
        activity.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
    }
}

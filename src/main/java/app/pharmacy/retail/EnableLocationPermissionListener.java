package app.pharmacy.retail;

import android.Manifest;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import org.melvirio.virtualcare.valvaTra.triage.pharmacy.retail.RetailPharmacyActivity;

import kotlin.jvm.internal.Intrinsics;

public final class EnableLocationPermissionListener implements DialogInterface.OnClickListener {

    public final RetailPharmacyActivity activity;

    public EnableLocationPermissionListener(RetailPharmacyActivity receiver) {
        activity = receiver;

    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(dialog, "<anonymous parameter 0>");

        // Asks for the location permission again. Request code 99 is the one the activity's
        // onRequestPermissionsResult handles, so a grant starts the location updates there.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 99);
    }
}

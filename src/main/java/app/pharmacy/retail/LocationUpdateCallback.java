/*
 * Uses one location fix from fused location updates to load nearby pharmacies on the retail
 * activity. On a non-null result it first unregisters itself from the activity's
 * fusedLocationClient. It then passes the latest location's latitude and longitude to
 * loadPharmaciesAt.
 */
package app.pharmacy.retail;

import android.location.Location;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import org.melvirio.virtualcare.valvaTra.triage.pharmacy.retail.RetailPharmacyActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LocationUpdateCallback extends LocationCallback {

    public final RetailPharmacyActivity activity;

    public LocationUpdateCallback(RetailPharmacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationResult(LocationResult result) {
        if (result != null) {
            FusedLocationProviderClient fusedLocationClient = this.activity.fusedLocationClient;
            // The activity must set its client before any update arrives. Otherwise this throws an
            // uninitialized-property exception.
            if (fusedLocationClient == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fusedLocationClient");
                throw null;
            }

            // Unregistering before loading means later results are no longer delivered here after
            // this one has been acted on.
            fusedLocationClient.removeLocationUpdates(this);
            Location location = result.getLastLocation();
            RetailPharmacyActivity activity = this.activity;
            // A null last location fails this check with an exception instead of reaching
            // loadPharmaciesAt.
            Intrinsics.checkNotNullExpressionValue(location, "location");
            activity.loadPharmaciesAt(location.getLatitude(), location.getLongitude());
        }

    }
}

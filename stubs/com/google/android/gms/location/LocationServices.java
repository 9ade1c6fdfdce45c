/*
 * Stand-in for Google Play services location (a fused location provider run by the Play services
 * app, which Robolectric lacks): hands out a client that reads the platform's location service.
 */
package com.google.android.gms.location;

import android.app.Activity;

public final class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient(activity);
    }
}

/*
 * Stand-in for Google Play services location (a fused location provider run by the Play services
 * app, which Robolectric lacks): what a location update is handed to.
 */
package com.google.android.gms.location;

public class LocationCallback {

    public void onLocationResult(LocationResult result) {
    }
}

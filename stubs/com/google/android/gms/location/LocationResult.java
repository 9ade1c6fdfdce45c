/*
 * Stand-in for Google Play services location (a fused location provider run by the Play services
 * app, which Robolectric lacks): the location of one update.
 */
package com.google.android.gms.location;

import android.location.Location;

public final class LocationResult {

    private final Location location;

    public LocationResult(Location location) {
        this.location = location;
    }

    public Location getLastLocation() {
        return location;
    }
}

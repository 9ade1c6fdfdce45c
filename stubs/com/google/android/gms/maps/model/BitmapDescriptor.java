/*
 * Stand-in for Google Maps (a map renderer backed by Google Play services, which Robolectric lacks):
 * a marker icon, by its drawable resource.
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    public final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}

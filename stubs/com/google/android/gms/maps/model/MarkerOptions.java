/*
 * Stand-in for Google Maps (a map renderer backed by Google Play services, which Robolectric lacks).
 */
package com.google.android.gms.maps.model;

public final class MarkerOptions {

    String title;
    BitmapDescriptor icon;
    LatLng position;

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }
}

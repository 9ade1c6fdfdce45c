/*
 * Stand-in for Google Maps (a map renderer backed by Google Play services, which Robolectric lacks):
 * a marker on the map; removing it takes it off the map's list.
 */
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {

    private final String title;
    private final LatLng position;
    private final List<Marker> map;
    private BitmapDescriptor icon;

    public Marker(MarkerOptions options, List<Marker> map) {
        this.title = options.title;
        this.position = options.position;
        this.icon = options.icon;
        this.map = map;
    }

    public String getTitle() {
        return title;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public void showInfoWindow() {
    }

    public void remove() {
        map.remove(this);
    }
}

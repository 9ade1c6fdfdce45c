/*
 * Stand-in for Google Maps (a map renderer backed by Google Play services, which Robolectric lacks):
 * the members the retail-pharmacy screen calls; the map draws nothing and keeps its markers.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}

/*
 * Stand-in for Google Play services location (a fused location provider run by the Play services
 * app, which Robolectric lacks): how updates are asked for; the stand-in always answers from GPS,
 * so the priority asked for changes nothing.
 */
package com.google.android.gms.location;

public final class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    public LocationRequest setPriority(int priority) {
        return this;
    }
}

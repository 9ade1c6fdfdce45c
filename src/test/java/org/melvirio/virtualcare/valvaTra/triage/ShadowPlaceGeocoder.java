package org.melvirio.virtualcare.valvaTra.triage;

import android.location.Address;
import android.location.Geocoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device's geocoding service where a screen looks up a typed place: the blocking
 * getFromLocationName(String, int), which Robolectric's ShadowGeocoder (final) leaves unanswered,
 * finds the addresses a test gives for that name. It takes ShadowGeocoder's place in the test
 * classes that name it.
 */
@Implements(Geocoder.class)
public class ShadowPlaceGeocoder {

    private final Map<String, List<Address>> places = new HashMap<>();

    /** The addresses the geocoder finds for this place name. */
    public void setFromLocationName(String locationName, List<Address> addresses) {
        places.put(locationName, addresses);
    }

    @Implementation
    protected List<Address> getFromLocationName(String locationName, int maxResults) {
        List<Address> found = places.getOrDefault(locationName, Collections.emptyList());
        return new ArrayList<>(found.subList(0, Math.min(maxResults, found.size())));
    }
}

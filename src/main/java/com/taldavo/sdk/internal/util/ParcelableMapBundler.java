package com.taldavo.sdk.internal.util;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * A utility class that knows how to bundle and unbundle Maps of Parcelables.
 */
public class ParcelableMapBundler {

    /**
     * Create a bundle from the given Map.
     *
     * @param map The map to be bundled.
     * @param <T> The type of Parcelable values contained in the map
     * @return The resulting Bundle.
     */
    public <T extends Parcelable> Bundle toBundle(final Map<String, T> map) {
        // A null map gives an empty Bundle rather than null.
        final Bundle result = new Bundle();
        if (map != null) {
            for (final Map.Entry<String, T> entry : map.entrySet()) {
                result.putParcelable(entry.getKey(), entry.getValue());
            }
        }
        return result;
    }

    /**
     * Get the contents of a bundle as a Map.
     *
     * @param bundle The Bundle to be unbundled.
     * @param <T>    The type of Parcelable values contained in the {@link Bundle}
     * @return The resulting Map.
     */
    public <T extends Parcelable> Map<String, T> fromBundle(final Bundle bundle) {
        // A null bundle gives an empty map. The cast to T is unchecked, so a value of the wrong
        // type only fails when the caller uses it.
        final Map<String, T> result = new HashMap<>();
        if (bundle != null && bundle.keySet() != null) {
            for (final String key : bundle.keySet()) {
                //noinspection unchecked
                result.put(key, (T) bundle.getParcelable(key));
            }
        }
        return result;
    }
}

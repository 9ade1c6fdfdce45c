package com.taldavo.sdk.internal.entity.wrapper;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reads "availableDates", ISO date strings in the server's order; the list stays null, not empty,
 * when the key is absent. getEntity and getAvailableDates return the same list.
 */
public class AvailabilityWrapper extends LinkedWrapper<List<String>> {

    @SerializedName("availableDates")
    @Expose
    private List<String> availableDates;

    @Override
    public List<String> getEntity() {
        return availableDates;
    }

    public List<String> getAvailableDates() {
        return availableDates;
    }
}

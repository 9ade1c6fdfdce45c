/*
 * Reads the "trackers" array into a list and returns it as the entity. The list is null when the
 * response carries no such key.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.consumer.tracker.TrackerImpl;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrackersWrapper extends LinkedWrapper<List<TrackerImpl>> {

    @SerializedName("trackers")
    @Expose
    private List<TrackerImpl> trackers;

    @Override
    public List<TrackerImpl> getEntity() {
        return trackers;
    }
}

/*
 * Reads the "trackerTemplates" array into a list of template objects and returns it as the entity.
 * The list is null if the key is absent.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.consumer.tracker.TrackerTemplateImpl;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrackerTemplatesWrapper extends LinkedWrapper<List<TrackerTemplateImpl>> {

    @SerializedName("trackerTemplates")
    @Expose
    private List<TrackerTemplateImpl> trackerTemplates;

    @Override
    public List<TrackerTemplateImpl> getEntity() {
        return trackerTemplates;
    }
}

/*
 * Tracker component template parsed from JSON. It adds a minimum and a maximum numeric bound to
 * the inherited unit descriptions and identity, and it is handed to callers as an Account.
 */
package com.taldavo.sdk.internal.entity.consumer.tracker;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import app.api.model.account.Account;

public class TrackerComponentTemplateImpl
        extends AbsTrackerComponentImpl
        implements Account {

    /**
     * Android looks up a public static field named CREATOR to rebuild instances from a Parcel.
     * This one is built from the class object.
     */
    public static final AbsParcelableEntity.ParcelableEntityCreator<TrackerComponentTemplateImpl> CREATOR =
            new AbsParcelableEntity.ParcelableEntityCreator<TrackerComponentTemplateImpl>(TrackerComponentTemplateImpl.class);

    @SerializedName(value = "minimum")
    @Expose
    private double minimum;

    @SerializedName(value = "maximum")
    @Expose
    private double maximum;

    public double getMinimum() {
        return minimum;
    }

    public double getMaximum() {
        return maximum;
    }
}

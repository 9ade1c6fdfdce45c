/*
 * Holds one follow-up item for a visit agenda, read from JSON with an id from AbsIdEntity; it only
 * exposes its values and parses none of them.
 */
package com.taldavo.sdk.internal.entity.visit;

import android.os.Parcelable;

import com.taldavo.sdk.internal.entity.AbsIdEntity;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AgendaItemFollowUpImpl extends AbsIdEntity implements Parcelable {

    public static final AbsParcelableEntity.ParcelableEntityCreator<AgendaItemFollowUpImpl> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(AgendaItemFollowUpImpl.class);

    @Expose
    @SerializedName("description")
    private String description;

    /**
     * duration and frequency stay as the raw strings from the JSON; no unit or format is applied
     * here.
     */
    @Expose
    @SerializedName("duration")
    private String duration;

    @Expose
    @SerializedName("frequency")
    private String frequency;

    /**
     * Read from "isRecurring"; false when that key is absent.
     */
    @Expose
    @SerializedName("isRecurring")
    private boolean recurring;

    @Expose
    @SerializedName("type")
    private String type;

    public String getDescription() {
        return description;
    }

    public String getDuration() {
        return duration;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getType() {
        return type;
    }

    public boolean isRecurring() {
        return recurring;
    }
}

package com.taldavo.sdk.internal.entity.visit;

import android.os.Parcelable;

import com.taldavo.sdk.internal.entity.AbsIdEntity;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;

import h0.f.c.d0.c;

/**
 * Follow-up item of a visit agenda. Duration and frequency stay as strings and are not parsed
 * here.
 */
public class AgendaItemFollowUpImpl extends AbsIdEntity implements Parcelable {

    public static final AbsParcelableEntity.ParcelableEntityCreator<AgendaItemFollowUpImpl> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(AgendaItemFollowUpImpl.class);

    @h0.f.c.d0.a
    @c("description")
    private String description;

    @h0.f.c.d0.a
    @c("duration")
    private String duration;

    @h0.f.c.d0.a
    @c("frequency")
    private String frequency;

    /**
     * Primitive boolean, so it reads false whenever no value was set.
     */
    @h0.f.c.d0.a
    @c("isRecurring")
    private boolean recurring;

    @h0.f.c.d0.a
    @c("type")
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

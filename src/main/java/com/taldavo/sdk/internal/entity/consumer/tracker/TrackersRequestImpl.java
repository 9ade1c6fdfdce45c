/*
 * Request body for submitting tracker measurements: a measurement date-time string, a time zone
 * name and a list of tracker entries. The constructor fills these once, and they are serialized
 * through the exposed fields.
 */
package com.taldavo.sdk.internal.entity.consumer.tracker;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import app.api.model.account.AccountDetailParcelable;
import app.api.model.account.AccountSummaryParcelable;

import java.util.List;

public class TrackersRequestImpl extends AbsParcelableEntity implements
        AccountDetailParcelable {

    public static final AbsParcelableEntity.ParcelableEntityCreator<TrackersRequestImpl> CREATOR =
            new AbsParcelableEntity.ParcelableEntityCreator<TrackersRequestImpl>(TrackersRequestImpl.class);

    @SerializedName(value = "measurementDateTime")
    @Expose
    private String measurementDateTime;

    @SerializedName(value = "canonicalTimeZone")
    @Expose
    private String canonicalTimeZone;

    @SerializedName(value = "entries")
    @Expose
    private List<TrackerEntryImpl> entries;

    public TrackersRequestImpl(String measurementDateTime, String canonicalTimeZone, List<AccountSummaryParcelable> entries) {
        this.measurementDateTime = measurementDateTime;
        this.canonicalTimeZone = canonicalTimeZone;
        // The entries list is kept by reference and cast through List<?>. Each element must be a
        // TrackerEntryImpl for the typed field to hold true.
        this.entries = (List<TrackerEntryImpl>) (List<?>) entries;
    }
}

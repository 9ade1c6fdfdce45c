/*
 * Outgoing tracker measurement that pairs an id string with a numeric value. The constructor sets
 * both, and they are serialized through the exposed uuid and value fields; callers see the object
 * as an AccountParcelable.
 */
package com.taldavo.sdk.internal.entity.consumer.tracker;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import app.api.model.account.AccountParcelable;

public class TrackerDataPointEntryImpl extends AbsParcelableEntity implements AccountParcelable {

    public static final AbsParcelableEntity.ParcelableEntityCreator<TrackerDataPointEntryImpl> CREATOR =
            new AbsParcelableEntity.ParcelableEntityCreator<TrackerDataPointEntryImpl>(TrackerDataPointEntryImpl.class);

    @SerializedName(value = "uuid")
    @Expose
    private String uuid;

    @SerializedName(value = "value")
    @Expose
    private double value;

//------------------------------------------------------------------------------------------------
// Instance methods
//------------------------------------------------------------------------------------------------

    /**
     * @param id    - entry tracker id
     * @param value - entry tracker measurement value
     */
    public TrackerDataPointEntryImpl(String id, double value) {
        // The id argument is written out under the JSON key uuid, not under a key named id.
        this.uuid = id;
        this.value = value;
    }
}

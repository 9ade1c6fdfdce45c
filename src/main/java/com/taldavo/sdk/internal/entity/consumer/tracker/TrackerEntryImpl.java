/*
 * Outgoing tracker entry that groups a list of data-point entries under one uuid for
 * serialization. Callers see it as an AccountSummaryParcelable.
 */
package com.taldavo.sdk.internal.entity.consumer.tracker;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import app.api.model.account.AccountParcelable;
import app.api.model.account.AccountSummaryParcelable;

import java.util.List;

public class TrackerEntryImpl
        extends AbsParcelableEntity
        implements AccountSummaryParcelable {

    public static final AbsParcelableEntity.ParcelableEntityCreator<TrackerEntryImpl> CREATOR =
            new AbsParcelableEntity.ParcelableEntityCreator<TrackerEntryImpl>(TrackerEntryImpl.class);

    @SerializedName(value = "uuid")
    @Expose
    private String uuid;

    @SerializedName(value = "data")
    @Expose
    private List<TrackerDataPointEntryImpl> data;

//------------------------------------------------------------------------------------------------
//  Instance methods
//------------------------------------------------------------------------------------------------

    /**
     * @param id   - entry tracker id
     * @param data - entry measurement datapoint data
     */
    public TrackerEntryImpl(String id, List<AccountParcelable> data) {
        this.uuid = id;
        // The double cast through List<?> relabels the list without copying or checking its
        // elements. Every element must therefore really be a TrackerDataPointEntryImpl; a wrong
        // element fails only later, when it is read as one.
        this.data = (List<TrackerDataPointEntryImpl>) (List<?>) data;
    }

}

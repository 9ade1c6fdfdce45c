/*
 * Tracker template parsed from JSON. It combines the inherited uuid, title and id with a list of
 * component templates, sorts by name, and hands its components out typed as Account.
 */
package com.taldavo.sdk.internal.entity.consumer.tracker;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import app.api.model.account.Account;
import app.api.model.account.SortableAccount;

import java.util.List;

/**
 * Implementation of a Tracker model.
 */
public class TrackerTemplateImpl
        extends AbsTrackerImpl
        implements SortableAccount {

    public static final AbsParcelableEntity.ParcelableEntityCreator<TrackerTemplateImpl> CREATOR =
            new AbsParcelableEntity.ParcelableEntityCreator<TrackerTemplateImpl>(TrackerTemplateImpl.class);

    @SerializedName(value = "components")
    @Expose
    public List<TrackerComponentTemplateImpl> components;//NOSONAR

//------------------------------------------------------------------------------------------------
// Instance methods
//------------------------------------------------------------------------------------------------

    @Override
    public int compareTo(SortableAccount another) {
        // Ordering uses this template's title and String.compareTo, so it is case-sensitive. A
        // null name on either side throws NullPointerException.
        return getName().compareTo(another.getName());
    }

    /**
     * Get the list of component trackers.
     *
     * @return a List of {@link app.api.model.account.Account} objects
     */
    public List<Account> getComponents() {
        // Returns the components list itself, relabeled through List<?>, with no copy and no check
        // of its elements.
        return (List<Account>) (List<?>) components;
    }

}

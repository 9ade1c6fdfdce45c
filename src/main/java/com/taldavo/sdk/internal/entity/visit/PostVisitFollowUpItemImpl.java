/*
 * Describes one follow-up item left after a visit, read from six JSON keys. Both times arrive as
 * numeric strings and are parsed again on every read, time into a long and createdDate into a
 * Date, while all six values feed getHashable.
 */
package com.taldavo.sdk.internal.entity.visit;

import com.taldavo.sdk.internal.entity.AbsHashableEntity;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;

import app.visit.DescribedItem;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class PostVisitFollowUpItemImpl extends AbsHashableEntity implements DescribedItem {

    public static final AbsParcelableEntity.ParcelableEntityCreator<PostVisitFollowUpItemImpl> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(
            PostVisitFollowUpItemImpl.class);

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("time")
    private String time;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("category")
    private String category;

    @Expose
    @SerializedName("createdDate")
    private String createdDate;

    @Expose
    @SerializedName("resolved")
    private boolean resolved;

    @Override
    public Object[] getHashable() {
        // Includes every stored field, resolved as well, in declaration order, so any difference
        // among the six values changes the array.
        return new Object[]{
                description,
                time,
                type,
                category,
                createdDate,
                resolved
        };
    }

    public long getTime() {
        // Parses on each call; a null or non-numeric time throws NumberFormatException, while "90"
        // gives 90.
        return Long.parseLong(time);
    }

    public Date createdDate() {
        // Treats the string as milliseconds since the epoch, so "1000" gives a Date one second
        // after it; null or non-numeric text throws NumberFormatException.
        return new Date(Long.parseLong(createdDate));
    }

    public String getType() {
        return type;
    }

    public boolean isResolved() {
        return resolved;
    }

    public String getCategory() {
        return category;
    }

    @Override
    public String getDescription() {
        return description;
    }
}

/*
 * Holds a relationship to an insurance subscriber, identified by the integer `warehouseValue`.
 * Equality and hashing depend on that value alone, and the value is compared with any
 * `Relationship` through `getValue`. Fixed sets of values decide whether the relationship is the
 * primary subscriber and whether it is allowed for a minor.
 */
package com.taldavo.sdk.internal.entity.insurance;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.api.model.insurance.Relationship;

@SuppressWarnings("unused")
public class RelationshipImpl extends AbsSDKEntity implements Relationship {
    public static final AbsParcelableEntity.ParcelableEntityCreator<RelationshipImpl> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(RelationshipImpl.class);

    @SerializedName("displayName")
    @Expose
    private String displayName;

    @SerializedName("localizedDisplayName")
    @Expose
    private String localizedDisplayName;

    @SerializedName("warehouseValue")
    @Expose
    private int warehouseValue;

    @Override
    public boolean equals(Object o) {
        // Any `Relationship` implementation with the same value counts as equal. The names do not
        // matter. Whether the reverse comparison also holds depends on the other class's `equals`.
        return o != null
                && o instanceof Relationship
                && ((Relationship) o).getValue() == getValue();
    }

    @Override
    public String getLocalizedDisplayName() {
        return localizedDisplayName;
    }

    @Override
    public String getName() {
        return displayName;
    }

    @Override
    public int getValue() {
        return warehouseValue;
    }

    @Override
    public int hashCode() {
        // Using the value itself as the hash keeps it consistent with `equals`.
        return warehouseValue;
    }

    @Override
    public boolean isPrimarySubscriber() {
        // Only a value of 1 makes this true.
        return warehouseValue == 1;
    }

    public boolean isValidForMinor() {
        // Values 1, 4, 5 and 6 return true, so 2 returns false. Since 1 is in the set, a
        // primary-subscriber relationship is always valid for a minor.
        return warehouseValue == 1 || warehouseValue == 4 || warehouseValue == 5 || warehouseValue == 6;
    }
}

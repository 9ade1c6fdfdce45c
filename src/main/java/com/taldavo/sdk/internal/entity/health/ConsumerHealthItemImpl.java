/*
 * Holds one health item that can stand for a medication, a condition or an allergy, filled from
 * JSON fields. Its identity is the term id alone: `equals` and `hashCode` both use only `termId`,
 * so the display name and the current flag have no effect on equality. The current flag is the
 * only value that can change after the item is built.
 */
package com.taldavo.sdk.internal.entity.health;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.api.model.health.Allergy;
import app.api.model.health.Condition;
import app.api.model.health.Medication;

public class ConsumerHealthItemImpl extends AbsSDKEntity implements Medication, Condition, Allergy {
    public static final AbsParcelableEntity.ParcelableEntityCreator<ConsumerHealthItemImpl> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(ConsumerHealthItemImpl.class);

    @SerializedName("termId")
    @Expose
    private long termId;

    @SerializedName("displayName")
    @Expose
    private String displayName;

    @SerializedName("current")
    @Expose
    private boolean current;

    public long getTermId() {
        return termId;
    }

    @Override
    public boolean equals(Object o) {
        // Only the term id is compared. Two items with the same term but different names or
        // current flags are therefore equal.
        return o != null
                && o instanceof ConsumerHealthItemImpl
                && ((ConsumerHealthItemImpl) o).getTermId() == termId;
    }

    @Override
    public String getName() {
        return displayName;
    }

    @Override
    public int hashCode() {
        // This matches `equals` because it also uses only `termId`. `Long.hashCode` XORs the high
        // and low 32 bits of the id.
        return Long.valueOf(termId).hashCode();
    }

    @Override
    public boolean isCurrent() {
        return current;
    }

    @Override
    public void setCurrent(boolean current) {
        // Changing the flag alters neither `equals` nor `hashCode`, so an item already in a hash
        // set can still be found after this call.
        this.current = current;
    }
}

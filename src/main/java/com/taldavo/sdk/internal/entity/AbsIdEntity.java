package com.taldavo.sdk.internal.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Base class for entities that carry an {@link Id}.
 */
public abstract class AbsIdEntity extends AbsSDKEntity {

    /**
     * Sets the {@link Id}.
     *
     * @param id the {@link Id}
     */
    public void setId(Id id) {
        this.id = id;
    }

    @Expose
    @SerializedName("id")
    private Id id;

    @Override
    public boolean equals(Object o) {
        // Only another AbsIdEntity can be equal, and both sides must have an Id set; otherwise
        // getId() is null and this throws.
        if (o == null || !(o instanceof AbsIdEntity)) {
            return false;
        }
        AbsIdEntity theEntity = (AbsIdEntity) o;
        return theEntity.getId().getPersistentId().equals(getId().getPersistentId());
    }

    /**
     * Gets the {@link Id} for this record.
     *
     * @return the ID
     */
    public Id getId() {
        return this.id;
    }

    @Override
    public int hashCode() {
        // Id's hashable values hold only the persistent ID, which matches what equals compares.
        return getId().hashCode();
    }

}

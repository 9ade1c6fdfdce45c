package com.taldavo.sdk.internal.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A generic class for storing persistent and encrypted ID objects.
 */
public class Id extends AbsHashableEntity {

    @Expose
    @SerializedName("persistentId")
    private String persistentId;

    @Expose
    @SerializedName("encryptedId")
    private String encryptedId;

    /**
     * Parcel creator.
     */
    public static final AbsParcelableEntity.ParcelableEntityCreator<Id> CREATOR = new ParcelableEntityCreator<>(Id.class);

    /**
     * Gets the persistent ID for this object.
     *
     * @return the persistent ID for this object
     */
    public String getPersistentId() {
        return this.persistentId;
    }

    /**
     * Gets the encrypted ID for this object.
     *
     * @return the encrypted ID for this object
     */
    public String getEncryptedId() {
        return encryptedId;
    }

    @Override
    public Object[] getHashable() {
        // Only the persistent ID counts; two Ids that differ only in encrypted ID give the same
        // values.
        return new Object[] { this.persistentId };
    }

}

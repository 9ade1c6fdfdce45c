/*
 * Describes a provider specialty with a resource key and a display name read by Gson, and exposes
 * it as ProviderSpecialty.
 */
package com.taldavo.sdk.internal.entity.provider;

import com.taldavo.sdk.internal.entity.AbsHashableEntity;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;

import app.model.provider.ProviderSpecialty;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * SDK internal implementation of {@link ProviderSpecialty}
 */
public class ProviderTypeImpl extends AbsHashableEntity implements ProviderSpecialty {

    /**
     * Parcel creator
     */
    public static final AbsParcelableEntity.ParcelableEntityCreator<ProviderTypeImpl> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(ProviderTypeImpl.class);

    @Expose
    @SerializedName("resourceKey")
    private String resourceKey;
    /**
     * The JSON key value is stored in displayName, which getName returns.
     */
    @Expose
    @SerializedName("value")
    private String displayName;

    public String getResourceKey() {
        return resourceKey;
    }

    @Override
    public Object[] getHashable() {
        // Only resourceKey goes into the hashable array, so two specialties with the same key but
        // different display names give equal arrays.
        return new Object[]{resourceKey};
    }

    @Override
    public String getName() {
        return displayName;
    }
}

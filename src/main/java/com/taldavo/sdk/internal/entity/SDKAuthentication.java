/*
 * An authentication request entity that adds one JSON-mapped boolean, valid, to the href and links
 * of its base entity and parcels through the shared Gson-based creator.
 */
package com.taldavo.sdk.internal.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Encapsulation of an authentication request.
 */
public class SDKAuthentication extends AbsSDKEntity {

    /**
     * Parcel creator.
     */
    public static final AbsParcelableEntity.ParcelableEntityCreator<SDKAuthentication> CREATOR = new ParcelableEntityCreator<>(
        SDKAuthentication.class);

    @Expose
    @SerializedName("valid")
    private boolean valid;

}

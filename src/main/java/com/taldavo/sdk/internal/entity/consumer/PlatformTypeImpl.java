/*
 * Read-only pair of strings from JSON, a name and a localized display name, each returned
 * unchanged by its getter and null if its key was absent. The class declares no setters.
 */
package com.taldavo.sdk.internal.entity.consumer;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;

import app.consumer.ConsumerTiming;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlatformTypeImpl extends AbsSDKEntity implements ConsumerTiming {
    public static final AbsParcelableEntity.ParcelableEntityCreator<PlatformTypeImpl> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(PlatformTypeImpl.class);

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("localizedDisplayName")
    private String localizedDisplayName;

    public String getLocalizedDisplayName() {
        return localizedDisplayName;
    }

    public String getName() {
        return name;
    }
}

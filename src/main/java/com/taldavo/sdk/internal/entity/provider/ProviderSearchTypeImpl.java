/*
 * Holds one provider search option as a value and display label pair. Gson fills it from the value
 * and label JSON keys, and it passes between Android components as a Parcelable through its
 * CREATOR.
 */
package com.taldavo.sdk.internal.entity.provider;

import android.os.Parcelable;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * SDK internal provider search type with a value and a label
 *
 */
public class ProviderSearchTypeImpl extends AbsSDKEntity implements Parcelable {

    /**
     * Parcel creator
     */
    public static final AbsParcelableEntity.ParcelableEntityCreator<ProviderSearchTypeImpl> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(ProviderSearchTypeImpl.class);

    /**
     * The JSON key value maps to typeValue and label maps to typeLabel, so the Java names differ
     * from the names in the JSON.
     */
    @Expose
    @SerializedName("value")
    private String typeValue;
    @Expose
    @SerializedName("label")
    private String typeLabel;

    public String getLabel() {
        return typeLabel;
    }

    public String getValue() {
        return typeValue;
    }
}

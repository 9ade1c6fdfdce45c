/*
 * Holds a single string read from the JSON key name and declares no getter or setter of its own.
 */
package com.taldavo.sdk.internal.entity.visit;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModalityVendor extends AbsSDKEntity {

    public static final AbsParcelableEntity.ParcelableEntityCreator<ModalityVendor> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(ModalityVendor.class);

    @SerializedName("name")
    @Expose
    private String name;

}

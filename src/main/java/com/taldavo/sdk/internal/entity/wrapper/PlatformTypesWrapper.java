package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.consumer.PlatformTypeImpl;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reads "platformTypes"; the list stays null, not empty, when the key is absent.
 */
public class PlatformTypesWrapper extends LinkedWrapper<List<PlatformTypeImpl>> {

    @SerializedName("platformTypes")
    @Expose
    private List<PlatformTypeImpl> platformTypes;

    @Override
    public List<PlatformTypeImpl> getEntity() {
        return platformTypes;
    }
}

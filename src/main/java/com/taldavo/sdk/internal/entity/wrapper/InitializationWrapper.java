package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.InitializationImpl;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reads the "initialization" object; getEntity returns null when it is absent.
 */
public class InitializationWrapper extends LinkedWrapper<InitializationImpl> {

    @SerializedName("initialization")
    @Expose
    private InitializationImpl initialization;

    @Override
    public InitializationImpl getEntity() {
        return initialization;
    }
}

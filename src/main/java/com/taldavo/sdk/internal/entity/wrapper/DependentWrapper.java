package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.consumer.ConsumerImpl;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reads the "dependent" object; getEntity returns null when it is absent.
 */
public class DependentWrapper extends LinkedWrapper<ConsumerImpl> {

    @SerializedName("dependent")
    @Expose
    private ConsumerImpl dependent;

    @Override
    public ConsumerImpl getEntity() {
        return dependent;
    }
}

package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.consumer.ConsumerImpl;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reads the "member" object (the consumer); getEntity returns null when it is absent.
 */
public class ConsumerWrapper extends LinkedWrapper<ConsumerImpl> {

    @SerializedName("member")
    @Expose
    private ConsumerImpl member;

    @Override
    public ConsumerImpl getEntity() {
        return member;
    }
}

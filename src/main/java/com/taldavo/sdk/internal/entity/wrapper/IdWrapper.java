package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.Id;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reads the "id" object; getEntity returns null when it is absent.
 */
public class IdWrapper extends LinkedWrapper<Id> {

    @SerializedName("id")
    @Expose
    private Id id;

    @Override
    public Id getEntity() {
        return id;
    }
}

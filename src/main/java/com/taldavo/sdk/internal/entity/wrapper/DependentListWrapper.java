package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.consumer.ConsumerImpl;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reads "dependents"; the list stays null, not empty, when the key is absent.
 */
public class DependentListWrapper extends LinkedWrapper<List<ConsumerImpl>> {

    @SerializedName("dependents")
    @Expose
    private List<ConsumerImpl> dependents;

    @Override
    public List<ConsumerImpl> getEntity() {
        return dependents;
    }
}

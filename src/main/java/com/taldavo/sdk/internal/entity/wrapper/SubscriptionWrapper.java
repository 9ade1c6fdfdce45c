/*
 * Reads the JSON key "subscription" into a SubscriptionImpl and returns it as the entity, next to
 * the inherited links.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.insurance.SubscriptionImpl;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubscriptionWrapper extends LinkedWrapper<SubscriptionImpl> {

    @SerializedName("subscription")
    @Expose
    private SubscriptionImpl subscription;

    @Override
    public SubscriptionImpl getEntity() {
        return subscription;
    }
}

/*
 * Reads the JSON key "vitals" into a VitalsImpl and returns it as the entity. The field is null
 * when the response lacks the key.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.visit.VitalsImpl;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VitalsWrapper extends LinkedWrapper<VitalsImpl> {

    @SerializedName("vitals")
    @Expose
    private VitalsImpl vitals;

    @Override
    public VitalsImpl getEntity() {
        return vitals;
    }
}

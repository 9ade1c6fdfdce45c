/*
 * Reads "speedPassEligibility" into a SpeedPassImpl. The covariant getEntity() override compiles
 * against the VisitImpl type parameter only because SpeedPassImpl is a VisitImpl subtype.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.visit.SpeedPassImpl;
import com.taldavo.sdk.internal.entity.visit.VisitImpl;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SpeedPassWrapper extends LinkedWrapper<VisitImpl> {

    @SerializedName("speedPassEligibility")
    @Expose
    private SpeedPassImpl speedPass;

    @Override
    public SpeedPassImpl getEntity() {
        return speedPass;
    }
}

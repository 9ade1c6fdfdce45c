/*
 * Reads the JSON key "visit" into a VisitImpl and returns it as the entity. The field is null when
 * the key is absent.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.visit.VisitImpl;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VisitWrapper extends LinkedWrapper<VisitImpl> {
    @SerializedName("visit")
    @Expose
    private VisitImpl visit;


    @Override
    public VisitImpl getEntity() {
        return visit;
    }
}

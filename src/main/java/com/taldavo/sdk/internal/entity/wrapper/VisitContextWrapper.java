/*
 * Reads the JSON key "visitConfigurations" into the visitContext field. The key and field names
 * differ, and only the key decides the mapping.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.visit.VisitContextImpl;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VisitContextWrapper extends LinkedWrapper<VisitContextImpl> {

    @SerializedName("visitConfigurations")
    @Expose
    private VisitContextImpl visitContext;

    @Override
    public VisitContextImpl getEntity() {
        return visitContext;
    }

}

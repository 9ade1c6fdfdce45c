/*
 * Reads "cost" into a VisitCostImpl and returns it under the CostEstimate type parameter. This is
 * valid only as a CostEstimate subtype.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.visit.VisitCostImpl;

import app.visit.CostEstimate;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VisitCostWrapper extends LinkedWrapper<CostEstimate> {

    @SerializedName("cost")
    @Expose
    private VisitCostImpl cost;


    @Override
    public CostEstimate getEntity() {
        return cost;
    }
}

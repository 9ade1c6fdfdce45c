/*
 * Reads the JSON key "wrapUp" into a VisitSummaryImpl and returns it under the VisitFeedback type
 * parameter, so it must be a VisitFeedback subtype.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.visit.VisitSummaryImpl;

import app.visit.VisitFeedback;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VisitSummaryWrapper extends LinkedWrapper<VisitFeedback> {

    @SerializedName("wrapUp")
    @Expose
    private VisitSummaryImpl visitSummary;

    @Override
    public VisitFeedback getEntity() {
        return visitSummary;
    }
}

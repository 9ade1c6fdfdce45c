/*
 * Reads the "visitReports" array into a list of report objects and returns it as the entity. The
 * list is null when the key is missing.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.visit.VisitReportImpl;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VisitReportsWrapper extends LinkedWrapper<List<VisitReportImpl>> {

    @SerializedName("visitReports")
    @Expose
    private List<VisitReportImpl> visitReports;

    @Override
    public List<VisitReportImpl> getEntity() {
        return visitReports;
    }
}

/*
 * Reads the JSON key "visitReportData" into the visitReportDetail field and returns it as the
 * entity. The serialized name differs from the field name.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.visit.VisitReportDetailImpl;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VisitReportDetailWrapper extends LinkedWrapper<VisitReportDetailImpl> {

    @SerializedName("visitReportData")
    @Expose
    private VisitReportDetailImpl visitReportDetail;

    @Override
    public VisitReportDetailImpl getEntity() {
        return visitReportDetail;
    }
}

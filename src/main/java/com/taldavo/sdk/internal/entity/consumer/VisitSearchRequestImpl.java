/*
 * Holds mutable search criteria for visits: disposition names, a start and end calendar date, a
 * source id and a page size, each set through setters and read back through the SearchCriteria
 * getters. Fields marked @Expose travel under their Gson names; defaultPageSize has no annotation,
 * so Gson leaves it out when configured to write only exposed fields.
 */
package com.taldavo.sdk.internal.entity.consumer;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;

import app.model.CalendarDate;
import app.consumer.SearchCriteria;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Set;

public class VisitSearchRequestImpl extends AbsSDKEntity implements SearchCriteria {


    @Expose
    @SerializedName("dispositions")
    private Set<String> dispositions;

    @Expose
    @SerializedName("startDate")
    private CalendarDate startDate;

    @Expose
    @SerializedName("endDate")
    private CalendarDate endDate;

    @Expose
    @SerializedName("sourceId")
    private String sourceId;

    /**
     * Declared before pageSize because field initializers run in textual order; if it came after,
     * pageSize would be seeded with 0 instead of 10. Changing it later does not alter pageSize.
     */
    private int defaultPageSize = 10;
    @Expose
    @SerializedName("pageSize")
    private Integer pageSize = defaultPageSize;

    public static final AbsParcelableEntity.ParcelableEntityCreator<VisitSearchRequestImpl> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(VisitSearchRequestImpl.class);

    @Override
    public Set<String> getDispositions() {
        return dispositions;
    }

    @Override
    public CalendarDate getEndDate() {
        return endDate;
    }

    @Override
    public Integer getPageSize() {
        return pageSize;
    }

    @Override
    public String getSourceId() {
        return sourceId;
    }

    @Override
    public CalendarDate getStartDate() {
        return startDate;
    }

    /**
     * Stores the caller's set itself, so later edits to that set show up in this request.
     */
    public void setDispositions(Set<String> dispositions) {
        this.dispositions = dispositions;
    }

    public void setEndDate(CalendarDate endDate) {
        this.endDate = endDate;
    }

    /**
     * Accepts null, which replaces the default of 10 with no page size at all; getPageSize then
     * returns null.
     */
    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setStartDate(CalendarDate startDate) {
        this.startDate = startDate;
    }
}

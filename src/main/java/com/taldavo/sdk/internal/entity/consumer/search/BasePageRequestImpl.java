/*
 * Serves as the base for paged search requests: a builder gathers optional start and end dates, a
 * start index and a page size, and applyBuilder copies them into the request. Each date is kept
 * twice, as a transient Date for callers and as formatted text that Gson writes under startDate
 * and endDate. Subclass builders create the request, call applyBuilder first, then set their own
 * fields.
 */
package com.taldavo.sdk.internal.entity.consumer.search;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.util.ValidationUtils;

import app.api.model.identity.ParcelableId;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public abstract class BasePageRequestImpl extends AbsParcelableEntity implements ParcelableId {

    @Expose
    @SerializedName("startDate")
    private String startDateText;

    @Expose
    @SerializedName("endDate")
    private String endDateText;

    @Expose
    @SerializedName("startIndex")
    private int startIndex;

    @Expose
    @SerializedName("pageSize")
    private int pageSize;

    /**
     * Transient and not exposed, so only startDateText is written out; a request read back from
     * JSON has this null while the text field holds the value.
     */
    private transient Date startDate;

    private transient Date endDate;

    /**
     * A null date leaves both the Date and its text null, so an open range is sent without that
     * field; page size and start index are copied as given, with no range check.
     */
    public void applyBuilder(PageRequestBuilder builder) {
        startDate = builder.startDate;
        startDateText = startDate != null ? ValidationUtils.formatDate(startDate) : null;
        endDate = builder.endDate;
        endDateText = endDate != null ? ValidationUtils.formatDate(endDate) : null;
        pageSize = builder.pageSize;
        startIndex = builder.startIndex;
    }

    public Date getEndDate() {
        return endDate;
    }

    public int getPageSize() {
        return pageSize;
    }

    public Date getStartDate() {
        return startDate;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public abstract static class PageRequestBuilder<R extends ParcelableId> implements ParcelableId.IdHolder<R> {

        private Date startDate;
        private Date endDate;
        private int startIndex;
        /**
         * Page size is 100 when setPageSize is never called; startIndex starts at 0.
         */
        private int pageSize = 100;

        public PageRequestBuilder() {

        }

        public abstract R build();

        /**
         * These setters return the base builder type, so a chain that calls one loses the subclass
         * type; subclass setters such as setSortOrder must come earlier in the chain or in a
         * separate statement.
         */
        @Override
        public PageRequestBuilder setEndDate(Date endDate) {
            this.endDate = endDate;
            return this;
        }

        @Override
        public PageRequestBuilder setPageSize(int pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        @Override
        public PageRequestBuilder setStartDate(Date startDate) {
            this.startDate = startDate;
            return this;
        }

        @Override
        public PageRequestBuilder setStartIndex(int startIndex) {
            this.startIndex = startIndex;
            return this;
        }
    }
}

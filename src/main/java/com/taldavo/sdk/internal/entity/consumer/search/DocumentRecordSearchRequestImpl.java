/*
 * Builds paged requests for document records, adding a sort order to the base date and paging
 * fields. The builder keeps the order as free text; build turns it into the sortAsc flag that is
 * serialized, while the text itself stays transient.
 */
package com.taldavo.sdk.internal.entity.consumer.search;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;

import app.api.model.identity.ConsumerId;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DocumentRecordSearchRequestImpl extends BasePageRequestImpl implements ConsumerId {

    /**
     * Transient, so only the derived sortAscending flag is serialized; a request read back from
     * JSON has this null.
     */
    private transient String sortOrder;

    @Expose
    @SerializedName("sortAsc")
    private boolean sortAscending;

    public static final AbsParcelableEntity.ParcelableEntityCreator<DocumentRecordSearchRequestImpl> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(DocumentRecordSearchRequestImpl.class);

    public String getSortOrder() {
        return sortOrder;
    }

    public static class DocumentRecordSearchRequestBuilder extends PageRequestBuilder<ConsumerId>
            implements ConsumerId.ConsumerIdHolder {

        public String sortOrder;
        public DocumentRecordSearchRequestBuilder setSortOrder(String sortOrder) {
            this.sortOrder = sortOrder;
            return this;
        }

        @Override
        public ConsumerId build() {
            DocumentRecordSearchRequestImpl rec = new DocumentRecordSearchRequestImpl();
            // Base fields go first because applyBuilder knows nothing of the sort fields set after
            // it.
            rec.applyBuilder(this);
            // Only the exact lowercase "asc" gives true; "ASC", "desc", null or any other text
            // gives false, e.g. setSortOrder("Asc") sends sortAsc false.
            rec.sortAscending = "asc".equals(sortOrder);
            rec.sortOrder = sortOrder;
            return rec;
        }
    }
}

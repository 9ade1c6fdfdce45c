/*
 * Represents one page of visit reports; its next and previous requests come back as ParcelableId,
 * and its items are exposed as VisitSummary.
 */
package com.taldavo.sdk.internal.entity.consumer.search;

import android.os.Parcelable;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.visit.VisitReportImpl;

import app.api.model.identity.ParcelableId;
import app.visit.VisitSummary;

import java.util.List;

public class VisitReportSearchResultResultImpl extends BasePageResultImpl<VisitReportSearchRequestImpl, VisitReportImpl> implements Parcelable {

    public static final AbsParcelableEntity.ParcelableEntityCreator<VisitReportSearchResultResultImpl> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(VisitReportSearchResultResultImpl.class);

    /**
     * Returns the same VisitReportSearchRequestImpl object declared more broadly; casting it back
     * gives access to dispositions and scheduledOnly.
     */
    public ParcelableId getNextRequest() {
        return super.getNextPageRequest();
    }

    public ParcelableId getPreviousRequest() {
        return super.getPreviousPageRequest();
    }

    // Same list instance, viewed through its public item type.
    public List<VisitSummary> getSearchItems() {
        // Changes made through the returned view alter this result's list, and a null list returns
        // null.
        return (List<VisitSummary>) (List) list;
    }
}

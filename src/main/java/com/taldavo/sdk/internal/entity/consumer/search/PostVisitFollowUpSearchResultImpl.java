/*
 * Represents one page of post-visit follow-up items; its next and previous requests are returned
 * as ParcelableId, and its items as DescribedItem.
 */
package com.taldavo.sdk.internal.entity.consumer.search;

import android.os.Parcelable;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.visit.PostVisitFollowUpItemImpl;

import app.api.model.identity.ParcelableId;
import app.visit.DescribedItem;

import java.util.List;

public class PostVisitFollowUpSearchResultImpl extends BasePageResultImpl<PostVisitFollowUpSearchRequestImpl, PostVisitFollowUpItemImpl> implements Parcelable {

    public static final AbsParcelableEntity.ParcelableEntityCreator<PostVisitFollowUpSearchResultImpl> CREATOR =
            new AbsParcelableEntity.ParcelableEntityCreator<>(PostVisitFollowUpSearchResultImpl.class);

    /**
     * Returns the same typed request object declared more broadly; casting it to
     * PostVisitFollowUpSearchRequestImpl restores access to type and resolved.
     */
    public ParcelableId getNextRequest() {
        return super.getNextPageRequest();
    }

    public ParcelableId getPreviousRequest() {
        return super.getPreviousPageRequest();
    }

    // Same list instance, viewed through its public item type.
    public List<DescribedItem> getSearchItems() {
        // Nothing is wrapped: writes through the returned list change this result, and a null list
        // comes back as null.
        return (List<DescribedItem>) (List) list;
    }
}

/*
 * Represents one page of document records; its next and previous requests are handed out as
 * ParcelableId, and its items as ConsumerForm.
 */
package com.taldavo.sdk.internal.entity.consumer.search;

import android.os.Parcelable;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.consumer.DocumentRecordImpl;

import app.consumer.ConsumerForm;
import app.api.model.identity.ParcelableId;

import java.util.List;

public class DocumentRecordSearchResultImpl
        extends BasePageResultImpl<DocumentRecordSearchRequestImpl, DocumentRecordImpl>
        implements Parcelable {

    public static final AbsParcelableEntity.ParcelableEntityCreator<DocumentRecordSearchResultImpl> CREATOR =
            new AbsParcelableEntity.ParcelableEntityCreator<>(DocumentRecordSearchResultImpl.class);

    /**
     * Returns the same DocumentRecordSearchRequestImpl object declared more broadly, so casting it
     * back recovers the sort and paging fields.
     */
    public ParcelableId getNextRequest() {
        return super.getNextPageRequest();
    }

    public ParcelableId getPreviousRequest() {
        return super.getPreviousPageRequest();
    }

    // Same list instance, viewed through its public item type.
    public List<ConsumerForm> getSearchItems() {
        // Writes through the returned view change this result's list, and a null list comes back
        // as null.
        return (List<ConsumerForm>) (List) list;
    }
}

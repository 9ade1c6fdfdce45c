/*
 * Builds paged search requests for post-visit follow-ups, adding a type string and a resolved flag
 * to the base paging and date fields. The builder collects both values, creates the request, runs
 * applyBuilder and then copies them in. Both are serialized, the type as "type" and the flag as
 * "resolved".
 */
package com.taldavo.sdk.internal.entity.consumer.search;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;

import app.api.model.identity.DependentId;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostVisitFollowUpSearchRequestImpl extends BasePageRequestImpl implements DependentId {

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("resolved")
    private boolean resolved;

    public static final AbsParcelableEntity.ParcelableEntityCreator<PostVisitFollowUpSearchRequestImpl> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(PostVisitFollowUpSearchRequestImpl.class);

    /**
     * The getter name differs from the JSON name: it returns the field serialized as "type".
     */
    public String getRecordType() {
        return type;
    }

    public boolean getResolved() {
        return resolved;
    }

    public static class PostVisitFollowUpSearchRequestBuilder extends PageRequestBuilder<DependentId>
            implements DependentId.DependentIdHolder {

        public String type;
        /**
         * Defaults to false, so a built request sends resolved=false unless setResolved(true) is
         * called; as a primitive it can never be left unset.
         */
        public boolean resolved;

        public PostVisitFollowUpSearchRequestBuilder() {
        }

        public PostVisitFollowUpSearchRequestBuilder setType(String type) {
            this.type = type;
            return this;
        }

        public PostVisitFollowUpSearchRequestBuilder setResolved(boolean resolved) {
            this.resolved = resolved;
            return this;
        }

        @Override
        public DependentId build() {
            PostVisitFollowUpSearchRequestImpl req = new PostVisitFollowUpSearchRequestImpl();
            req.applyBuilder(this);
            // Copied after applyBuilder, which handles only the base fields; a null type is copied
            // as null.
            req.type = type;
            req.resolved = resolved;
            return req;
        }
    }
}

/*
 * Builds paged requests for visit reports, adding a set of disposition names and a scheduled-only
 * flag to the base date and paging fields. The builder collects both, and build runs applyBuilder
 * before copying them onto the new request, which is returned typed as ProviderId.
 */
package com.taldavo.sdk.internal.entity.consumer.search;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;

import app.api.model.identity.ProviderId;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Set;

public class VisitReportSearchRequestImpl extends BasePageRequestImpl implements ProviderId {

    @Expose
    @SerializedName("dispositions")
    private Set<String> dispositions;

    @Expose
    @SerializedName("scheduledOnly")
    private boolean scheduledOnly;

    public static final AbsParcelableEntity.ParcelableEntityCreator<VisitReportSearchRequestImpl> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(VisitReportSearchRequestImpl.class);

    public Set<String> getDispositions() {
        return dispositions;
    }

    public boolean isScheduledOnly() {
        return scheduledOnly;
    }

    public static class VisitReportSearchRequestBuilder extends PageRequestBuilder<ProviderId>
            implements ProviderId.ProviderIdHolder {

        /**
         * The builder's set is handed to the request unchanged, so one set shared across builders,
         * or edited after build, alters every request that holds it.
         */
        public Set<String> dispositions;
        /**
         * False unless setIsScheduledOnly(true) is called; as an exposed primitive it is always
         * serialized, so false is sent rather than left out.
         */
        public boolean scheduledOnly;

        public VisitReportSearchRequestBuilder() {

        }

        public VisitReportSearchRequestBuilder setDispositions(Set<String> dispositions) {
            this.dispositions = dispositions;
            return this;
        }

        /**
         * Overrides a ProviderIdHolder method, so this name must stay setIsScheduledOnly even
         * though the field is scheduledOnly.
         */
        @Override
        public VisitReportSearchRequestBuilder setIsScheduledOnly(boolean scheduledOnly) {
            this.scheduledOnly = scheduledOnly;
            return this;
        }

        @Override
        public ProviderId build() {
            VisitReportSearchRequestImpl rec = new VisitReportSearchRequestImpl();
            rec.applyBuilder(this);
            rec.scheduledOnly = scheduledOnly;
            rec.dispositions = dispositions;
            return rec;
        }
    }
}

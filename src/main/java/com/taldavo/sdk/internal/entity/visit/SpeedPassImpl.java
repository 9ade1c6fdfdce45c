/*
 * Extends a visit with a chosen on-demand specialty and provider so a new visit can be requested
 * from it. Callers set the specialty and provider, then getVisitRequest packs this visit's ids,
 * consumer and modality together with those choices into a VisitRequest. Either choice may stay
 * unset, in which case its id goes into the request as null.
 */
package com.taldavo.sdk.internal.entity.visit;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.practice.OnDemandSpecialtyImpl;
import com.taldavo.sdk.internal.entity.provider.ProviderImpl;

import app.model.provider.ProviderDetails;
import app.model.scheduling.CategoryItem;
import app.visit.ProviderSelection;

public class SpeedPassImpl extends VisitImpl implements ProviderSelection {

    @SuppressWarnings("unused")
    public static final AbsParcelableEntity.ParcelableEntityCreator<SpeedPassImpl> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(SpeedPassImpl.class);

    private OnDemandSpecialtyImpl onDemandSpecialty;
    private ProviderImpl provider;

    private String getProviderId() {
        // Identifies the provider by its encrypted id, or gives null when setProvider was never
        // called or was given null.
        return this.provider != null ? this.provider.getId().getEncryptedId() : null;
    }

    public void setOnDemandSpecialty(OnDemandSpecialtyImpl onDemandSpecialty) {
        this.onDemandSpecialty = onDemandSpecialty;
    }

    public void setProvider(ProviderImpl provider) {
        this.provider = provider;
    }

    @Override
    public String getSelectedTopic() {
        return onDemandSpecialty != null ? onDemandSpecialty.getId().getEncryptedId() : null;
    }

    public CategoryItem getOnDemandSpecialty() {
        return onDemandSpecialty;
    }

    public ProviderDetails getPreviousProvider() {
        // Delegates to the inherited assigned provider, so this is whoever was assigned to this
        // visit, not the provider set through setProvider.
        return getAssignedProvider();
    }

    @Override
    public ProviderDetails getSelectedProvider() {
        return provider;
    }

    public VisitRequest getVisitRequest() {
        VisitRequest visitRequest = new VisitRequest();

        visitRequest.setPreviousEngagementId(getId().getEncryptedId());

        visitRequest.setAccountKey(getId().getPersistentId());
        visitRequest.setMember(getConsumer());
        visitRequest.setProviderId(getProviderId());
        visitRequest.setOnDemandSpecialtyId(getSelectedTopic());
        // getModality() is dereferenced without a null check, so the inherited modality must be
        // set before calling, or this throws NullPointerException.
        visitRequest.setModality(getModality().getModalityType());

        return visitRequest;
    }
}

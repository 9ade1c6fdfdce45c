package com.taldavo.sdk.internal.belrodex.visit;

import com.taldavo.sdk.internal.entity.visit.VisitImpl;

import app.model.provider.ProviderDetails;

/**
 * Holds the console's current visit inside its VideoConfig: set when the config is built and
 * replaced by every visit poll. The console reads the provider's names and the video scaling
 * from it.
 */
public class VisitContainer {

    private VisitImpl visit;

    public boolean hasVisit() {
        return visit != null;
    }

    public void setVisit(VisitImpl visit) {
        this.visit = visit;
    }

    /**
     * The assigned provider's full name, or null while no provider is assigned.
     */
    public String getProviderName() {
        ProviderDetails provider = getProvider();
        return provider != null ? provider.getFullName() : null;
    }

    /**
     * The name of the assigned provider's practice, or null while no provider is assigned.
     */
    public String getTitle() {
        ProviderDetails provider = getProvider();
        return provider != null && provider.getPracticeInfo() != null ? provider.getPracticeInfo().getName() : null;
    }

    /**
     * How the provider joined ("MOBILE" and so on); a mobile provider's video fills the view.
     */
    public String getVideoScaling() {
        return visit != null ? visit.getProviderConnectionType() : null;
    }

    private ProviderDetails getProvider() {
        return visit != null ? visit.getAssignedProvider() : null;
    }
}

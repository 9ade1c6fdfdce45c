/*
 * Holds what is shown after a visit: the provider name and the long-extension cost and minutes
 * copied from a visit, plus finished and cancelled flags set later.
 */
package com.taldavo.sdk.internal.visit.state;

import com.taldavo.sdk.internal.entity.visit.VisitImpl;

/**
 * Visit Summary
 */

public class VisitSummary {
    private String providerName;
    private double extensionCost;
    private int extensionMinutes;
    private boolean finished = false;

    private boolean cancelled = false;

    public VisitSummary() {
    }

    /**
     * Needs a visit with an assigned provider and a long-extension entity; the values are read
     * once here and do not follow later changes to the visit.
     */
    public VisitSummary(VisitImpl visit) {
        this.providerName = visit.getAssignedProvider().getFullName();
        this.extensionCost = visit.getLongExtensionEntity().getExtensionCost();
        this.extensionMinutes = visit.getLongExtensionEntity().getExtensionTime();
    }

    /**
     * Finished can only be turned on, whereas cancelled can be set either way.
     */
    public void markFinished() {
        this.finished = true;
    }

    public void setCancelled(boolean isCancelled) {
        this.cancelled = isCancelled;
    }

    public double getExtensionCost() {
        return extensionCost;
    }

    public int getExtensionMinutes() {
        return extensionMinutes;
    }

    public String getProviderName() {
        return providerName;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}

/*
 * Carries a visit cost estimate read by Gson: a numeric cost and an extension cost, a preformatted
 * string for each, a currency code and a deferred-billing flag. Only getCost and getFormattedCost
 * come from CostEstimate; the other getters are extra accessors on this class, and getHashable
 * chooses the values that identify an estimate.
 */
package com.taldavo.sdk.internal.entity.provider;

import com.taldavo.sdk.internal.entity.AbsHashableEntity;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;

import app.model.provider.CostEstimate;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * SDK internal implementation of {@link CostEstimate}
 *
 */
public class EstimatedVisitCostImpl extends AbsHashableEntity implements CostEstimate {

    /**
     * Parcel creator
     */
    public static final AbsParcelableEntity.ParcelableEntityCreator<EstimatedVisitCostImpl> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(EstimatedVisitCostImpl.class);

    @Expose
    @SerializedName("cost")
    private double cost;
    @Expose
    @SerializedName("formattedCost")
    private String formattedCost;
    /**
     * The numeric and formatted forms are stored separately and are never derived from each other,
     * so they agree only if the JSON sent matching values.
     */
    @Expose
    @SerializedName("extensionCost")
    private double extensionCost;
    @Expose
    @SerializedName("formattedExtensionCost")
    private String formattedExtensionCost;
    @Expose
    @SerializedName("currencyCode")
    private String currencyCode;
    @Expose
    @SerializedName("deferredBillingSupported")
    private boolean deferredBillingSupported;

    @Override
    public double getCost() {
        return cost;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public double getExtensionCost() {
        return extensionCost;
    }

    @Override
    public String getFormattedCost() {
        return formattedCost;
    }

    public String getFormattedExtensionCost() {
        return formattedExtensionCost;
    }

    public boolean isDeferredBillingSupported() {
        return deferredBillingSupported;
    }

    @Override
    public Object[] getHashable() {
        // deferredBillingSupported is left out, so two estimates that differ only in that flag
        // give equal arrays; the doubles are boxed to Double here.
        return new Object[]{cost, formattedCost, extensionCost, formattedExtensionCost, currencyCode};
    }
}

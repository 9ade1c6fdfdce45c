/*
 * Holds a dated list of providers with future availability, which Gson reads from the
 * futureAvailableProviders and date JSON keys. The list is handed out as ProviderAvailability
 * elements, and the date string is parsed only when getDate is called.
 */
package com.taldavo.sdk.internal.entity.provider;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;
import com.taldavo.sdk.internal.util.ValidationUtils;

import app.model.provider.AvailableProviders;
import app.model.provider.ProviderAvailability;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

/**
 * SDK internal implementation of {@link AvailableProviders}
 *
 */
public class AvailableProvidersImpl extends AbsSDKEntity implements AvailableProviders {

    /**
     * Parcel creator
     */
    public static final AbsParcelableEntity.ParcelableEntityCreator<AvailableProvidersImpl> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(AvailableProvidersImpl.class);

    @Expose
    @SerializedName("futureAvailableProviders")
    private List<AvailableProviderImpl> futureProviders;
    @Expose
    @SerializedName("date")
    private String date;

    @Override
    public List<ProviderAvailability> getAvailableProviders() {
        // The raw List cast compiles because generics are erased, and no copy is made, so callers
        // get the same list object that Gson filled.
        return (List<ProviderAvailability>) (List) futureProviders;
    }

    public Date getDate() {
        return ValidationUtils.parseIsoDate(date);
    }
}

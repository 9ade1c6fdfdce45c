/*
 * Wraps one provider search result from a JSON response together with its open appointment slots,
 * and exposes both through ProviderAvailability. Gson fills the two exposed fields by their
 * serialized names. getAvailableAppointmentTimeSlots turns the stored slot strings into Date
 * objects on each call.
 */
package com.taldavo.sdk.internal.entity.provider;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;
import com.taldavo.sdk.internal.util.ValidationUtils;

import app.model.provider.Provider;
import app.model.provider.ProviderAvailability;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * SDK internal implementation of {@link ProviderAvailability}
 *
 */
public class AvailableProviderImpl extends AbsSDKEntity implements ProviderAvailability {

    /**
     * Parcel creator
     */
    public static final AbsParcelableEntity.ParcelableEntityCreator<AvailableProviderImpl> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(AvailableProviderImpl.class);

    @Expose
    @SerializedName("providerSearchResult")
    private ProviderInfoImpl providerInfo;
    /**
     * Slots stay as the raw strings that were received, and they are converted only when the
     * getter runs.
     */
    @Expose
    @SerializedName("availableAppointmentTimeSlots")
    private List<String> availableTimeSlots;

    @Override
    public List<Date> getAvailableAppointmentTimeSlots() {
        // A new list is built on each call, so the result has the same size and order as
        // availableTimeSlots, and changing it does not touch the stored strings.
        final List<Date> dates = new ArrayList<>();
        for (final String time : availableTimeSlots) {
            dates.add(ValidationUtils.parseIsoDate(time));
        }
        return dates;
    }

    @Override
    public Provider getProviderInfo() {
        return providerInfo;
    }
}

package com.taldavo.sdk.internal.entity.visit;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public class ConferenceParticipant extends AbsSDKEntity {
    public static final AbsParcelableEntity.ParcelableEntityCreator<ConferenceParticipant> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(ConferenceParticipant.class);

    @SerializedName("addDate")
    @Expose
    private String addDate;

    @SerializedName("joined")
    @Expose
    private boolean joined;

    @SerializedName("modalityType")
    @Expose
    private String modalityType;

    @SerializedName("role")
    @Expose
    public String role;

    @SerializedName("vendorId")
    @Expose
    private String vendorId;

    public String getRole() {
        return role;
    }

    /**
     * Lower-cases the vendor id, so comparisons ignore case; null stays null. toLowerCase()
     * uses the root locale, so the result does not depend on the default locale.
     */
    public String getNormalizedVendorId() {
        return vendorId != null ? vendorId.toLowerCase(Locale.ROOT) : null;
    }


}

package com.taldavo.sdk.internal.entity.visit;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;

import h0.f.c.d0.c;

public class ConferenceParticipant extends AbsSDKEntity {
    public static final AbsParcelableEntity.ParcelableEntityCreator<ConferenceParticipant> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(ConferenceParticipant.class);

    @c("addDate")
    @h0.f.c.d0.a
    private String addDate;

    @c("joined")
    @h0.f.c.d0.a
    private boolean joined;

    @c("modalityType")
    @h0.f.c.d0.a
    private String modalityType;

    @c("role")
    @h0.f.c.d0.a
    public String role;

    @c("vendorId")
    @h0.f.c.d0.a
    private String vendorId;

    public String getRole() {
        return role;
    }

    /**
     * Lower-cases the vendor id, so comparisons ignore case; null stays null. toLowerCase()
     * without a locale uses the default locale.
     */
    public String getNormalizedVendorId() {
        return vendorId != null ? vendorId.toLowerCase() : null;
    }


}

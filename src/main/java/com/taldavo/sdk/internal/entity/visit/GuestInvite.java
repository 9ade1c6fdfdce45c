/*
 * Holds a guest invitation read from JSON, as an email address and an inviter string.
 */
package com.taldavo.sdk.internal.entity.visit;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GuestInvite extends AbsSDKEntity {
    public static final AbsParcelableEntity.ParcelableEntityCreator<GuestInvite> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(GuestInvite.class);

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("inviter")
    @Expose
    private String inviter;

    public boolean isInvitedByMember() {
        // An exact, case-sensitive match: a null inviter, or a differently cased one such as
        // "member", gives false.
        return "MEMBER".equals(inviter);
    }

    public String getEmail() {
        return email;
    }


}

package com.taldavo.sdk.internal.entity.visit;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;

import h0.f.c.d0.c;

public class GuestInvite extends AbsSDKEntity {
    public static final AbsParcelableEntity.ParcelableEntityCreator<GuestInvite> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(GuestInvite.class);

    @c("email")
    @h0.f.c.d0.a
    private String email;

    @c("inviter")
    @h0.f.c.d0.a
    private String inviter;

    public boolean isInvitedByMember() {
        // Exact, case-sensitive match. A null inviter or any other value counts as not invited by
        // a member.
        return "MEMBER".equals(inviter);
    }

    public String getEmail() {
        return email;
    }


}

/*
 * Holds the email address of someone invited to a video visit, read from the JSON key email.
 */
package com.taldavo.sdk.internal.entity.visit;

import com.taldavo.sdk.internal.entity.AbsHashableEntity;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoInvitationImpl extends AbsHashableEntity implements VideoInvitation {

    @SuppressWarnings("unused")
    public static final AbsParcelableEntity.ParcelableEntityCreator<VideoInvitationImpl> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(VideoInvitationImpl.class);

    @SerializedName("email")
    @Expose
    private String email;

    @Override
    public Object[] getHashable() {
        // The email is the only hashed value, so two invitations with the same address give equal
        // arrays.
        return new Object[]{email};
    }
}

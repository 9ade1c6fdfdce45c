package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.visit.GuestInvite;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reads "guestInvites"; the list stays null, not empty, when the key is absent.
 */
public class GuestInvitesWrapper extends LinkedWrapper<List<GuestInvite>> {

    @SerializedName("guestInvites")
    @Expose
    private List<GuestInvite> guestInvites;

    @Override
    public List<GuestInvite> getEntity() {
        return guestInvites;
    }
}

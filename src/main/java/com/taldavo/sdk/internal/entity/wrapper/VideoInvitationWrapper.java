/*
 * Reads "videoInvitation" into a VideoInvitationImpl and returns it as the entity. The field is
 * public, so code can also read or set it directly.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.visit.VideoInvitationImpl;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoInvitationWrapper extends LinkedWrapper<VideoInvitationImpl> {

    @SerializedName("videoInvitation")
    @Expose
    public VideoInvitationImpl videoInvitation;

    @Override
    public VideoInvitationImpl getEntity () {
        return videoInvitation;
    }
}

/*
 * Reads the JSON key "videoParticipant" into a VideoParticipantImpl and returns it as the entity,
 * alongside the inherited links.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.visit.VideoParticipantImpl;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoParticipantWrapper extends LinkedWrapper<VideoParticipantImpl> {

    @SerializedName("videoParticipant")
    @Expose
    private VideoParticipantImpl videoParticipant;

    @Override
    public VideoParticipantImpl getEntity() {
        return videoParticipant;
    }
}

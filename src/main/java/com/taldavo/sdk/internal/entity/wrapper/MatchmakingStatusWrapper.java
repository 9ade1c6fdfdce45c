package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.matchmaker.MatchmakingStatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reads the "matchmakingStatus" object; getEntity returns null when it is absent.
 */
public class MatchmakingStatusWrapper extends LinkedWrapper<MatchmakingStatus> {

    @SerializedName("matchmakingStatus")
    @Expose
    private MatchmakingStatus matchmakingStatus;

    @Override
    public MatchmakingStatus getEntity() {
        return matchmakingStatus;
    }
}

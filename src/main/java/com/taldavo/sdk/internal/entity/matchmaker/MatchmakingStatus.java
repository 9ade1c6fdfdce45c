/*
 * Reports the state of a matchmaking attempt from the server: a status string, the matched
 * provider if any, and a matchmaking flag exposed as isOnDemand. Only status and provider feed the
 * inherited hashing, so the flag plays no part there.
 */
package com.taldavo.sdk.internal.entity.matchmaker;

import com.taldavo.sdk.internal.entity.AbsHashableEntity;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.provider.ProviderImpl;

import app.model.provider.ProviderDetails;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("ConstantConditions")
public class MatchmakingStatus extends AbsHashableEntity {

    public static final AbsParcelableEntity.ParcelableEntityCreator<MatchmakingStatus> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(MatchmakingStatus.class);

    @Expose
    @SerializedName("provider")
    private ProviderImpl provider;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("matchmaking")
    private boolean matchmaking;

    public boolean isOnDemand() {
        return matchmaking;
    }

    @Override
    public Object[] getHashable() {
        return new Object[] {
                status,
                provider
        };
    }

    /**
     * Returns the concrete ProviderImpl through the ProviderDetails interface; null when the JSON
     * had no provider.
     */
    public ProviderDetails getProvider() {
        return provider;
    }

    public String getStatus() {
        return status;
    }
}

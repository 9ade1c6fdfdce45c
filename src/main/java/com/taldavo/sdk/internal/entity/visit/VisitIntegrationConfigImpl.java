/*
 * Holds an integration's configuration as three public string fields filled from JSON: two
 * waiting-room URLs and a status.
 */
package com.taldavo.sdk.internal.entity.visit;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;

import app.visit.VisitNotes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VisitIntegrationConfigImpl extends AbsSDKEntity implements VisitNotes {
    public static final AbsParcelableEntity.ParcelableEntityCreator<VisitIntegrationConfigImpl> CREATOR =
            new AbsParcelableEntity.ParcelableEntityCreator<>(VisitIntegrationConfigImpl.class);

    @Expose
    @SerializedName("waitingRoomAIUrl")
    public String waitingRoomAIUrl;

    @Expose
    @SerializedName("waitingRoomStatusUrl")
    public String waitingRoomStatusUrl;

    @Expose
    @SerializedName("status")
    public String status;

    /**
     * The only declared constructor; it copies the three fields one by one from another instance,
     * and VisitIntegrationOrbitaConfigImpl calls it to build its typed copy.
     */
    public VisitIntegrationConfigImpl(VisitIntegrationConfigImpl c) {
        this.waitingRoomAIUrl = c.waitingRoomAIUrl;
        this.waitingRoomStatusUrl = c.waitingRoomStatusUrl;
        this.status = c.status;
    }
}

package com.taldavo.sdk.internal.belrodex.config;

import com.taldavo.sdk.internal.AWSDKImpl;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.SystemConfigurationImpl;
import com.taldavo.sdk.internal.entity.visit.VisitImpl;
import com.taldavo.sdk.internal.belrodex.player.ConferenceRoomData;
import com.taldavo.sdk.internal.belrodex.visit.VisitContainer;

/**
 * Video configuration for a consumer's own visit, the counterpart of GuestVideoConfig. It joins
 * the visit's conference under the consumer's name and carries the visit for the console.
 */
public class ConsumerVideoConfig extends VideoConfig {

    public static final AbsParcelableEntity.ParcelableEntityCreator<ConsumerVideoConfig> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(ConsumerVideoConfig.class);

    /**
     * @param sdk   reference to <code>AWSDK</code>
     * @param visit the started visit; its conference must be set
     */
    public ConsumerVideoConfig(final AWSDKImpl sdk, final VisitImpl visit) {
        // The visit's href becomes the href the console polls.
        super(sdk, visit);
        this.conferenceRoomData = new ConferenceRoomData(visit.getConference(),
                visit.getConsumer().getFullName(), (SystemConfigurationImpl) sdk.getConfiguration());
        this.visitContainer = new VisitContainer();
        this.visitContainer.setVisit(visit);
    }
}

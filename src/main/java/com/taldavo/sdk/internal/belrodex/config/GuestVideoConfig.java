package com.taldavo.sdk.internal.belrodex.config;

import android.content.Context;
import android.text.TextUtils;

import com.taldavo.sdk.internal.AWSDKImpl;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.SystemConfigurationImpl;
import com.taldavo.sdk.internal.entity.visit.VideoParticipantImpl;
import com.taldavo.sdk.internal.belrodex.player.ConferenceRoomData;

import org.melvirio.android.ascn.onlinecare.R;

/**
 * Video configuration object that must be specifically used for guest video visits.
 * <p>
 */
public class GuestVideoConfig extends VideoConfig {
    /**
     * Static field used to generate a GuestVideoConfig object
     */
    public static final AbsParcelableEntity.ParcelableEntityCreator<GuestVideoConfig> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(GuestVideoConfig.class);

    /**
     * Constructor for the Guest Video Call configuration. This config is a utility designed to
     * construct all the necessary parameters required to properly start or join the conference call.
     *
     * @param sdk              reference to <code>AWSDK</code>
     * @param videoParticipant reference to <code>VideoParticipantImpl</code>
     */
    public GuestVideoConfig(final AWSDKImpl sdk,
                            final VideoParticipantImpl videoParticipant) {
        // The parent constructor copies the shared settings and the participant's href; it never
        // sets conferenceRoomData, so this constructor must.
        super(sdk, videoParticipant);
        final Context applicationContext = sdk.getApplicationContext();
        // TextUtils.isEmpty covers both null and "", so either one falls back to the localized
        // default guest name.
        final String createDisplayName = !TextUtils.isEmpty(videoParticipant.getDisplayName())
                ? videoParticipant.getDisplayName()
                : applicationContext.getString(R.string.awsdk_visit_default_guest_display_name);
        // The room data is built once here; a later change to the participant's conference or name
        // does not reach it.
        this.conferenceRoomData = new ConferenceRoomData(videoParticipant.getConference(),
                createDisplayName, (SystemConfigurationImpl) sdk.getConfiguration());
    }
}

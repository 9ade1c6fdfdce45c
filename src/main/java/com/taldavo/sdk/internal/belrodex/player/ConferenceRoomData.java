package com.taldavo.sdk.internal.belrodex.player;

import androidx.annotation.NonNull;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.SystemConfigurationImpl;
import com.taldavo.sdk.internal.entity.visit.Conference;

/**
 * The parameters used for video conference room creation and connection configuration utility.
 * <p>
 */
public class ConferenceRoomData extends AbsParcelableEntity {

    @NonNull
    private String url;
    @NonNull
    private String userName;
    @NonNull
    private String password;
    @NonNull
    private String roomId;
    @NonNull
    private String displayName;
    @NonNull
    private String modalityType;
    private int iceWebTimeoutSeconds;
    private int maxMobileVideoBandwidthKbps;

    /**
     * Static field used to generate a ConferenceRoomData object
     */
    public static final AbsParcelableEntity.ParcelableEntityCreator<ConferenceRoomData> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(ConferenceRoomData.class);


    /**
     * Blank constructor
     */
    public ConferenceRoomData() {
    }

    /**
     * Class constructor. ConferenceRoomData object contains all the necessary data needed to call
     * in and join conference rooms.
     *
     * @param conference    the <code>Conference</code> entity
     * @param displayName   the display name used in the conference
     * @param configuration the system configuration
     */
    public ConferenceRoomData(@NonNull final Conference conference,
                              @NonNull final String displayName,
                              @NonNull final SystemConfigurationImpl configuration) {
        this.modalityType = conference.getSelectedModalityType();
        this.url = "https://" + conference.getServiceUrl();
        this.roomId = conference.getRoomId();
        // The room id doubles as the user name, so getUserName and getRoomId always return the
        // same value.
        this.userName = conference.getRoomId();
        // The conference access code is the password for the room.
        this.password = conference.getAccessCode();
        this.displayName = displayName;
        // Both limits are copied from the system configuration when this object is built. The
        // units follow the names: kilobits per second and seconds.
        this.maxMobileVideoBandwidthKbps = configuration.getMaxMobileVideoBandwidthKbps();
        this.iceWebTimeoutSeconds = configuration.getIceWebTimeoutSeconds();
    }

    @NonNull
    public String getDisplayName() {
        return this.displayName;
    }

    public int getIceWebTimeoutSeconds() {
        return this.iceWebTimeoutSeconds;
    }

    public int getMaxMobileVideoBandwidthKbps() {
        return this.maxMobileVideoBandwidthKbps;
    }

    @NonNull
    public String getModalityType() {
        return this.modalityType;
    }

    @NonNull
    public String getPassword() {
        return password;
    }

    @NonNull
    public String getRoomId() {
        return roomId;
    }

    /**
     * The service url for the video infrastructure.
     */
    @NonNull
    public String getUrl() {
        return url;
    }

    /**
     * The user name for connecting to the video conference.
     */
    @NonNull
    public String getUserName() {
        return userName;
    }
}

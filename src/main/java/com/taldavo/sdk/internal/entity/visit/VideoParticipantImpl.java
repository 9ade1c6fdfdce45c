package com.taldavo.sdk.internal.entity.visit;

import com.taldavo.sdk.internal.entity.AbsIdEntity;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 *
 * The details of an individual who is a participant in a visit
 */
public class VideoParticipantImpl extends AbsIdEntity {

    public static final AbsParcelableEntity.ParcelableEntityCreator<VideoParticipantImpl> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(VideoParticipantImpl.class);

    /**
     * ID of the associated Consumer
     */
    @SerializedName("memberEntityId")
    @Expose
    private String memberEntityId;

    /**
     * ID of the associated Provider
     */
    @SerializedName("providerEntityId")
    @Expose
    private String providerEntityId;

    @SerializedName("displayName")
    @Expose
    private String displayName;

    /**
     * Primitive, so a missing key reads as 0.
     */
    @SerializedName("timeRemainingMilliseconds")
    @Expose
    private long timeRemainingMilliseconds;

    /**
     * Boxed Long, so a missing key stays null and stays distinct from zero minutes. No getter
     * exposes it here.
     */
    @SerializedName("remainingMins")
    @Expose
    private Long remainingMinutes;

    /**
     * Defaults to false when absent, so the timer is shown unless the server says otherwise.
     */
    @SerializedName("hidePatientTimer")
    @Expose
    private boolean hidePatientTimer;

    /**
     * Deserialized but not exposed by any getter here.
     */
    @SerializedName("conferenceId")
    @Expose
    private String conferenceId;

    @SerializedName("conference")
    @Expose
    private Conference conference;

    @SerializedName("conferenceStatus")
    @Expose
    private String conferenceStatus;

    public boolean isHidePatientTimer() {
        return this.hidePatientTimer;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public long getTimeRemainingMilliseconds() {
        return this.timeRemainingMilliseconds;
    }

    /**
     * Getter for the Conference Status of the video visit for the current participant.
     */
    public String getStatus() {
        return this.conferenceStatus;
    }

    /**
     * Getter for the conference entity for the current participant.
     *
     * @return the conference entity for this participant
     */
    public Conference getConference() {
        // Null when the payload had no "conference" object.
        return this.conference;
    }

}

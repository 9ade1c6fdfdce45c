/*
 * Models a conference session read from JSON: access code, room, service URL, platform, selected
 * modality, metrics and a list of participants. The member and provider lookups both go through
 * findParticipantByRole, which scans the participants by role.
 */
package com.taldavo.sdk.internal.entity.visit;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Conference extends AbsSDKEntity {

    public static final AbsParcelableEntity.ParcelableEntityCreator<Conference> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(Conference.class);

    @SerializedName("accessCode")
    @Expose
    private String accessCode;

    @SerializedName("addDate")
    @Expose
    private String addDate;

    @SerializedName("isActive")
    @Expose
    private boolean active;

    @SerializedName("metrics")
    @Expose
    private ConferenceMetrics metrics;

    /**
     * Public, and null when the key is absent; findParticipantByRole treats null as having no
     * participants.
     */
    @SerializedName("participants")
    @Expose
    public List<ConferenceParticipant> participants;

    @SerializedName("roomId")
    @Expose
    private String roomId;

    @SerializedName("selectedModalityType")
    @Expose
    private String selectedModalityType;

    @SerializedName("serviceURL")
    @Expose
    private String serviceUrl;

    /**
     * The conference platform, "CHAT" or "PEXIP_RTC_VIDEO"; it picks the console a visit opens.
     */
    @SerializedName("platform")
    @Expose
    private String platform;

    public String getAccessCode() {
        return accessCode;
    }

    public ConferenceParticipant getMemberParticipant() {
        return findParticipantByRole("MEMBER");
    }

    public ConferenceParticipant getProviderParticipant() {
        return findParticipantByRole("PROVIDER");
    }

    public String getSelectedModalityType() {
        return selectedModalityType;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public String getPlatform() {
        return platform;
    }

    /**
     * A linear scan that returns the first participant whose role equals the argument exactly,
     * case included, or null if none does. For example, with roles [PROVIDER, MEMBER, MEMBER], a
     * MEMBER lookup returns the second entry. Participants with a null role never match, and a
     * null argument throws NullPointerException once the list has an entry.
     */
    public ConferenceParticipant findParticipantByRole(final String role) {
        if (participants != null) {
            for (ConferenceParticipant participant : participants) {
                if (role.equals(participant.getRole())) {
                    return participant;
                }
            }
        }

        return null;
    }

    public String getRoomId() {
        return roomId;
    }
}

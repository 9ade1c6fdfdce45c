package com.taldavo.sdk.internal.entity.visit;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;

import h0.f.c.d0.c;

import java.util.List;

/**
 * Conference room state. participants is public and may be null; findParticipantByRole allows for
 * that.
 */
public class Conference extends AbsSDKEntity {

    public static final AbsParcelableEntity.ParcelableEntityCreator<Conference> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(Conference.class);

    @c("accessCode")
    @h0.f.c.d0.a
    private String accessCode;

    @c("addDate")
    @h0.f.c.d0.a
    private String addDate;

    @c("isActive")
    @h0.f.c.d0.a
    private boolean active;

    @c("metrics")
    @h0.f.c.d0.a
    private ConferenceMetrics metrics;

    @c("participants")
    @h0.f.c.d0.a
    public List<ConferenceParticipant> participants;

    @c("roomId")
    @h0.f.c.d0.a
    private String roomId;

    @c("selectedModalityType")
    @h0.f.c.d0.a
    private String selectedModalityType;

    @c("serviceURL")
    @h0.f.c.d0.a
    private String serviceUrl;

    public String getAccessCode() {
        return accessCode;
    }

    /**
     * Null when no participant has the role "MEMBER".
     */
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

    /**
     * Returns the first participant whose role equals the argument exactly, matching case. Returns
     * null if none matches or participants is null. role must be non-null.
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

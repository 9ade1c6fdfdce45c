/*
 * Models a scheduled appointment read from JSON: cost, topics, schedule, the member and an
 * optional member proxy, providers, modality, specialty and several strings. Getters return the
 * stored objects under their interface types without copying. applyMemberProxyId is the only
 * method that changes state: it rewrites the member's consumer id from the proxy. Callers that
 * need the proxy's id on the member therefore call it before reading getConsumer.
 */
package com.taldavo.sdk.internal.entity.visit;

import com.taldavo.sdk.internal.entity.AbsIdEntity;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.VisitModalityImpl;
import com.taldavo.sdk.internal.entity.consumer.ConsumerImpl;
import com.taldavo.sdk.internal.entity.consumer.ConsumerInfoImpl;
import com.taldavo.sdk.internal.entity.provider.ProviderImpl;
import com.taldavo.sdk.internal.entity.provider.ProviderTypeImpl;

import app.model.Modality;
import app.consumer.ConsumerMember;
import app.consumer.ConsumerRecord;
import app.model.provider.ProviderDetails;
import app.model.provider.ProviderSpecialty;
import app.visit.Appointment;
import app.visit.CostEstimate;
import app.visit.SelectableItem;
import app.visit.VisitTiming;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppointmentImpl extends AbsIdEntity implements Appointment {
    public static final AbsParcelableEntity.ParcelableEntityCreator<AppointmentImpl> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(AppointmentImpl.class);

    @Expose
    @SerializedName("cost")
    private VisitCostImpl cost;

    @Expose
    @SerializedName("topics")
    private List<TopicImpl> topics;

    @Expose
    @SerializedName("checkInStatus")
    private String checkInStatus;

    /**
     * Kept apart from initiatorEngagementOverridePhone; each has its own getter, and neither is
     * derived from the other here.
     */
    @Expose
    @SerializedName("formattedInitiatorEngagementOverridePhone")
    private String formattedInitiatorEngagementOverridePhone;

    @Expose
    @SerializedName("initiatorEngagementOverridePhone")
    private String initiatorEngagementOverridePhone;

    /**
     * The consumer the appointment is for; applyMemberProxyId may overwrite its consumer id.
     */
    @Expose
    @SerializedName("member")
    private ConsumerImpl member;

    /**
     * Optional; when present, its id replaces the member's consumer id in applyMemberProxyId.
     */
    @Expose
    @SerializedName("memberProxy")
    private ConsumerInfoImpl memberProxy;

    @Expose
    @SerializedName("disposition")
    private String disposition;

    @Expose
    @SerializedName("schedule")
    private VisitScheduleImpl schedule;

    @Expose
    @SerializedName("providerProxy")
    private ProviderImpl providerProxy;

    @Expose
    @SerializedName("assignedProvider")
    private ProviderImpl assignedProvider;


    @Expose
    @SerializedName("noteToPatient")
    private String noteToPatient;


    @Expose
    @SerializedName("sourceId")
    private String sourceId;

    @Expose
    @SerializedName("modality")
    private VisitModalityImpl modality;

    @Expose
    @SerializedName("practiceName")
    private String practiceName;

    @Expose
    @SerializedName("specialty")
    private ProviderTypeImpl specialty;


    public void applyMemberProxyId() {
        // With no proxy, the member keeps the consumer id the JSON gave it. With a proxy whose id
        // is X, the member's consumer id becomes X.
        if (memberProxy != null) {
            member.setConsumerId(memberProxy.getId());
        }
    }

    @Override
    public VisitTiming getSchedule() {
        return schedule;
    }

    @Override
    public ProviderDetails getAssignedProvider() {
        return assignedProvider;
    }

    @Override
    public String getCheckInStatus() {
        return checkInStatus;
    }

    @Override
    public CostEstimate getCost() {
        return cost;
    }

    @Override
    public String getDisposition() {
        return disposition;
    }


    public Modality getModality() {
        return modality;
    }

    @Override
    public ConsumerMember getConsumer() {
        return member;
    }

    public ConsumerRecord getConsumerProxy() {
        return memberProxy;
    }

    public String getNoteToPatient() {
        return noteToPatient;
    }


    @Override
    public String getSourceId() {
        return sourceId;
    }

    public String getPracticeName() {
        return practiceName;
    }

    public ProviderSpecialty getSpecialty() {
        return specialty;
    }

    public List<SelectableItem> getTopics() {
        // Returns the same topics list under the SelectableItem type through an unchecked cast; no
        // copy is made and no element is converted.
        return (List<SelectableItem>) (List<?>) topics;

    }

    /**
     * Returns the raw initiatorEngagementOverridePhone value.
     */
    public String getInitiatorOverridePhoneNumber() {
        return initiatorEngagementOverridePhone;
    }

    public String getFormattedInitiatorOverridePhoneNumber() {
        return formattedInitiatorEngagementOverridePhone;
    }
}

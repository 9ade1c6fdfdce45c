/*
 * Pairs a visit id with a list of exam data entries for the outgoing payload. The visit object is
 * kept in a transient field, and both the constructor and setVisit derive the serialized visitId
 * from it. This keeps visitId in step with the visit whenever the visit is set through those two
 * paths.
 */
package com.taldavo.sdk.internal.entity.consumer;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.visit.VisitImpl;

import app.consumer.ConsumerLink;
import app.consumer.ConsumerToken;
import app.visit.VisitDetails;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Model object that's used to send device integration data to the server.
 */
public class DeviceIntegrationRequestImpl extends AbsParcelableEntity implements ConsumerLink {

    public static final AbsParcelableEntity.ParcelableEntityCreator<DeviceIntegrationRequestImpl> CREATOR =
            new AbsParcelableEntity.ParcelableEntityCreator<>(DeviceIntegrationRequestImpl.class);

    @Expose
    @SerializedName("visitId")
    private String visitId;

    @Expose
    @SerializedName("examDataEntries")
    private List<ExamDataRequestImpl> examDataEntries;

    /**
     * Marked transient so Gson leaves it out of the JSON; only its encrypted id is sent, as
     * visitId.
     */
    transient private VisitDetails visit;

    public DeviceIntegrationRequestImpl() {
        super();
    }

    public DeviceIntegrationRequestImpl(final VisitDetails visit) {
        this.visit = visit;
        updateVisitId(this.visit);
    }

    @SuppressWarnings("unchecked")
    public List<ConsumerToken> getExamData() {
        return (List) this.examDataEntries;
    }

    public VisitDetails getVisit() {
        return this.visit;
    }

    @SuppressWarnings("unchecked")
    public void setExamData(final List<ConsumerToken> examData) {
        this.examDataEntries = (List) examData;
    }

    /**
     * A null visit clears visitId. Any other visit must be a VisitImpl, because it is cast to
     * reach getId().getEncryptedId().
     */
    private void updateVisitId(final VisitDetails visit) {
        visitId = visit != null ? ((VisitImpl) visit).getId().getEncryptedId() : null;
    }

    public void setVisit(final VisitDetails visit) {
        this.visit = visit;
        this.updateVisitId(visit);
    }
}

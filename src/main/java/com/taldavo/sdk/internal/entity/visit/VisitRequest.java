package com.taldavo.sdk.internal.entity.visit;

import com.taldavo.sdk.internal.entity.AbsIdEntity;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.Id;
import com.taldavo.sdk.internal.entity.consumer.ConsumerDetailsOverrideImpl;
import com.taldavo.sdk.internal.entity.legal.LegalTextImpl;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import app.consumer.ConsumerMarker;
import app.consumer.ConsumerRecord;
import app.model.disclaimer.Disclaimer;
import app.visit.SelectableItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Visit request object.
 */
public class VisitRequest extends AbsParcelableEntity {

    public static final ParcelableEntityCreator<VisitRequest> CREATOR = new ParcelableEntityCreator<>(VisitRequest.class);

    @SerializedName("memberId")
    @Expose
    private String memberId;

    @SerializedName("providerId")
    @Expose
    private String providerId;

    @SerializedName("engagementId")
    @Expose
    private String engagementId;

    @SerializedName("accountKey")
    @Expose
    private String accountKey;

    @SerializedName("shareHealthSummary")
    @Expose
    private boolean shareHealthSummary;

    @SerializedName("otherTopic")
    @Expose
    private String otherTopic;

    @SerializedName("topicIds")
    @Expose
    private List<String> topicIds;

    @SerializedName("confirmedRelationship")
    @Expose
    private boolean confirmedRelationship;

    @SerializedName("disclaimerIds")
    @Expose
    private List<String> disclaimerIds;

    @SerializedName("callback")
    @Expose
    private String callback;

    @SerializedName("triageIntakeId")
    @Expose
    private String triageIntakeId;
    @SerializedName("triageIntakeAnswerList")
    @Expose
    private List<String> triageIntakeAnswerList;

    @SerializedName("transferFromEngagementId")
    @Expose
    private String transferFromEngagementId;

    @SerializedName("onDemandSpecialtyId")
    @Expose
    private String onDemandSpecialtyId;

    /**
     * The setter and getter are named setPreviousEngagementId and getPreviousEngagementId, but the
     * JSON key stays previousEngagementIdForSpeedPass.
     */
    @SerializedName("previousEngagementIdForSpeedPass")
    @Expose
    private String previousEngagementIdForSpeedPass;

    @SerializedName("consumerOverrideDetails")
    @Expose
    private ConsumerDetailsOverrideImpl consumerOverrideDetails;

    @SerializedName("sourceId")
    @Expose
    private String sourceId;

    /**
     * The JSON key carries the "is" prefix while the field does not. The key must match the
     * server's name.
     */
    @SerializedName("isQuickConnect")
    @Expose
    private boolean quickConnect;

    @SerializedName("ignorePropagation")
    @Expose
    private boolean ignorePropagation;

    @SerializedName("modality")
    @Expose
    private String modality;

    /**
     * The JSON key is "isQuickTransfer", which differs from the field name.
     */
    @SerializedName("isQuickTransfer")
    @Expose
    private boolean quickTransfer;

    /**
     * Sets previous engagement id for speed pass.
     *
     * @param previousEngagementIdForSpeedPass id
     */
    public void setPreviousEngagementId(String previousEngagementIdForSpeedPass) {
        this.previousEngagementIdForSpeedPass = previousEngagementIdForSpeedPass;
    }

    public String getPreviousEngagementId() {
        return previousEngagementIdForSpeedPass;
    }


    /**
     * Sets triage intake id. A null id leaves the current value unchanged.
     *
     * @param id id
     */
    public void setTriageIntakeId(Id id) {
        if (id != null) {
            this.triageIntakeId = id.getEncryptedId();
        }
    }

    public String getTriageIntakeId() {
        return triageIntakeId;
    }

    /**
     * Sets transfer from engagement id. A null id leaves the current value unchanged.
     *
     * @param id id
     */
    public void setTransferFromEngagementId(Id id) {
        if (id != null) {
            this.transferFromEngagementId = id.getEncryptedId();
        }
    }

    /**
     * Sets consumer details override constraint.
     *
     * @param consumer details
     */
    public void setConsumerOverrideDetails(ConsumerMarker consumer) {
        // The consumer must be a ConsumerDetailsOverrideImpl, or the cast throws
        // ClassCastException. A null consumer clears the override.
        this.consumerOverrideDetails = (ConsumerDetailsOverrideImpl) consumer;
    }

    /**
     * Sets on demand specialty id.
     *
     * @param onDemandSpecialtyId onDemandSpecialtyId
     */
    public void setOnDemandSpecialtyId(String onDemandSpecialtyId) {
        this.onDemandSpecialtyId = onDemandSpecialtyId;
    }

    /**
     * Sets consumer id and account key.
     *
     * @param member member
     */
    public void setMember(ConsumerRecord member) {
        if (member != null) {
            // The member must be an AbsIdEntity, or the cast throws. A null member leaves both
            // memberId and accountKey unchanged.
            AbsIdEntity entity = (AbsIdEntity) member;
            // Both values come from the same Id. memberId gets the encrypted form and the account
            // key gets the persistent form.
            memberId = entity.getId().getEncryptedId();
            setAccountKey(entity.getId().getPersistentId());
        }
    }

    /**
     * Sets topic ids.
     *
     * @param topicIds topic ids
     */
    public void setTopicIds(List<SelectableItem> topicIds) {
        // A fresh list replaces any earlier one, so null or empty input clears previous topics. It
        // is then sent as an empty array rather than left out.
        this.topicIds = new ArrayList<>();
        if (topicIds != null && !topicIds.isEmpty()) {
            for (SelectableItem item : topicIds) {
                // Each item must be an AbsIdEntity, or the cast throws ClassCastException. Input
                // order is kept and duplicates are not removed.
                this.topicIds.add(((AbsIdEntity) item).getId().getEncryptedId());
            }
        }
    }

    /**
     * Sets account key.
     *
     * @param accountKey account key.
     */
    public void setAccountKey(String accountKey) {
        this.accountKey = accountKey;
    }

    /**
     * Sets provider id.
     *
     * @param providerId provider id
     */
    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    /**
     * Sets engagment id.
     *
     * @param engagementId engagement id.
     */
    public void setEngagementId(String engagementId) {
        this.engagementId = engagementId;
    }

    /**
     * Sets share health summary flag.
     *
     * @param shareHealthSummary share health summary flag
     */
    public void setShareHealthSummary(boolean shareHealthSummary) {
        this.shareHealthSummary = shareHealthSummary;
    }

    /**
     * Sets other topic description.
     *
     * @param otherTopic other topic description val
     */
    public void setOtherTopic(String otherTopic) {
        this.otherTopic = otherTopic;
    }

    /**
     * Sets disclaimer ids.
     *
     * @param disclaimers disclaimers
     */
    public void setDisclaimerIds(List<Disclaimer> disclaimers) {
        // As with topics, a fresh list replaces the old one, so null or empty input clears earlier
        // disclaimer ids.
        disclaimerIds = new ArrayList<>();
        if (disclaimers != null && !disclaimers.isEmpty()) {
            for (Disclaimer disclaimer : disclaimers) {
                LegalTextImpl impl = (LegalTextImpl) disclaimer;
                // Only items whose entity type is exactly "Disclaimer" and that are accepted are
                // sent. Others are dropped without notice. Each item must be a LegalTextImpl and
                // an AbsIdEntity.
                if ("Disclaimer".equals(impl.getEntityType()) && impl.isAccepted()) {
                    disclaimerIds.add(((AbsIdEntity) disclaimer).getId().getEncryptedId());
                }
            }
        }
    }

    /**
     * Sets callback number.
     *
     * @param callback callback number
     */
    public void setCallbackNumber(String callback) {
        this.callback = callback;
    }

    /**
     * Sets ignore propagation.
     *
     * @param ignorePropagation ignore propagation
     */
    public void setIgnorePropagation(boolean ignorePropagation) {
        this.ignorePropagation = ignorePropagation;
    }

    /**
     * Sets triage intake answer list.
     *
     * @param triageIntakeAnswerList answer list
     */
    public void setTriageIntakeAnswerList(List<String> triageIntakeAnswerList) {
        // The caller's list is stored as is, so later changes to it show up in this request.
        this.triageIntakeAnswerList = triageIntakeAnswerList;
    }

    /**
     * Gets triage intake answer list.
     *
     * @return answer list
     */
    public List<String> getTriageIntakeAnswerList() {
        return triageIntakeAnswerList;
    }


    /**
     * Sets visit source id.
     *
     * @param sourceId source id
     */
    public void setVisitSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    /**
     * Sets isQuickConnect flag.
     *
     * @param quickConnect is quick connect
     */
    public void setIsQuickConnect(boolean quickConnect) {
        this.quickConnect = quickConnect;
    }

    /**
     * Sets isQuickTransfer flag.
     *
     * @param isQuickTransfer is quick transfer
     */
    public void setIsQuickTransfer(boolean isQuickTransfer) {
        this.quickTransfer = isQuickTransfer;
    }


    /**
     * Gets modality.
     *
     * @return String modality
     */
    public String getModality() {
        return modality;
    }

    /**
     * Sets modality.
     *
     * @param modality modality
     */
    public void setModality(String modality) {
        this.modality = modality;
    }
}

/*
 * Holds the state of one visit. Some values are filled by Gson from the response: provider,
 * member, cost, extensions, integrations, timers and transfer candidates. Others are client-side
 * choices with no @SerializedName, such as topics, triage questions and the first-available flag.
 * Those client-side values arrive in bulk through setVisitContext, setSpeedPass or copyFrom, or
 * one at a time through setters, and each bulk call replaces whatever the fields it assigns held
 * before. Several getters derive rather than return a field: getVisitType and
 * requiresPaymentMethod read the first-available flag and the attached VisitCostImpl, and
 * hasVisitTransfer tests for a manual-transfer provider.
 */
package com.taldavo.sdk.internal.entity.visit;

import com.taldavo.sdk.internal.entity.AbsIdEntity;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.Id;
import com.taldavo.sdk.internal.entity.VisitModalityImpl;
import com.taldavo.sdk.internal.entity.consumer.ConsumerImpl;
import com.taldavo.sdk.internal.entity.provider.ProviderImpl;

import app.model.Modality;
import app.consumer.ConsumerMember;
import app.model.provider.ProviderDetails;
import app.visit.ChatHistory;
import app.visit.CostEstimate;
import app.visit.FeedbackQuestion;
import app.visit.VisitDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Default implementation of the {@link VisitDetails} interface.
 *
 */
public class VisitImpl extends AbsIdEntity implements VisitDetails {
    /**
     * Android finds parcelable creators through a static field named CREATOR; this one is built
     * from the class object.
     */
    public static final AbsParcelableEntity.ParcelableEntityCreator<VisitImpl> CREATOR =
            new AbsParcelableEntity.ParcelableEntityCreator<>(VisitImpl.class);

    @Expose
    @SerializedName("memberInitiatedIVRStatus")
    private String memberInitiatedIVRStatus;
    @Expose
    @SerializedName("initiatorEngagementOverridePhone")
    private String initiatorEngagementOverridePhone;
    @Expose
    @SerializedName("formattedInitiatorEngagementOverridePhone")
    private String formattedInitiatorEngagementOverridePhone;
    @Expose
    @SerializedName("multiwayVideoEnabled")
    private boolean multiwayVideoEnabled;
    @Expose
    @SerializedName("conference")
    private Conference conference;

    @Expose
    @SerializedName("videoInvitesSent")
    private int videoInvitesSent;

    private VisitTransferImpl suggestedTransfer;
    private VisitTransferImpl declineAndTransfer;
    @Expose
    @SerializedName("chatReport")
    private ChatReportImpl chatReport;
    /**
     * Public and serialized under the key callback; setVisitContext, copyFrom and
     * setCallbackNumber also assign it.
     */
    @Expose
    @SerializedName("callback")
    public String callbackNumber;
    @Expose
    @SerializedName("suggestedProviderForAskMeTransfer")
    public boolean suggestedProviderForAskMeTransfer;
    @Expose
    @SerializedName("possibleFirstAvailableTransferAcceptedByMember")
    public boolean possibleFirstAvailableTransferAcceptedByMember;
    @Expose
    @SerializedName("suggestedTransferType")
    public String suggestedTransferType;
    @Expose
    @SerializedName("modality")
    public VisitModalityImpl modality;
    @Expose
    @SerializedName("invitedGuestEmails")
    private Set<String> invitedGuestEmails;
    /**
     * Starts false; setSpeedPass sets it when no provider was selected, and getVisitType maps it
     * to ASK_ME or DIRECT.
     */
    private boolean firstAvailableVisit = false;
    private boolean askMeEnabled;
    /**
     * Public; set from a visit context or copied from another visit, and one of the two inputs of
     * requiresPaymentMethod.
     */
    public boolean paymentMethodRequired;
    private List<TriageQuestionImpl> triageQuestions;
    /**
     * Starts as an empty list, but setVisitContext, copyFrom and setTopics replace the reference
     * with whatever they are given, which may be null.
     */
    private List<TopicImpl> topics = new ArrayList<>();
    private boolean shareHealthSummary;
    private String otherTopic;
    private String selectedTopic;
    /**
     * The consumer chosen on the client side for this visit, kept apart from the member field read
     * from the response.
     */
    private VisitConsumer visitConsumer;
    private Date providerAssignedDate;
    private boolean onDemand;
    private Date matchmakingStartTime;
    private Id transferredFrom;
    @Expose
    @SerializedName("sourceId")
    private String sourceId;
    @Expose
    @SerializedName("consumerFeedbackQuestion")
    private ConsumerFeedbackQuestionImpl consumerFeedbackQuestion;
    @Expose
    @SerializedName("providerConnectionType")
    private String providerConnectionType;
    @Expose
    @SerializedName("paidExtensionOffered")
    private boolean paidExtensionOffered;
    /**
     * Keyed by string; getVisitIntegrations hands out this same map typed with Object values.
     */
    @Expose
    @SerializedName("integrations")
    private Map<String, VisitIntegrationImpl> integrations;
    /**
     * The short, long and no-extension offers each arrive as their own VisitExtension under
     * separate keys.
     */
    @Expose
    @SerializedName("shortExtensionEntity")
    private VisitExtension shortExtensionEntity;
    private Date firstAvailableSearchStartTime;
    @Expose
    @SerializedName("longExtensionEntity")
    private VisitExtension longExtensionEntity;
    private Date firstAvailableSearchEndTime;
    @Expose
    @SerializedName("noExtensionEntity")
    private VisitExtension noExtensionEntity;
    @Expose
    @SerializedName("assignedProvider")
    private ProviderImpl assignedProvider;
    @Expose
    @SerializedName("providerProxy")
    private ProviderImpl providerProxy;
    @Expose
    @SerializedName("member")
    private ConsumerImpl member;
    @Expose
    @SerializedName("memberProxy")
    private ConsumerImpl memberProxy;
    @Expose
    @SerializedName("providerConnected")
    private boolean providerConnected;
    @Expose
    @SerializedName("finished")
    private boolean finished;
    @Expose
    @SerializedName("endReason")
    private String endReason;
    @Expose
    @SerializedName("disposition")
    private String disposition;
    @Expose
    @SerializedName("providerSuggestEnd")
    private boolean providerSuggestEnd;
    /**
     * Both time fields are read from the response as given; nothing here converts timeRemaining
     * into timeRemainingMilliseconds or back.
     */
    @Expose
    @SerializedName("timeRemaining")
    private long timeRemaining;
    @Expose
    @SerializedName("timeRemainingMilliseconds")
    private long timeRemainingMilliseconds;
    @Expose
    @SerializedName("hidePatientTimer")
    private boolean hidePatientTimer;
    /**
     * Filled from the response, by setVisitCost or by copyFrom; requiresPaymentMethod reads its
     * zero-cost flag.
     */
    @Expose
    @SerializedName("visitCost")
    private VisitCostImpl visitCost;
    /**
     * Boxed, so a response without this key leaves it null rather than 0.
     */
    @Expose
    @SerializedName("patientsAheadOfYou")
    private Integer patientsAheadOfYou;
    @Expose
    @SerializedName("tytoLiveStreamingEnabled")
    private boolean tytoLiveStreamingEnabled;
    /**
     * Quick-transfer eligibility is served separately for the manual-transfer provider and for the
     * suggested provider, each with its own getter.
     */
    @Expose
    @SerializedName("isProviderForManualTransferEligibleForQuickTransfer")
    private boolean isProviderForManualTransferEligibleForQuickTransfer;
    @Expose
    @SerializedName("isSuggestedProviderEligibleForQuickTransfer")
    private boolean isSuggestedProviderEligibleForQuickTransfer;
    @Expose
    @SerializedName("providerForManualTransfer")
    private ProviderImpl providerForManualTransfer;
    @Expose
    @SerializedName("suggestedProviderForTransfer")
    private ProviderImpl suggestedProviderForTransfer;
    @Expose
    @SerializedName("hasMemberInitiatedIVR")
    private boolean hasMemberInitiatedIVR;
    @Expose
    @SerializedName("ivrRetryCount")
    private int ivrRetryCount;

    public Conference getConference() {
        return conference;
    }

    public void setAssignedProvider(ProviderImpl assignedProvider) {
        this.assignedProvider = assignedProvider;
    }

    /**
     * Replaces the consumer, topic, assigned provider and first-available flag from a speed pass.
     * The consumer and provider are cast to ConsumerImpl and ProviderImpl, so the pass must hold
     * those implementations. askMeEnabled, topics and the other context fields keep their values.
     */
    public void setSpeedPass(SpeedPassImpl speedPass) {
        this.visitConsumer = new VisitConsumer((ConsumerImpl) speedPass.getConsumer());
        this.selectedTopic = speedPass.getSelectedTopic();

        // A speed pass with a selected provider acts as a single provider visit,
        // without one it is a first available visit
        this.assignedProvider = (ProviderImpl) speedPass.getSelectedProvider();
        // Example: a pass with no provider leaves assignedProvider null and makes getVisitType
        // return ASK_ME.
        this.firstAvailableVisit = speedPass.getSelectedProvider() == null;
    }

    public void setVisitConsumer(VisitConsumer visitConsumer) {
        this.visitConsumer = visitConsumer;
    }

    /**
     * Records when matchmaking found the provider of this visit.
     */
    public void setProviderAssignedDate(Date providerAssignedDate) {
        this.providerAssignedDate = providerAssignedDate;
    }

    /**
     * Records whether the provider was matched on demand (by matchmaking).
     */
    public void setOnDemand(boolean onDemand) {
        this.onDemand = onDemand;
    }

    /**
     * Records when matchmaking started for this visit.
     */
    public void setMatchmakingStartTime(Date matchmakingStartTime) {
        this.matchmakingStartTime = matchmakingStartTime;
    }

    /**
     * Records the visit this one was transferred from.
     */
    public void setTransferredFrom(Id transferredFrom) {
        this.transferredFrom = transferredFrom;
    }

    /**
     * Copies the consumer's choices out of a visit context, replacing each field it assigns even
     * when the context value is null. It does not touch visitCost, assignedProvider or any
     * response field. The lists and set are stored as the same references the context returns.
     */
    public void setVisitContext(VisitContextImpl c) {
        this.firstAvailableVisit = c.isFirstAvailableVisit();
        this.askMeEnabled = c.isAskMeEnabled();
        this.paymentMethodRequired = c.isPaymentMethodRequired();
        this.visitConsumer = c.getVisitConsumer();
        this.invitedGuestEmails = c.getInvitedGuestEmails();
        // The double cast through raw List only changes the static type and checks no element, so
        // this relies on the context's topics being TopicImpl instances; the triage cast below
        // works the same way.
        this.topics = (List<TopicImpl>) (List) c.getTopics();
        this.otherTopic = c.getOtherTopic();
        this.callbackNumber = c.getCallbackNumber();
        this.shareHealthSummary = c.isShareHealthSummary();
        this.triageQuestions = (List<TriageQuestionImpl>) (List) c.getTriageQuestions();
        // The on-demand specialty id fills selectedTopic, the same field setSpeedPass fills from
        // the pass's selected topic.
        this.selectedTopic = c.getOnDemandSpecialtyId();
        this.firstAvailableSearchStartTime = c.getFirstAvailableSearchStartTime();
        this.firstAvailableSearchEndTime = c.getFirstAvailableSearchEndTime();
        // The feedback question is cast to ConsumerFeedbackQuestionImpl, so the context must hold
        // that implementation or null.
        this.consumerFeedbackQuestion = (ConsumerFeedbackQuestionImpl) c.getConsumerFeedbackQuestion();
    }

    /**
     * Carries the client-side choices of another visit into this one, including its visitCost,
     * which setVisitContext leaves alone. Values are read through the other visit's getters, which
     * return its fields directly, so both visits then share the same topic list, triage list and
     * guest-email set.
     */
    public void copyFrom(VisitImpl visit) {
        this.firstAvailableVisit = visit.isFirstAvailableVisit();
        this.askMeEnabled = visit.isAskMeEnabled();
        this.paymentMethodRequired = visit.isPaymentMethodRequired();
        this.visitConsumer = visit.getVisitConsumer();
        this.invitedGuestEmails = visit.getInvitedGuestEmails();
        this.topics = visit.getTopics();
        this.otherTopic = visit.getOtherTopic();
        this.callbackNumber = visit.getCallbackNumber();
        this.shareHealthSummary = visit.isShareHealthSummary();
        this.triageQuestions = visit.getTriageQuestions();
        this.selectedTopic = visit.getSelectedTopic();
        this.firstAvailableSearchStartTime = visit.getFirstAvailableSearchStartTime();
        this.firstAvailableSearchEndTime = visit.getFirstAvailableSearchEndTime();
        this.visitCost = (VisitCostImpl) visit.getVisitCost();
        this.consumerFeedbackQuestion = (ConsumerFeedbackQuestionImpl) visit.getConsumerFeedbackQuestion();
    }

    public void setDeclineAndTransfer(VisitTransferImpl declineAndTransfer) {
        this.declineAndTransfer = declineAndTransfer;
    }

    /**
     * Accepts the interface type but casts to VisitCostImpl, so only that implementation or null
     * can be stored.
     */
    public void setVisitCost(CostEstimate visitCost) {
        this.visitCost = (VisitCostImpl) visitCost;
    }

    public void setEndReason(String endReason) {
        this.endReason = endReason;
    }

    public void setFirstAvailableSearchEndTime(Date firstAvailableSearchEndTime) {
        this.firstAvailableSearchEndTime = firstAvailableSearchEndTime;
    }

    public void setTopics(List<TopicImpl> topics) {
        this.topics = topics;
    }

    public void setHasMemberInitiatedIVR(boolean hasMemberInitiatedIVR) {
        this.hasMemberInitiatedIVR = hasMemberInitiatedIVR;
    }

    public Set<String> getInvitedGuestEmails() {
        return invitedGuestEmails;
    }

    public void setSuggestedTransfer(VisitTransferImpl suggestedTransfer) {
        this.suggestedTransfer = suggestedTransfer;
    }

    public void setSuggestedTransferType(String suggestedTransferType) {
        this.suggestedTransferType = suggestedTransferType;
    }

    public void setFirstAvailableSearchStartTime(Date firstAvailableSearchStartTime) {
        this.firstAvailableSearchStartTime = firstAvailableSearchStartTime;
    }

    public void setTriageQuestions(List<TriageQuestionImpl> triageQuestions) {
        this.triageQuestions = triageQuestions;
    }

    public void setAskMeEnabled(boolean askMeEnabled) {
        this.askMeEnabled = askMeEnabled;
    }

    public VisitExtension getLongExtensionEntity() {
        return longExtensionEntity;
    }

    public String getSelectedTopic() {
        return selectedTopic;
    }

    public String getOtherTopic() {
        return otherTopic;
    }

    public String getProviderConnectionType() {
        return providerConnectionType;
    }

    public Modality getModality() {
        return modality;
    }

    public ProviderImpl getProviderForManualTransfer() {
        return providerForManualTransfer;
    }

    /**
     * Returns whichever provider was set last: by deserialization, by setAssignedProvider or by
     * setSpeedPass.
     */
    @Override
    public ProviderDetails getAssignedProvider() {
        return assignedProvider;
    }

    public String getCallbackNumber() {
        return callbackNumber;
    }

    public ChatHistory getChatReport() {
        return chatReport;
    }

    /**
     * Returns the member deserialized from the response, not visitConsumer from the context and
     * not memberProxy.
     */
    @Override
    public ConsumerMember getConsumer() {
        return member;
    }

    public FeedbackQuestion getConsumerFeedbackQuestion() {
        return consumerFeedbackQuestion;
    }

    @Override
    public String getConsumerInitiatedIVRStatus() {
        return memberInitiatedIVRStatus;
    }

    @Override
    public VisitTransferImpl getDeclineAndTransfer() {
        return declineAndTransfer;
    }

    @Override
    public String getDisposition() {
        return disposition;
    }

    public String getEndReason() {
        return endReason;
    }

    public Date getFirstAvailableSearchEndTime() {
        return firstAvailableSearchEndTime;
    }

    public Date getFirstAvailableSearchStartTime() {
        return firstAvailableSearchStartTime;
    }

    public String getFormattedOverridePhoneNumber() {
        return formattedInitiatorEngagementOverridePhone;
    }

    @Override
    public boolean getHasConsumerInitiatedIVR() {
        return hasMemberInitiatedIVR;
    }

    @Override
    public int getIVRRetryCount() {
        return ivrRetryCount;
    }

    /**
     * Returns the unformatted override number; getOverridePhoneNumber returns the same field, and
     * getFormattedOverridePhoneNumber returns the formatted one.
     */
    @Override
    public String getInitiatorOverridePhoneNumber() {
        return initiatorEngagementOverridePhone;
    }

    public String getOverridePhoneNumber() {
        return initiatorEngagementOverridePhone;
    }

    public Integer getPatientsAheadOfYou() {
        return patientsAheadOfYou;
    }

    public String getSourceId() {
        return sourceId;
    }

    @Override
    public VisitTransferImpl getSuggestedTransfer() {
        return suggestedTransfer;
    }

    public List<TopicImpl> getTopics() {
        return topics;
    }

    public List<TriageQuestionImpl> getTriageQuestions() {
        return triageQuestions;
    }

    @Override
    public CostEstimate getVisitCost() {
        return visitCost;
    }

    /**
     * Returns the integrations map itself, retyped through raw Map; it is null when the response
     * had no integrations key.
     */
    public Map<String, Object> getVisitIntegrations() {
        return (Map<String, Object>) (Map) integrations;
    }

    /**
     * Example: a visit built from a speed pass with no selected provider has firstAvailableVisit
     * true and gives ASK_ME; one with a provider gives DIRECT.
     */
    public String getVisitType() {
        return isFirstAvailableVisit() ? "ASK_ME" : "DIRECT";
    }

    /**
     * True only when the response named a provider for manual transfer; suggestedTransfer and
     * declineAndTransfer are not consulted.
     */
    @Override
    public boolean hasVisitTransfer() {
        return providerForManualTransfer != null;
    }

    public ProviderImpl getSuggestedProviderForTransfer() {
        return suggestedProviderForTransfer;
    }

    public boolean isFirstAvailableVisit() {
        return firstAvailableVisit;
    }

    public String getSuggestedTransferType() {
        return suggestedTransferType;
    }

    public long getTimeRemaining() {
        return timeRemaining;
    }

    public long getTimeRemainingMilliseconds() {
        return timeRemainingMilliseconds;
    }

    public VisitConsumer getVisitConsumer() {
        return visitConsumer;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isHidePatientTimer() {
        return hidePatientTimer;
    }

    public boolean isAskMeEnabled() {
        return askMeEnabled;
    }

    public boolean isMultiwayVideoEnabled() {
        return multiwayVideoEnabled;
    }

    public boolean isPaidExtensionOffered() {
        return paidExtensionOffered;
    }

    /**
     * True if the context required a payment method or the cost estimate is not a zero-cost visit,
     * and visitCost is read only when paymentMethodRequired is false. Example:
     * paymentMethodRequired false with zeroCostVisit false gives true; false with true gives
     * false.
     */
    public boolean requiresPaymentMethod() {
        return paymentMethodRequired || !visitCost.isFree();
    }

    public boolean isPossibleFirstAvailableTransferAcceptedByMember() {
        return possibleFirstAvailableTransferAcceptedByMember;
    }

    public void setCallbackNumber(String callbackNumber) {
        this.callbackNumber = callbackNumber;
    }

    public void setOtherTopic(String otherTopic) {
        this.otherTopic = otherTopic;
    }

    public void setShareHealthSummary(boolean shareHealthSummary) {
        this.shareHealthSummary = shareHealthSummary;
    }

    public boolean isProviderConnected() {
        return providerConnected;
    }

    public boolean tytoLiveStreamingEnabled() {
        return tytoLiveStreamingEnabled;
    }

    public boolean isProviderForManualTransferEligibleForQuickTransfer() {
        return isProviderForManualTransferEligibleForQuickTransfer;
    }

    public boolean isPaymentMethodRequired() {
        return paymentMethodRequired;
    }

    public boolean isShareHealthSummary() {
        return shareHealthSummary;
    }

    public boolean isSuggestedProviderEligibleForQuickTransfer() {
        return isSuggestedProviderEligibleForQuickTransfer;
    }

    public boolean isSuggestedProviderForAskMeTransfer() {
        return suggestedProviderForAskMeTransfer;
    }
}

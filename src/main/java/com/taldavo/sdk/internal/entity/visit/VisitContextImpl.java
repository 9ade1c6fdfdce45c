/*
 * Collects what is needed to start a visit: settings the server sends as JSON (modality,
 * disclaimers, triage questions, practice, which intake questions to show) and choices the app
 * sets afterwards (topics, callback number, other topic, provider, consumer, guest emails).
 * getVisitRequest copies those values into a VisitRequest. Triage questions are built lazily from
 * the server's question text and cached, so answers live on the cached objects until
 * getTriageAnswers reads them. setOriginalVisit seeds the context from an existing VisitImpl, and
 * guest emails can be set only after setMultipleVideoParticipantsEnabled(true).
 */
package com.taldavo.sdk.internal.entity.visit;

import android.text.TextUtils;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;
import com.taldavo.sdk.internal.entity.Id;
import com.taldavo.sdk.internal.entity.VisitModalityImpl;
import com.taldavo.sdk.internal.entity.consumer.ConsumerDetailsOverrideImpl;
import com.taldavo.sdk.internal.entity.consumer.ConsumerInfoImpl;
import com.taldavo.sdk.internal.entity.legal.LegalTextImpl;
import com.taldavo.sdk.internal.entity.practice.PracticeInfoImpl;

import app.api.error.IllegalArgumentError;
import app.model.Modality;
import app.consumer.ConsumerMarker;
import app.consumer.ConsumerRecord;
import app.model.disclaimer.Disclaimer;
import app.model.scheduling.VisitOptions;
import app.visit.FeedbackQuestion;
import app.visit.IntakeForm;
import app.visit.QuestionAnswer;
import app.visit.SelectableItem;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class VisitContextImpl extends AbsSDKEntity implements IntakeForm {

    @SuppressWarnings("unused")
    public static final AbsParcelableEntity.ParcelableEntityCreator<VisitContextImpl> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(VisitContextImpl.class);
    /**
     * Also set by setModality, which casts, so a Modality that is not a VisitModalityImpl fails
     * there with ClassCastException.
     */
    @Expose
    @SerializedName("modality")
    public VisitModalityImpl modality;
    /**
     * May be absent from the JSON; getAvailableModalities then creates and keeps an empty set, and
     * setOriginalVisit replaces it with a set of just the copied modality.
     */
    @Expose
    @SerializedName("availableModalities")
    public Set<VisitModalityImpl> availableModalities;
    /**
     * Question text from the server, in order; read only once, when getTriageQuestions first
     * builds triageQuestions.
     */
    @Expose
    @SerializedName("triageQuestionList")
    public List<String> triageQuestionList;
    /**
     * Cache of question objects that carry the answers; once non-null, triageQuestionList is no
     * longer consulted, and setOriginalVisit may fill it directly from another visit.
     */
    public List<TriageQuestionImpl> triageQuestions;
    @Expose
    @SerializedName("intakeId")
    private Id intakeId;
    @Expose
    @SerializedName("disclaimers")
    public List<LegalTextImpl> disclaimers;
    @Expose
    @SerializedName("practice")
    private PracticeInfoImpl practice;
    @Expose
    @SerializedName("requireResidencyCheck")
    private boolean requireResidencyCheck;
    @Expose
    @SerializedName("hasHealthHistory")
    private boolean hasHealthHistory;
    @Expose
    @SerializedName("showVitalsQuestion")
    private boolean showVitalsQuestion;
    @Expose
    @SerializedName("showMedicationsQuestion")
    private boolean showMedicationsQuestion;
    @Expose
    @SerializedName("showAllergiesQuestion")
    private boolean showAllergiesQuestion;
    @Expose
    @SerializedName("showConditionsQuestion")
    private boolean showConditionsQuestion;
    @Expose
    @SerializedName("showTriageQuestions")
    private boolean showTriageQuestions;
    @Expose
    @SerializedName("canPrescribe")
    private boolean canPrescribe;
    @Expose
    @SerializedName("requireAddress")
    private boolean requireAddress;
    @Expose
    @SerializedName("onDemandSpecialtyId")
    private String onDemandSpecialtyId;
    @Expose
    @SerializedName("engagementId")
    private String engagementId;
    @Expose
    @SerializedName("providerId")
    private String providerId;
    /**
     * The fields from here through visitSourceId have no JSON annotations and are set in this
     * class only through setters or setOriginalVisit.
     */
    private String providerName;
    private VisitConsumer consumer;
    private Date providerAssignedDate;
    private boolean onDemand;
    private boolean hasOnDemandSpecialtyRequested;
    private Date matchmakingStartTime;
    private Date firstAvailableSearchStartTime;
    private Date firstAvailableSearchEndTime;
    private String proposedCouponCode;
    private Set<String> guestInvitationEmails;
    private Id transferFromEngagementId;
    private ConsumerDetailsOverrideImpl consumerOverrideDetails;
    private String visitSourceId;
    /**
     * The JSON key carries an is prefix; setIsQuickConnect overwrites the server value, and
     * getVisitRequest passes it on.
     */
    @Expose
    @SerializedName("isQuickConnect")
    private boolean quickConnect;
    private boolean quickTransfer;
    /**
     * Starts as an empty list so getSelectedTopics can loop before any topics arrive;
     * setOriginalVisit replaces it with the visit's topics, and if those are null the loop throws
     * NullPointerException.
     */
    @Expose
    @SerializedName("topics")
    public List<TopicImpl> topics = new ArrayList<>();
    public boolean shareHealthSummary;
    public String otherTopic;
    private String suggestedTransferType;
    @Expose
    @SerializedName("member")
    public ConsumerInfoImpl member;
    @Expose
    @SerializedName("callback")
    public String callback;
    @Expose
    @SerializedName("consumerFeedbackQuestion")
    private ConsumerFeedbackQuestionImpl consumerFeedbackQuestion;

    /**
     * Gates setGuestInvitationEmails; it starts false, so
     * setMultipleVideoParticipantsEnabled(true) must be called first.
     */
    private boolean multiwayVideoEnabled = false;
    private boolean firstAvailableVisit = false;
    private boolean askMeEnabled = false;
    /**
     * Milliseconds since the epoch at construction, fixed for the object's life; getVisitId
     * returns it, so two contexts built in the same millisecond report the same value.
     */
    private final long creationTime = new Date().getTime();

    public void setIsQuickConnect(boolean quickConnect) {
        this.quickConnect = quickConnect;
    }

    public void setVisitSourceId(String visitSourceId) {
        this.visitSourceId = visitSourceId;
    }

    @Override
    public void setCallbackNumber(String callbackNumber) {
        this.callback = callbackNumber;
    }

    @Override
    public void setOtherTopic(String otherTopic) {
        this.otherTopic = otherTopic;
    }

    @Override
    public void setShareHealthSummary(boolean shareHealthSummary) {
        this.shareHealthSummary = shareHealthSummary;
    }

    @Override
    public void setModality(Modality modality) {
        // Casts to the concrete type, so another Modality implementation throws
        // ClassCastException; null passes through and makes getVisitRequest send a null modality.
        this.modality = (VisitModalityImpl) modality;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public void setVisitConsumer(VisitConsumer consumer) {
        this.consumer = consumer;
    }

    /**
     * Records when matchmaking found the provider for this context.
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
     * Records whether the context was requested for an on-demand specialty.
     */
    public void setHasOnDemandSpecialty(boolean hasOnDemandSpecialty) {
        this.hasOnDemandSpecialtyRequested = hasOnDemandSpecialty;
    }

    /**
     * Records when matchmaking started for this context.
     */
    public void setMatchmakingStartTime(Date matchmakingStartTime) {
        this.matchmakingStartTime = matchmakingStartTime;
    }

    private List<SelectableItem> getSelectedTopics() {
        // Builds a new list on each call and keeps the topics' order; topics A, B, C with only B
        // and C selected give [B, C].
        List<SelectableItem> selectedTopics = new ArrayList<>();
        for (SelectableItem topic : topics) {
            if (topic.isSelected()) {
                selectedTopics.add(topic);
            }
        }
        return selectedTopics;
    }

    public String getEngagementId() {
        return this.engagementId;
    }

    public void setOriginalVisitId(Id transferFromEngagementId) {
        this.transferFromEngagementId = transferFromEngagementId;
    }

    public void setConsumerOverrideDetails(ConsumerMarker consumerOverrideDetails) {
        // A null argument is stored as null; any type other than ConsumerDetailsOverrideImpl
        // throws ClassCastException.
        this.consumerOverrideDetails = (ConsumerDetailsOverrideImpl) consumerOverrideDetails;
    }

    @Override
    public void setGuestInvitationEmails(Set<String> guestInvitationEmails) {
        // The check runs before the assignment, so on failure the previous emails stay in place;
        // setOriginalVisit assigns this field directly and skips the check.
        if (!multiwayVideoEnabled) {
            // rethrow never returns; the outer throw only tells the compiler that this path ends
            // here.
            throw rethrow(new IllegalArgumentError("multiple video participants feature not enabled"));
        }
        this.guestInvitationEmails = guestInvitationEmails;
    }

    /**
     * Copies state from an existing visit, which must not be null; fields it doesn't touch, such
     * as providerId, engagementId, intakeId, practice, disclaimers and member, keep their current
     * values.
     */
    public void setOriginalVisit(VisitImpl visit) {
        this.firstAvailableVisit = visit.isFirstAvailableVisit();
        // isPaymentMethodRequired returns requireResidencyCheck, so the visit's payment flag reads
        // back unchanged through this context.
        this.requireResidencyCheck = visit.isPaymentMethodRequired();
        this.consumer = visit.getVisitConsumer();
        this.guestInvitationEmails = visit.getInvitedGuestEmails();
        this.topics = visit.getTopics();
        this.otherTopic = visit.getOtherTopic();
        this.callback = visit.getCallbackNumber();
        this.shareHealthSummary = visit.isShareHealthSummary();
        // Setting the cache directly means getTriageQuestions returns these questions and never
        // rebuilds from triageQuestionList.
        this.triageQuestions = visit.getTriageQuestions();
        this.onDemandSpecialtyId = visit.getSelectedTopic();
        this.firstAvailableSearchStartTime = visit.getFirstAvailableSearchStartTime();
        this.firstAvailableSearchEndTime = visit.getFirstAvailableSearchEndTime();
        this.suggestedTransferType = visit.getSuggestedTransferType();
        this.modality = visit.modality;
        // A feedback question of any type other than ConsumerFeedbackQuestionImpl throws
        // ClassCastException here, after the earlier fields have already been copied.
        this.consumerFeedbackQuestion = (ConsumerFeedbackQuestionImpl) visit.getConsumerFeedbackQuestion();
        // Replaces any server-sent set with one holding only the copied modality; a null modality
        // gives a set containing null.
        this.availableModalities = new HashSet<>();
        this.availableModalities.add(this.modality);
    }

    public void setProposedCouponCode(String couponCode) {
        this.proposedCouponCode = couponCode;
    }

    public void setFirstAvailableSearchEndTime(Date firstAvailableSearchEndTime) {
        this.firstAvailableSearchEndTime = firstAvailableSearchEndTime;
    }

    public void setFirstAvailableVisit(boolean firstAvailableVisit) {
        this.firstAvailableVisit = firstAvailableVisit;
    }

    public Set<String> getInvitedGuestEmails() {
        // Null until emails are set or copied from a visit.
        return guestInvitationEmails;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public void setFirstAvailableSearchStartTime(Date firstAvailableSearchStartTime) {
        this.firstAvailableSearchStartTime = firstAvailableSearchStartTime;
    }

    public void setAskMeEnabled(boolean askMeEnabled) {
        this.askMeEnabled = askMeEnabled;
    }

    public Id getIntakeId() {
        return this.intakeId;
    }

    public void setQuickTransfer(boolean quickTransfer) {
        this.quickTransfer = quickTransfer;
    }

    public String getOnDemandSpecialtyId() {
        return onDemandSpecialtyId;
    }

    public void setMultipleVideoParticipantsEnabled(boolean multiwayVideoEnabled) {
        this.multiwayVideoEnabled = multiwayVideoEnabled;
    }

    public String getOtherTopic() {
        return otherTopic;
    }

    public String getSuggestedTransferType() {
        return suggestedTransferType;
    }

    /**
     * Returns the construction timestamp, not an id from the server.
     */
    public long getVisitId() {
        return this.creationTime;
    }

    public Set<Modality> getAvailableModalities() {
        // Stores the new empty set, so later calls return the same set and additions made through
        // it persist.
        if (this.availableModalities == null) {
            this.availableModalities = new HashSet<>();
        }
        // Cast through the raw Set without copying, so the caller holds the field's own set.
        return (Set<Modality>) (Set) this.availableModalities;
    }

    public String getCallbackNumber() {
        return callback;
    }

    public FeedbackQuestion getConsumerFeedbackQuestion() {
        return this.consumerFeedbackQuestion;
    }

    public ConsumerRecord getConsumerInfo() {
        return member;
    }

    public Date getFirstAvailableSearchEndTime() {
        return this.firstAvailableSearchEndTime;
    }

    public Date getFirstAvailableSearchStartTime() {
        return this.firstAvailableSearchStartTime;
    }

    @Override
    public List<Disclaimer> getLegalTexts() {
        // Returns the disclaimers list itself, or null if the JSON had none; getVisitRequest
        // passes it on as the disclaimer ids.
        return (List<Disclaimer>) (List) disclaimers;
    }

    public Modality getModality() {
        return modality;
    }

    @Override
    public VisitOptions getPractice() {
        return practice;
    }

    @Override
    public String getProposedCouponCode() {
        return this.proposedCouponCode;
    }

    public String getProviderId() {
        return providerId;
    }

    public String getProviderName() {
        return this.providerName;
    }

    public List<SelectableItem> getTopics() {
        return (List<SelectableItem>) (List) topics;
    }

    @Override
    public List<QuestionAnswer> getTriageQuestions() {
        // No server list and no copied questions gives a fresh empty list each call. Nothing is
        // cached, so answers set on it are not kept.
        if (triageQuestionList == null && triageQuestions == null) {
            return new ArrayList<>();
        }
        // Built once, in list order, with every answer starting as ""; caching keeps answers set
        // through setAnswer. ["Fever?", "Cough?"] gives two questions whose answers stay "" until
        // set.
        if (triageQuestions == null) {
            triageQuestions = new ArrayList<>();
            for (String questionText : triageQuestionList) {
                TriageQuestionImpl triageQuestion = new TriageQuestionImpl();
                triageQuestion.setQuestion(questionText);
                triageQuestions.add(triageQuestion);
            }
        }
        return (List<QuestionAnswer>) (List) triageQuestions;
    }

    public Id getTransferFromEngagementId() {
        return this.transferFromEngagementId;
    }

    @Override
    public boolean hasAppointment() {
        // True only for a non-null, non-empty engagement id; both null and "" count as no
        // appointment.
        return !TextUtils.isEmpty(engagementId);
    }

    /**
     * Uses the same null-or-empty test as hasAppointment and hasProvider, here on the specialty
     * id.
     */
    public boolean hasOnDemandSpecialty() {
        return !TextUtils.isEmpty(onDemandSpecialtyId);
    }

    public boolean hasProvider() {
        return !TextUtils.isEmpty(providerId);
    }

    public List<String> getTriageAnswers() {
        List<String> answers = new ArrayList<>();
        // Reads the cache directly instead of calling getTriageQuestions, so if that was never
        // called the result is empty even when the server sent questions.
        List<TriageQuestionImpl> questions = triageQuestions;
        if (questions != null) {
            // One entry per question, in order, with "" for unanswered ones; answering only the
            // first of two gives ["yes", ""].
            for (QuestionAnswer question : questions) {
                answers.add(((TriageQuestionImpl) question).getAnswer());
            }
        }
        return answers;
    }

    public boolean isCanPrescribe() {
        return canPrescribe;
    }

    public boolean isFirstAvailableVisit() {
        return firstAvailableVisit;
    }

    public boolean isHasHealthHistory() {
        return hasHealthHistory;
    }

    public boolean isRequireAddress() {
        return requireAddress;
    }

    public VisitConsumer getVisitConsumer() {
        return this.consumer;
    }

    public VisitRequest getVisitRequest() {
        // Triage answers come from the cached questions, so getTriageQuestions must be called and
        // its questions answered before this, or an empty answer list is sent.
        VisitRequest visitRequest = new VisitRequest();

        visitRequest.setShareHealthSummary(shareHealthSummary);
        visitRequest.setOtherTopic(otherTopic);
        // Only topics whose isSelected() is true are passed.
        visitRequest.setTopicIds(getSelectedTopics());
        visitRequest.setCallbackNumber(callback);
        visitRequest.setTriageIntakeAnswerList(getTriageAnswers());
        visitRequest.setMember(getConsumerInfo());
        visitRequest.setProviderId(getProviderId());
        visitRequest.setEngagementId(getEngagementId());
        visitRequest.setTriageIntakeId(getIntakeId());
        visitRequest.setDisclaimerIds(getLegalTexts());
        visitRequest.setTransferFromEngagementId(getTransferFromEngagementId());
        visitRequest.setOnDemandSpecialtyId(getOnDemandSpecialtyId());
        visitRequest.setConsumerOverrideDetails(consumerOverrideDetails);
        visitRequest.setVisitSourceId(visitSourceId);
        visitRequest.setIsQuickConnect(quickConnect);
        // A null modality sends null instead of throwing.
        visitRequest.setModality(this.modality != null ? modality.getModalityType() : null);
        visitRequest.setIsQuickTransfer(this.quickTransfer);

        return visitRequest;
    }

    public boolean isAskMeEnabled() {
        return askMeEnabled;
    }

    /**
     * Reports requireResidencyCheck, the flag setOriginalVisit fills from the visit's
     * isPaymentMethodRequired.
     */
    public boolean isPaymentMethodRequired() {
        return requireResidencyCheck;
    }

    public boolean isShareHealthSummary() {
        return shareHealthSummary;
    }

    @Override
    public boolean showAllergiesQuestion() {
        return showAllergiesQuestion;
    }

    @Override
    public boolean showConditionsQuestion() {
        return showConditionsQuestion;
    }

    @Override
    public boolean showMedicationsQuestion() {
        return showMedicationsQuestion;
    }

    @Override
    public boolean showTriageQuestions() {
        return showTriageQuestions;
    }

    @Override
    public boolean showVitalsQuestion() {
        return showVitalsQuestion;
    }

    // Throws the given exception without it having to be declared
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at run time; at the call site T is
        // inferred as RuntimeException, which lets a checked Throwable leave without a throws
        // clause. The declared return value is never produced.
        throw (T) thrown;
    }

}

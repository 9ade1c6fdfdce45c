/*
 * Gathers a finished visit's details as mapped from JSON by Gson and exposes them through
 * VisitFeedback. Most getters return a stored Impl field under its interface type. The exception
 * is getTriageQuestions, which builds a new list on each call by pairing two parallel string lists
 * by position. It logs a warning when their lengths differ instead of failing.
 */
package com.taldavo.sdk.internal.entity.visit;

import com.taldavo.sdk.internal.entity.AbsSDKEntity;
import com.taldavo.sdk.internal.entity.AddressImpl;
import com.taldavo.sdk.internal.entity.Id;
import com.taldavo.sdk.internal.entity.StateImpl;
import com.taldavo.sdk.internal.entity.VisitModalityImpl;
import com.taldavo.sdk.internal.entity.consumer.ConsumerImpl;
import com.taldavo.sdk.internal.entity.consumer.ConsumerInfoImpl;
import com.taldavo.sdk.internal.entity.pharmacy.PharmacyImpl;
import com.taldavo.sdk.internal.entity.provider.ProviderInfoImpl;
import com.taldavo.sdk.internal.util.SdkLogger;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import app.model.Address;
import app.model.Modality;
import app.model.State;
import app.consumer.ConsumerMember;
import app.consumer.ConsumerRecord;
import app.model.location.ProviderLocation;
import app.model.provider.Provider;
import app.visit.CostEstimate;
import app.visit.FeedbackQuestion;
import app.visit.QuestionAnswer;
import app.visit.VisitFeedback;
import app.visit.VisitInfo;
import app.visit.VisitPlaceholder;
import app.visit.VisitTiming;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class VisitSummaryImpl extends AbsSDKEntity implements VisitFeedback {

    /**
     * Log tag is taken from the interface name rather than from this class.
     */
    public static final String TAG =  VisitFeedback.class.getName();
    public static final ParcelableEntityCreator<VisitSummaryImpl> CREATOR = new ParcelableEntityCreator<>(VisitSummaryImpl.class);

    @SerializedName("formularyRestriction")
    @Expose
    private StateFormularyRestrictionImpl formularyRestriction;

    @SerializedName("providerEntries")
    @Expose
    private ProviderEntriesImpl providerEntries;

    @SerializedName("cost")
    @Expose
    private VisitCostImpl cost;

    @SerializedName("pharmacy")
    @Expose
    private PharmacyImpl pharmacy;

    @SerializedName("shippingAddress")
    @Expose
    private AddressImpl shippingAddress;

    @SerializedName("engagementId")
    @Expose
    private Id engagementId;

    @SerializedName("assignedProvider")
    @Expose
    private ProviderInfoImpl assignedProvider;

    @SerializedName("providerProxy")
    @Expose
    private ProviderInfoImpl providerProxy;

    @SerializedName("member")
    @Expose
    private ConsumerImpl member;

    @SerializedName("memberProxy")
    @Expose
    private ConsumerInfoImpl memberProxy;

    @SerializedName("memberLocation")
    @Expose
    private StateImpl memberLocation;

    @SerializedName("practiceName")
    @Expose
    private String practiceName;

    @SerializedName("consumerFeedbackQuestion")
    @Expose
    private ConsumerFeedbackQuestionImpl consumerFeedbackQuestion;

    /**
     * Public and parallel with triageAnswers: entry i here goes with entry i there. Only
     * getTriageQuestions combines them.
     */
    @SerializedName("triageQuestions")
    @Expose
    public List<String> triageQuestions;

    @SerializedName("triageAnswers")
    @Expose
    public List<String> triageAnswers;

    @SerializedName("videoInviteEmails")
    @Expose
    private Set<String> videoInviteEmails;

    @SerializedName("multiwayVideoEnabled")
    @Expose
    private boolean multiwayVideoEnabled;

    @SerializedName("schedule")
    @Expose
    private VisitScheduleImpl schedule;

    @SerializedName("hipaaNoticeText")
    @Expose
    private String hipaaNoticeText;

    @SerializedName("additionalHipaaNoticeText")
    @Expose
    private String additionalHipaaNoticeText;

    @SerializedName("endReason")
    @Expose
    private String endReason;

    @SerializedName("disposition")
    @Expose
    private String disposition;

    /**
     * Public like the triage lists, so callers can replace it directly as well as read it through
     * getModality.
     */
    @SerializedName("modality")
    @Expose
    public VisitModalityImpl modality;

    /**
     * Returned under the VisitInfo type; callers see only that interface's view of the
     * restriction.
     */
    public VisitInfo getFormularyRestriction() {
        return formularyRestriction;
    }

    public VisitPlaceholder getProviderEntries() {
        return providerEntries;
    }

    public CostEstimate getVisitCost() {
        return cost;
    }

    public ProviderLocation getPharmacy() {
        return pharmacy;
    }

    public Address getShippingAddress() {
        return shippingAddress;
    }

    public Id getEngagementId() {
        return engagementId;
    }

    @Override
    public Provider getAssignedProviderInfo() {
        return assignedProvider;
    }

    public Provider getProviderProxy() {
        return providerProxy;
    }

    public ConsumerMember getConsumer() {
        return member;
    }

    public ConsumerRecord getConsumerProxy() {
        return memberProxy;
    }

    public State getConsumerLocation() {
        return memberLocation;
    }

    public String getPracticeName() {
        return practiceName;
    }

    /**
     * Returns the stored set itself, so changes made by a caller show up in this entity.
     */
    public Set<String> getInviteEmails() {
        return videoInviteEmails;
    }

    public VisitTiming getSchedule() {
        return schedule;
    }

    public String getHipaaNoticeText() {
        return hipaaNoticeText;
    }

    public String getAdditionalHipaaNoticeText() {
        return additionalHipaaNoticeText;
    }

    public String getEndReason() {
        return endReason;
    }

    public String getDisposition() {
        return disposition;
    }

    public List<QuestionAnswer> getTriageQuestions() {
        // Stays null when either list is null, so callers must tell "no data" (null) apart from
        // "no questions" (empty list).
        List<QuestionAnswer> questionAnswers = null;
        if (triageQuestions != null && triageAnswers != null) {
            questionAnswers = new ArrayList<>();
            // A length mismatch is only logged; pairing still goes ahead, and extra answers beyond
            // the last question are dropped.
            if (triageQuestions.size() != triageAnswers.size()) {
                SdkLogger.warn(TAG, "Triage questions not equal to triage answers.");
            }
            // Position counter that pairs each question with the answer at the same index. For
            // example, questions [A, B, C] and answers [x, y] give A→x, B→y, C→"".
            int idx = 0;
            for (String triageQuestion : triageQuestions) {
                TriageQuestionImpl question = new TriageQuestionImpl();
                question.setQuestion(triageQuestion);
                // Each question is paired with the answer at the same position, so a repeated
                // question keeps its own answer.
                // questions without a matching answer get an empty one
                if (idx < triageAnswers.size()) {
                    question.setAnswer(triageAnswers.get(idx));
                } else {
                    question.setAnswer("");
                }
                questionAnswers.add(question);
                idx++;
            }
        }
        // A fresh list of new TriageQuestionImpl objects on each call; editing it does not change
        // the stored strings.
        return questionAnswers;
    }

    @Override
    public FeedbackQuestion getConsumerFeedbackQuestion() {
        return consumerFeedbackQuestion;
    }

    public Modality getModality() {
        return modality;
    }
}

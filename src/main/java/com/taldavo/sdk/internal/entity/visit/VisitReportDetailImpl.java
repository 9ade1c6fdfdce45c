/*
 * Extends the visit summary with report details: where the visit was transferred from, how it was
 * paid, what the consumer rated, the chat transcript and the intake. Each getter returns its field
 * as deserialized, some under interface types such as VisitToken and ChatHistory.
 * getConsumerSummaryTopics is the only one that retypes a list.
 */
package com.taldavo.sdk.internal.entity.visit;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AddressImpl;
import com.taldavo.sdk.internal.entity.provider.ProviderTypeImpl;

import app.visit.ChatHistory;
import app.visit.SelectableItem;
import app.visit.VisitPayment;
import app.visit.VisitToken;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VisitReportDetailImpl extends VisitSummaryImpl implements VisitPayment {
    public static final AbsParcelableEntity.ParcelableEntityCreator<VisitReportDetailImpl> CREATOR =
            new AbsParcelableEntity.ParcelableEntityCreator<>(VisitReportDetailImpl.class);
    @Expose
    @SerializedName("transferredFromProviderName")
    private String transferredFromProviderName;
    @Expose
    @SerializedName("transferredFromSpecialty")
    private ProviderTypeImpl transferredFromSpecialty;
    @Expose
    @SerializedName("transferNote")
    private String transferNote;
    @Expose
    @SerializedName("memberBillingAddress")
    private AddressImpl memberBillingAddress;
    @Expose
    @SerializedName("paymentType")
    private String paymentType;
    /**
     * A missing key leaves this at 0.0, so zero alone does not show that a payment was recorded.
     */
    @Expose
    @SerializedName("paymentAmount")
    private double paymentAmount;
    /**
     * Coupon recorded on the report, held apart from VisitCostImpl's couponCode.
     */
    @Expose
    @SerializedName("couponCode")
    private String couponCode;
    @Expose
    @SerializedName("memberSummaryTopics")
    private List<TopicImpl> memberSummaryTopics;
    /**
     * Both ratings are boxed so an absent rating stays null instead of reading as 0.
     */
    @Expose
    @SerializedName("visitRating")
    private Integer visitRating;
    @Expose
    @SerializedName("providerRating")
    private Integer providerRating;
    @Expose
    @SerializedName("chatReport")
    private ChatReportImpl chatReport;
    @Expose
    @SerializedName("intake")
    private IntakeImpl intake;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("acceptedDisclaimers")
    private List<String> acceptedDisclaimers;

    public List<String> getAcceptedDisclaimers() {
        return acceptedDisclaimers;
    }

    public ChatHistory getChatReport() {
        return chatReport;
    }

    /**
     * Exposes memberBillingAddress under the consumer name that VisitPayment uses.
     */
    @Override
    public AddressImpl getConsumerBillingAddress() {
        return memberBillingAddress;
    }

    /**
     * The double cast through raw List views the same TopicImpl list as SelectableItem without
     * copying or checking elements; it returns null when the key was absent.
     */
    public List<SelectableItem> getConsumerSummaryTopics() {
        return (List<SelectableItem>) (List) memberSummaryTopics;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public VisitToken getIntake() {
        return intake;
    }

    @Override
    public double getPaymentAmount() {
        return paymentAmount;
    }

    @Override
    public String getPaymentType() {
        return paymentType;
    }

    public Integer getProviderRating() {
        return providerRating;
    }

    public String getTitle() {
        return title;
    }

    public String getTransferNote() {
        return transferNote;
    }

    public String getTransferredFromProviderName() {
        return transferredFromProviderName;
    }

    public ProviderTypeImpl getTransferredFromSpecialty() {
        return transferredFromSpecialty;
    }

    public Integer getVisitRating() {
        return visitRating;
    }
}

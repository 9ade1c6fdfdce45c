/*
 * Holds a visit's cost estimate as Gson fills it from the keys named in each @SerializedName, and
 * exposes it through CostEstimate plus extra getters. Most getters return a field unchanged. The
 * eligibility getters instead reduce the raw eligibility error to one of three codes, and can wrap
 * that code and its suggestion into an SDKErrorImpl. VisitImpl holds one of these as its visitCost
 * and reads isFree to decide whether a payment method is needed.
 */
package com.taldavo.sdk.internal.entity.visit;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;
import com.taldavo.sdk.internal.entity.SDKErrorImpl;
import com.taldavo.sdk.internal.entity.SDKResponseSuggestionImpl;

import app.model.ErrorResponse;
import app.model.Suggestion;
import app.visit.CostEstimate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Default implementation of {@link CostEstimate}.
 *
 */
public class VisitCostImpl extends AbsSDKEntity implements CostEstimate {
    /**
     * Android finds parcelable creators through a static field named CREATOR; this one is built
     * from the class object and shared by all instances.
     */
    public static final AbsParcelableEntity.ParcelableEntityCreator<VisitCostImpl> CREATOR =
            new AbsParcelableEntity.ParcelableEntityCreator<>(VisitCostImpl.class);
    @Expose
    @SerializedName("totalCostWaived")
    private boolean totalCostWaived;
    /**
     * Served under the key expectedMemberCopayCost but handed out by getExpectedConsumerCopayCost.
     */
    @Expose
    @SerializedName("expectedMemberCopayCost")
    private double expectedMemberCopayCost;
    @Expose
    @SerializedName("extensionCost")
    private double extensionCost;
    @Expose
    @SerializedName("couponCode")
    private String couponCode;
    @Expose
    @SerializedName("proposedCouponCode")
    private String proposedCouponCode;
    @Expose
    @SerializedName("eligibilityRequestStatus")
    private String eligibilityRequestStatus;
    /**
     * Raw error code from the response; callers see it only after getEligibilityRequestError has
     * mapped it.
     */
    @Expose
    @SerializedName(value = "eligibilityRequestError")
    private String eligibilityRequestError;
    @Expose
    @SerializedName("eligibilityExceptionReason")
    private String eligibilityExceptionReason;
    @Expose
    @SerializedName("eligibilityRequestErrorSuggestion")
    private SDKResponseSuggestionImpl eligibilityRequestErrorSuggestion;
    @Expose
    @SerializedName("costCalculationStatus")
    private String costCalculationStatus;
    @Expose
    @SerializedName("deferredBillingInEffect")
    private boolean deferredBillingInEffect;
    @Expose
    @SerializedName("deferredBillingText")
    private String deferredBillingText;
    @Expose
    @SerializedName("deferredBillingWrapUpText")
    private String deferredBillingWrapUpText;
    /**
     * Read by isFree, which VisitImpl.requiresPaymentMethod consults; totalCostWaived is a
     * separate flag and is not part of that check.
     */
    @Expose
    @SerializedName("zeroCostVisit")
    private boolean zeroCostVisit;
    @Expose
    @SerializedName("hasCostChangedWithVisitTransfer")
    private boolean hasCostChangedWithVisitTransfer;
    @Expose
    @SerializedName("canApplyCouponCode")
    private boolean canApplyCouponCode;
    @Expose
    @SerializedName("paymentMessage")
    private String paymentMessage;

    @Override
    public double getExpectedConsumerCopayCost() {
        return expectedMemberCopayCost;
    }

    /**
     * Returns null when no raw eligibility error was received. Otherwise it builds a new
     * SDKErrorImpl on each call, whose reason is the mapped code and whose suggestion is the raw
     * suggestion field, which may itself be null.
     */
    public ErrorResponse getEligibilityError() {
        ErrorResponse e = null;
        // This local shadows the field and holds the mapped code, not the raw one.
        final String eligibilityRequestError = getEligibilityRequestError();
        if (eligibilityRequestError != null) {
            e = new SDKErrorImpl();
            ((SDKErrorImpl) e).setSDKErrorReason(eligibilityRequestError);
            ((SDKErrorImpl) e).setSDKResponseSuggestion(eligibilityRequestErrorSuggestion);
        }
        return e;
    }

    /**
     * Maps the raw error onto a smaller set of codes. Example:
     * INACCURATE_DEPENDENT_SUBSCRIBER_INFO becomes VALIDATION_BAD_ELIG_INFO, CONNECTION_TIMEOUT
     * stays CONNECTION_TIMEOUT, and any other non-null code becomes VALIDATION_ELIG_EXCEPTION; a
     * null field gives null.
     */
    public String getEligibilityRequestError() {
        String error = null;
        if (eligibilityRequestError != null) {
            if ("INACCURATE_PRIMARY_SUBSCRIBER_INFO".equals(eligibilityRequestError) ||
                "INACCURATE_DEPENDENT_SUBSCRIBER_INFO".equals(eligibilityRequestError)) {
                error = "VALIDATION_BAD_ELIG_INFO";
            } else {
                if ("CONNECTION_TIMEOUT".equals(eligibilityRequestError)) {
                    error = "CONNECTION_TIMEOUT";
                } else {
                    error = "VALIDATION_ELIG_EXCEPTION";
                }
            }
        }
        return error;
    }

    /**
     * Reports zeroCostVisit only; totalCostWaived and the cost amounts are not consulted.
     */
    public boolean isFree() {
        return zeroCostVisit;
    }

    public String getEligibilityExceptionReason() {
        return eligibilityExceptionReason;
    }

    public String getEligibilityRequestStatus() {
        return eligibilityRequestStatus;
    }

    public Suggestion getEligibilityRequestErrorSuggestion() {
        return eligibilityRequestErrorSuggestion;
    }

    @Override
    public String getCouponCode() {
        return couponCode;
    }

    @Override
    public String getProposedCouponCode() {
        return proposedCouponCode;
    }

    public String getCalculationStatus() {
        return costCalculationStatus;
    }

    public double getExtensionCost() {
        return extensionCost;
    }

    @Override
    public boolean isDeferredBillingInEffect() {
        return deferredBillingInEffect;
    }

    public String getDeferredBillingText() {
        return deferredBillingText;
    }

    public String getDeferredBillingWrapUpText() {
        return deferredBillingWrapUpText;
    }

    @Override
    public boolean hasCostChangedWithVisitTransfer() {
        return hasCostChangedWithVisitTransfer;
    }

    @Override
    public boolean canApplyCouponCode() {
        return canApplyCouponCode;
    }

    public String getPaymentMessage() {
        return paymentMessage;
    }
}

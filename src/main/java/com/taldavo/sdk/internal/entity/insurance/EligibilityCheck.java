/*
 * Holds the result of an insurance eligibility check read from JSON. It carries a request id, a
 * completion flag, error text and an optional `SDKResponseSuggestionImpl` that goes with the
 * error. The getters only read these values, and none of them changes state.
 */
package com.taldavo.sdk.internal.entity.insurance;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;
import com.taldavo.sdk.internal.entity.SDKResponseSuggestionImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EligibilityCheck extends AbsSDKEntity {
    public static final AbsParcelableEntity.ParcelableEntityCreator<EligibilityCheck> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(EligibilityCheck.class);

    @SerializedName("eligibilityRequestId")
    @Expose
    private String eligibilityRequestId;

    @SerializedName("eligibilityCheckCompleted")
    @Expose
    private boolean eligibilityCheckCompleted;

    @SerializedName("eligibilityError")
    @Expose
    private String eligibilityError;

    @SerializedName("eligibilityErrorSuggestion")
    @Expose
    private SDKResponseSuggestionImpl eligibilityErrorSuggestion;

    public SDKResponseSuggestionImpl getEligibilityErrorSuggestion() {
        return eligibilityErrorSuggestion;
    }

    /**
     * False when the JSON says false or leaves the key out, because a missing primitive keeps its
     * default value.
     */
    public boolean isEligibilityCheckCompleted() {
        return eligibilityCheckCompleted;
    }

    /**
     * Null when the JSON has no "eligibilityError" key.
     */
    public String getEligibilityError() {
        return eligibilityError;
    }
}

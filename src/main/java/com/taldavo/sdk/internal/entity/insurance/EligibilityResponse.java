/*
 * Holds the eligibility part of a subscription, read into `SubscriptionImpl.eligibilityResponse`.
 * It carries a request id, a flag for whether a check is required, and an `ApiMarker` error. Of
 * these, only the request id has a getter.
 */
package com.taldavo.sdk.internal.entity.insurance;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.model.ApiMarker;

public class EligibilityResponse extends AbsSDKEntity {
    public static final AbsParcelableEntity.ParcelableEntityCreator<EligibilityResponse> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(EligibilityResponse.class);

    @SerializedName("eligibilityRequestId")
    @Expose
    private String eligibilityRequestId;

    @SerializedName("eligibilityCheckRequired")
    @Expose
    private boolean eligibilityCheckRequired;

    @SerializedName("eligibilityError")
    @Expose
    private ApiMarker eligibilityError;

    /**
     * This uses the same JSON key as the request id in `EligibilityCheck`.
     */
    public String getEligibilityRequestId() {
        return eligibilityRequestId;
    }

}

package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.insurance.EligibilityCheck;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reads the "eligibilityCheck" object; getEntity returns null when it is absent.
 */
public class EligibilityCheckWrapper extends LinkedWrapper<EligibilityCheck> {

    @SerializedName("eligibilityCheck")
    @Expose
    private EligibilityCheck eligibilityCheck;

    @Override
    public EligibilityCheck getEntity() {
        return eligibilityCheck;
    }
}

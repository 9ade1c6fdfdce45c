package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.legal.LegalTextBody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reads the "legalTextBody" object; getEntity returns null when it is absent.
 */
public class LegalTextBodyWrapper extends LinkedWrapper<LegalTextBody> {

    @SerializedName("legalTextBody")
    @Expose
    private LegalTextBody legalTextBody;

    @Override
    public LegalTextBody getEntity() {
        return legalTextBody;
    }
}

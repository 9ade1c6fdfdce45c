package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.pharmacy.PharmacyImpl;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reads "pharmacies"; the list stays null, not empty, when the key is absent.
 */
public class PharmaciesWrapper extends LinkedWrapper<List<PharmacyImpl>> {

    @SerializedName("pharmacies")
    @Expose
    private List<PharmacyImpl> pharmacies;

    @Override
    public List<PharmacyImpl> getEntity() {
        return pharmacies;
    }
}

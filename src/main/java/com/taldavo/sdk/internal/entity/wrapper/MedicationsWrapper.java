package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.health.TermImpl;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reads "medications"; the list stays null, not empty, when the key is absent.
 */
public class MedicationsWrapper extends LinkedWrapper<List<TermImpl>> {

    @SerializedName("medications")
    @Expose
    private List<TermImpl> medications;

    @Override
    public List<TermImpl> getEntity() {
        return medications;
    }
}

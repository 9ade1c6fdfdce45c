/*
 * Read-only model whose four lists, diagnoses, procedures, allergies and prescriptions, are each
 * filled by Gson with HealthSummaryRecordImpl entries. Each getter hands back its list through a
 * raw cast to List<Object>, so callers get no element type and must cast the entries themselves.
 */
package com.taldavo.sdk.internal.entity.consumer;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;
import com.taldavo.sdk.internal.entity.health.HealthSummaryRecordImpl;

import app.consumer.ConsumerStatus;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * An implementation of a consumer's health summary.
 */
public class HealthSummaryImpl extends AbsSDKEntity implements ConsumerStatus {

    public static final AbsParcelableEntity.ParcelableEntityCreator<HealthSummaryImpl> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(HealthSummaryImpl.class);

    @Expose
    @SerializedName("diagnoses")
    private List<HealthSummaryRecordImpl> diagnoses;

    @Expose
    @SerializedName("procedures")
    private List<HealthSummaryRecordImpl> procedures;

    @Expose
    @SerializedName("allergies")
    private List<HealthSummaryRecordImpl> allergies;

    @Expose
    @SerializedName("prescriptions")
    private List<HealthSummaryRecordImpl> prescriptions;

    /**
     * The cast returns the stored list object, not a copy, and yields null when the JSON lacked
     * the key; the same holds for the other three getters.
     */
    @SuppressWarnings("unchecked")
    public List<Object> getAllergies() {
        return (List) allergies;
    }

    @SuppressWarnings("unchecked")
    public List<Object> getDiagnoses() {
        return (List) diagnoses;
    }

    @SuppressWarnings("unchecked")
    public List<Object> getPrescriptions() {
        return (List) prescriptions;
    }

    @SuppressWarnings("unchecked")
    public List<Object> getProcedures() {
        return (List) procedures;
    }
}

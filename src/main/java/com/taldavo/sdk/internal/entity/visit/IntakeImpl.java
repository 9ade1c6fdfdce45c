/*
 * Carries a visit's intake lists, read from the JSON keys medications, conditions, allergies and
 * topics, and hands each back under an interface element type. The getters cast the stored lists
 * instead of copying them, so callers read and change the same lists this object holds.
 */
package com.taldavo.sdk.internal.entity.visit;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.health.ConsumerHealthItemImpl;

import app.api.model.health.Medication;
import app.visit.SelectableItem;
import app.visit.VisitToken;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IntakeImpl extends AbsParcelableEntity implements VisitToken {

    public static final AbsParcelableEntity.ParcelableEntityCreator<IntakeImpl> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(IntakeImpl.class);

    @Expose
    @SerializedName("medications")
    private List<ConsumerHealthItemImpl> medications;

    @Expose
    @SerializedName("conditions")
    private List<ConsumerHealthItemImpl> conditions;

    @Expose
    @SerializedName("allergies")
    private List<ConsumerHealthItemImpl> allergies;

    @Expose
    @SerializedName("topics")
    private List<TopicImpl> topics;

    /**
     * The cast goes through the raw List so the compiler accepts the change of element type;
     * nothing is converted at run time, and a key missing from the JSON leaves this returning
     * null.
     */
    public List<Medication> getAllergies() {
        return (List<Medication>) (List) allergies;
    }

    public List<Medication> getConditions() {
        return (List<Medication>) (List) conditions;
    }

    public List<Medication> getMedications() {
        return (List<Medication>) (List) medications;
    }

    public List<SelectableItem> getTopics() {
        return (List<SelectableItem>) (List) topics;
    }

}

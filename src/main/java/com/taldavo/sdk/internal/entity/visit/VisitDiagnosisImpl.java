/*
 * Pairs a diagnosis term with a priority. Code, description and name are all read through the
 * wrapped TermImpl, and the term and priority together form the hashable values.
 */
package com.taldavo.sdk.internal.entity.visit;

import com.taldavo.sdk.internal.entity.AbsHashableEntity;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.health.TermImpl;

import app.model.Named;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VisitDiagnosisImpl extends AbsHashableEntity implements Named {

    public static final AbsParcelableEntity.ParcelableEntityCreator<VisitDiagnosisImpl> CREATOR =
            new AbsParcelableEntity.ParcelableEntityCreator<>(VisitDiagnosisImpl.class);
    @Expose
    @SerializedName("diagnosis")
    private TermImpl diagnosis;
    @Expose
    @SerializedName("priority")
    private int priority;

    public String getCode() {
        return diagnosis.getCode();
    }

    public String getDescription() {
        return diagnosis.getDescription();
    }

    public int getPriority() {
        return priority;
    }

    /**
     * Priority is among the hashable values, so the same term at two priorities yields two
     * different value sets.
     */
    @Override
    public Object[] getHashable() {
        return new Object[]{
                diagnosis,
                priority};
    }

    @Override
    public String getName() {
        return diagnosis.getName();
    }
}

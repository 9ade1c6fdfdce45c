/*
 * Pairs a procedure term with billing details (a billable flag, a priority and a modifiers
 * string), and reads code, description and name through the wrapped TermImpl.
 */
package com.taldavo.sdk.internal.entity.visit;

import com.taldavo.sdk.internal.entity.AbsHashableEntity;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.health.TermImpl;

import app.model.Named;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VisitProcedureImpl extends AbsHashableEntity implements Named {

    public static final AbsParcelableEntity.ParcelableEntityCreator<VisitProcedureImpl> CREATOR =
            new AbsParcelableEntity.ParcelableEntityCreator<>(VisitProcedureImpl.class);
    @Expose
    @SerializedName("procedure")
    private TermImpl procedure;
    @Expose
    @SerializedName("billable")
    private boolean billable;
    @Expose
    @SerializedName("priority")
    private int priority;
    /**
     * Kept as one string and returned unparsed by getModifiers.
     */
    @Expose
    @SerializedName("modifiers")
    private String modifiers;

    public String getCode() {
        return procedure.getCode();
    }

    public String getDescription() {
        return procedure.getDescription();
    }

    public int getPriority() {
        return priority;
    }

    /**
     * Unlike VisitDiagnosisImpl, all four fields are hashable values, so two entries with the same
     * term and priority still differ if billable or modifiers differ.
     */
    @Override
    public Object[] getHashable() {
        return new Object[]{procedure, billable, priority, modifiers};
    }

    @Override
    public String getName() {
        return procedure.getName();
    }

    public String getModifiers() {
        return modifiers;
    }

    public boolean isBillable() {
        return billable;
    }
}

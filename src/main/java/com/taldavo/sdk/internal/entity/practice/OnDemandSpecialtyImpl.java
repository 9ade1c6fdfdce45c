/*
 * Holds one on-demand specialty as a category item: whether providers are available and which
 * intake steps (condition, vitals, medications, allergies) are turned on. Each flag maps straight
 * from a JSON boolean and has a read-only accessor, so nothing here derives or changes them. A
 * flag absent from the JSON stays false.
 */
package com.taldavo.sdk.internal.entity.practice;

import com.taldavo.sdk.internal.entity.AbsIdEntity;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;

import app.model.scheduling.CategoryItem;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OnDemandSpecialtyImpl extends AbsIdEntity implements CategoryItem {

    public static final AbsParcelableEntity.ParcelableEntityCreator<OnDemandSpecialtyImpl> CREATOR =
            new AbsParcelableEntity.ParcelableEntityCreator<>(OnDemandSpecialtyImpl.class);

    @Expose
    @SerializedName("providersAvailable")
    private boolean providersAvailable;

    /**
     * The four intake flags are independent of one another and of providersAvailable; no accessor
     * combines them.
     */
    @Expose
    @SerializedName("intakeConditionEnabled")
    private boolean intakeConditionEnabled;

    @Expose
    @SerializedName("intakeVitalsEnabled")
    private boolean intakeVitalsEnabled;

    @Expose
    @SerializedName("intakeMedicationsEnabled")
    private boolean intakeMedicationsEnabled;

    @Expose
    @SerializedName("intakeAllergiesEnabled")
    private boolean intakeAllergiesEnabled;

    public boolean areProvidersAvailable() {
        return providersAvailable;
    }

    public boolean isIntakeConditionEnabled() {
        return intakeConditionEnabled;
    }

    public boolean isIntakeVitalsEnabled() {
        return intakeVitalsEnabled;
    }

    public boolean isIntakeMedicationsEnabled() {
        return intakeMedicationsEnabled;
    }

    public boolean isIntakeAllergiesEnabled() {
        return intakeAllergiesEnabled;
    }
}

/*
 * Carries a state's formulary restriction for a visit, read from four JSON keys. The boolean keys
 * carry an is prefix that the field names drop, and the two boolean getters are the only
 * accessors; the two message resource strings have none here.
 */
package com.taldavo.sdk.internal.entity.visit;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;

import app.visit.VisitInfo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StateFormularyRestrictionImpl extends AbsSDKEntity implements VisitInfo {

    @SuppressWarnings("unused")
    public static final AbsParcelableEntity.ParcelableEntityCreator<StateFormularyRestrictionImpl> CREATOR =
            new AbsParcelableEntity.ParcelableEntityCreator<>(StateFormularyRestrictionImpl.class);

    /**
     * When a key is missing from the JSON the flag stays false, so isStateFormularyActive and
     * isRestrictedToOtc both report false.
     */
    @SerializedName("isStateFormularyActive")
    @Expose
    private boolean stateFormularyActive;

    @SerializedName("isRestrictedToOtc")
    @Expose
    private boolean restrictedToOtc;

    @SerializedName("providerRestrictionMsgResource")
    @Expose
    private String providerRestrictionMsgResource;

    @SerializedName("memberRestrictionMsgResource")
    @Expose
    private String memberRestrictionMsgResource;

    public boolean isRestrictedToOtc() {
        return this.restrictedToOtc;
    }

    public boolean isStateFormularyActive() {
        return this.stateFormularyActive;
    }

}

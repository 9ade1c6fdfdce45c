/*
 * Carries the criteria for a provider matchmaking request: a practice id, a set of provider
 * specialties, a spoken language and an on-demand specialty id, each stored by plain assignment.
 * The specialty id is written and read through the OnDemandSpecialtyId accessors but travels under
 * the JSON key specialtyId. languageSpoken has no accessor here, so it keeps its null default
 * unless filled by deserialization.
 */
package com.taldavo.sdk.internal.entity.matchmaker;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;

import app.model.provider.ProviderSpecialty;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Set;

@SuppressWarnings("ConstantConditions")
public class MatchmakerRequest extends AbsSDKEntity {

    public static final AbsParcelableEntity.ParcelableEntityCreator<MatchmakerRequest> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(MatchmakerRequest.class);

    @Expose
    @SerializedName("practiceId")
    private String practiceId;

    @Expose
    @SerializedName("providerTypes")
    private Set<ProviderSpecialty> providerTypes;

    @Expose
    @SerializedName("languageSpoken")
    private String languageSpoken;

    @Expose
    @SerializedName("specialtyId")
    private String specialtyId;

    public String getPracticeId() {
        return practiceId;
    }

    public void setPracticeId(String practiceId) {
        this.practiceId = practiceId;
    }

    /**
     * Keeps the caller's Set itself, not a copy, so later changes to that set show up in this
     * request.
     */
    public void setProviderTypes(Set<ProviderSpecialty> providerTypes) {
        this.providerTypes = providerTypes;
    }

    public Set<ProviderSpecialty> getProviderTypes() {
        return providerTypes;
    }

    public void setOnDemandSpecialtyId(String specialtyId) {
        this.specialtyId = specialtyId;
    }

    public String getOnDemandSpecialtyId() {
        return specialtyId;
    }
}

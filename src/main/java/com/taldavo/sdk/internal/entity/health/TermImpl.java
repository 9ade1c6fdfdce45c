/*
 * Holds one coded term, inherited from an id entity, with a code, a display name and a
 * description. `HealthSummaryRecordImpl` reads its name and description through this term.
 */
package com.taldavo.sdk.internal.entity.health;

import com.taldavo.sdk.internal.entity.AbsIdEntity;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.model.Named;
import app.api.model.health.MedicationRecord;

public class TermImpl extends AbsIdEntity implements Named, MedicationRecord {

    public static final AbsParcelableEntity.ParcelableEntityCreator<TermImpl> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(TermImpl.class);

    @SerializedName("code")
    @Expose
    private String code;

    @SerializedName("displayName")
    @Expose
    private String displayName;

    @SerializedName("description")
    @Expose
    private String description;

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String getName() {
        // Returns the JSON "displayName" value, not the code, so callers of `Named` see a readable
        // label.
        return displayName;
    }

}

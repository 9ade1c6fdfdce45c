/*
 * Holds one visit modality read from JSON, with its type and a display name read from the
 * localizedDisplayName key.
 */
package com.taldavo.sdk.internal.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import app.model.Modality;

/**
 * Simple entity to hold a modality.
 */public class VisitModalityImpl extends AbsParcelableEntity implements Modality {
    
	/**
	 * Creator for parcelable
	 */
	public static final AbsParcelableEntity.ParcelableEntityCreator<VisitModalityImpl> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<VisitModalityImpl>(VisitModalityImpl.class);
    
	@Expose
    @SerializedName("name")
    private String modalityName;
    
    @Expose
    @SerializedName("localizedDisplayName")
    private String localizedDisplayName;

    public String getLocalizedDisplayName() {
        return localizedDisplayName;
    }

    /**
     * Returns the field filled from the JSON key name, so the type string is exactly what the
     * server sent.
     */
    @Override
    public String getModalityType() {
        return modalityName;
    }
}

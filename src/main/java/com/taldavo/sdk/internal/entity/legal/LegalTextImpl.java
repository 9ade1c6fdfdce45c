/*
 * Holds one disclaimer as sent by the server, with its title, entity type and whether it is
 * required, plus a local accepted flag that the client sets through setAccepted. Identity comes
 * from the inherited id entity base.
 */
package com.taldavo.sdk.internal.entity.legal;

import com.taldavo.sdk.internal.entity.AbsIdEntity;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;

import app.model.disclaimer.Disclaimer;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LegalTextImpl extends AbsIdEntity implements Disclaimer {

    public static final AbsParcelableEntity.ParcelableEntityCreator<LegalTextImpl> CREATOR =
        new AbsParcelableEntity.ParcelableEntityCreator<>(LegalTextImpl.class);

    /**
     * entityType is public, so callers can overwrite it directly, while the other server fields
     * are private.
     */
    @Expose
    @SerializedName("entityType")
    public String entityType;

    @Expose
    @SerializedName("required")
    private boolean required;

    @Expose
    @SerializedName("title")
    private String title;

    // not from server
    private boolean accepted;

    public boolean isAccepted() {
        return accepted;
    }

    public String getEntityType() {
        return entityType;
    }

    public String getTitle() {
        return title;
    }

    public boolean isRequired() {
        return required;
    }

    @Override
    public void setAccepted(boolean accepted) {
        this.accepted = accepted;
    }
}

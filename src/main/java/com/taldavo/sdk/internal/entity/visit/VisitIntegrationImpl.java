/*
 * Describes one integration attached to a visit: its status, context, context identifier and raw
 * config. getConfig turns the raw config into a typed VisitNotes only for the one context it
 * recognises.
 */
package com.taldavo.sdk.internal.entity.visit;

import android.os.Parcelable;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;

import app.visit.VisitNotes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VisitIntegrationImpl extends AbsSDKEntity implements Parcelable {
    public static final AbsParcelableEntity.ParcelableEntityCreator<VisitIntegrationImpl> CREATOR =
            new AbsParcelableEntity.ParcelableEntityCreator<>(VisitIntegrationImpl.class);

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("context")
    private String context;

    @Expose
    @SerializedName("contextIdentifier")
    private String contextIdentifier;

    @Expose
    @SerializedName("config")
    private VisitIntegrationConfigImpl config;

    /**
     * Returns a new VisitIntegrationOrbitaConfigImpl copied from config on each call when context
     * exactly matches the literal checked; for any other context, including null, it returns null.
     * Calling equals on the literal keeps a null context from throwing.
     */
    public VisitNotes getConfig() {
        VisitNotes c = null;

        if ("ORBITA".equals(context)) {
            c = new VisitIntegrationOrbitaConfigImpl(config);
        }

        return c;
    }

    public String getContext() {
        return context;
    }

    public String getContextIdentifier() {
        return contextIdentifier;
    }

    public String getStatus() {
        return status;
    }
}

/*
 * Abstract Gson-mapped base for tracker entities. It holds a uuid, a title and an optional id read
 * from JSON, and exposes them through the Identified interface.
 */
package com.taldavo.sdk.internal.entity.consumer.tracker;

import com.taldavo.sdk.internal.entity.AbsIdEntity;
import com.taldavo.sdk.internal.entity.Id;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import app.api.model.account.Identified;

/**
 * AbsTracker entity implementation
 */
public abstract class AbsTrackerImpl extends AbsIdEntity implements Identified {

    @SerializedName(value = "uuid")
    @Expose
    private String uuid;

    @SerializedName(value = "title")
    @Expose
    private String title;

    @SerializedName(value = "idJson")
    @Expose
    private Id idJson;

    @Override
    public String getName() {
        // The name reported through Identified is the title, so getName and getTitle always agree.
        return title;
    }

    @Override
    public Id getId() {
        // An idJson present in the payload takes precedence. When the JSON had no idJson, the id
        // kept by AbsIdEntity is returned instead.
        if (idJson == null) {
            return super.getId();
        }
        return idJson;
    }


    public String getTitle() {
        return title;
    }

    @Override
    public String getUUID() {
        return uuid;
    }

}

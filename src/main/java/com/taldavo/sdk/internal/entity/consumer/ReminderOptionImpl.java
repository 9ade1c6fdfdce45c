/*
 * Carries one reminder choice read from JSON: a minute count, a display label and a string value,
 * each mapped by its Gson name and exposed only through getters.
 */
package com.taldavo.sdk.internal.entity.consumer;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;

import app.consumer.ValueHolder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReminderOptionImpl extends AbsSDKEntity implements ValueHolder {

    /**
     * Parcel creator built from the class object; each entity in this package declares its own
     * creator the same way.
     */
    public static final AbsParcelableEntity.ParcelableEntityCreator<ReminderOptionImpl> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(ReminderOptionImpl.class);

    @Expose
    @SerializedName("minutes")
    private int minutes;

    @Expose
    @SerializedName("label")
    private String label;

    @Expose
    @SerializedName("value")
    private String value;

    public String getLabel() {
        return label;
    }

    public int getMinutes() {
        return minutes;
    }

    /**
     * Fulfils ValueHolder by returning the serialized "value" string, which is a separate field
     * from the label.
     */
    @Override
    public String getValue() {
        return value;
    }

}

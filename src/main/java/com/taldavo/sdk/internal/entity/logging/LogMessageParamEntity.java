/*
 * Describes one parameter attached to a log record, pairing a type string with an encryptedId;
 * both are set through setters, have no getters here, and stay null until set.
 */
package com.taldavo.sdk.internal.entity.logging;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class LogMessageParamEntity extends AbsSDKEntity {

    public static final AbsParcelableEntity.ParcelableEntityCreator<LogMessageParamEntity> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(LogMessageParamEntity.class);

    @SerializedName("encryptedId")
    @Expose
    private String encryptedId;

    @SerializedName("type")
    @Expose
    private String type;

    /**
     * Stored exactly as given; no encryption or checking happens in this setter.
     */
    public void setEncryptedId(String encryptedId) {
        this.encryptedId = encryptedId;
    }

    public void setType(String type) {
        this.type = type;
    }
}

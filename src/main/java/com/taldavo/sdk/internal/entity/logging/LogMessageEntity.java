/*
 * Builds one log record to send as JSON: a message, a level that defaults to INFO, and a list of
 * parameters appended one at a time through addParam. Fields are write-only here, with setters and
 * no getters.
 */
package com.taldavo.sdk.internal.entity.logging;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class LogMessageEntity extends AbsSDKEntity {

    public static final AbsParcelableEntity.ParcelableEntityCreator<LogMessageEntity> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(LogMessageEntity.class);

    @SerializedName("params")
    @Expose
    private List<LogMessageParamEntity> params = new ArrayList<>();

    @SerializedName("level")
    @Expose
    private String level = "INFO";

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Appends in call order to the list created with the object; duplicates and null are kept as
     * given.
     */
    public void addParam(LogMessageParamEntity param) {
        params.add(param);
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}

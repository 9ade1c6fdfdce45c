/*
 * Device integration record read from JSON: a type string, an encrypted id and a list of exam data
 * entries, each parsed as ExamDataImpl. The class has getters only.
 */
package com.taldavo.sdk.internal.entity.consumer;

import android.os.Parcelable;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeviceIntegrationImpl extends AbsSDKEntity implements Parcelable {

    public static final AbsParcelableEntity.ParcelableEntityCreator<DeviceIntegrationImpl> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(DeviceIntegrationImpl.class);

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("encryptedId")
    private String encryptedId;

    @Expose
    @SerializedName("examData")
    private List<ExamDataImpl> examData;

    public String getEncryptedId() {
        return encryptedId;
    }

    /**
     * Returns the stored list itself, cast to List<Object> with no copy, or null when the JSON had
     * no examData.
     */
    @SuppressWarnings("unchecked")
    public List<Object> getExamData() {
        return (List<Object>) (List) examData;
    }

    public String getType() {
        return type;
    }
}

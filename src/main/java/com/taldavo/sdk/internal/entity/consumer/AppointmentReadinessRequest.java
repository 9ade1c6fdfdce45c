/*
 * Copies the tech-check outcome fields of an AppointmentReadinessImpl into a request object so
 * that only those values are serialized. Speeds, latency, jitter, enrollment and platform data are
 * not carried over. The source must be non-null and is read once, at construction.
 */
package com.taldavo.sdk.internal.entity.consumer;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request for appointment readiness
 */
public class AppointmentReadinessRequest extends AbsSDKEntity {

    public static final AbsParcelableEntity.ParcelableEntityCreator<AppointmentReadinessRequest> CREATOR =
            new AbsParcelableEntity.ParcelableEntityCreator<>(AppointmentReadinessRequest.class);
    @Expose
    @SerializedName("techCheckPassed")
    private boolean techCheckPassed;
    @Expose
    @SerializedName("datePassedTechCheck")
    private Long datePassedTechCheck;
    @Expose
    @SerializedName("microphonePassed")
    private boolean microphonePassed;
    @Expose
    @SerializedName("speakerPassed")
    private boolean speakerPassed;
    @Expose
    @SerializedName("cameraPassed")
    private boolean cameraPassed;
    @Expose
    @SerializedName("microphoneDeviceName")
    private String microphoneDeviceName;
    @Expose
    @SerializedName("speakerDeviceName")
    private String speakerDeviceName;
    @Expose
    @SerializedName("cameraDeviceName")
    private String cameraDeviceName;
    @Expose
    @SerializedName("sourceId")
    private String sourceId;
    @Expose
    @SerializedName("engagementId")
    private String engagementId;

    public AppointmentReadinessRequest(final AppointmentReadinessImpl readiness) {
        techCheckPassed = readiness.getTechCheckPassed();
        // Guarded because getDatePassedTechCheck returns null when no pass date exists, and
        // getTime on it would throw; without a previous check the Long stays null.
        if (readiness.hasPreviousTechCheck()) {
            datePassedTechCheck = readiness.getDatePassedTechCheck().getTime();
        }
        microphonePassed = readiness.isMicrophonePassed();
        speakerPassed = readiness.isSpeakerPassed();
        cameraPassed = readiness.isCameraPassed();
        microphoneDeviceName = readiness.getMicrophoneDeviceName();
        speakerDeviceName = readiness.getSpeakerDeviceName();
        cameraDeviceName = readiness.getCameraDeviceName();
        sourceId = readiness.getSourceId();
        // Carries whatever setAppointment put on the readiness object; it is null if that was
        // never called and the JSON had none.
        engagementId = readiness.getEngagementId();
    }
}

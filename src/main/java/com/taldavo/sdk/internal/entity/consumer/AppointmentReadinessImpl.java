/*
 * Carries the results of a device and network tech check for an appointment, read from JSON or
 * filled in through the TechCheck setters. The pass date exists twice: the serialized
 * datePassedTechCheck as epoch milliseconds, and a transient Date built from it on first read.
 * setDatePassedTechCheck keeps the two aligned. setAppointment ties the record to an appointment
 * by its encrypted id. AppointmentReadinessRequest later copies the test outcomes, device names,
 * sourceId, engagementId and pass date out of this object; the network figures and platform fields
 * stay here.
 */
package com.taldavo.sdk.internal.entity.consumer;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;
import com.taldavo.sdk.internal.entity.visit.AppointmentImpl;

import app.consumer.ConsumerTiming;
import app.consumer.TechCheck;
import app.visit.Appointment;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Appointment readiness response data.
 */
public class AppointmentReadinessImpl extends AbsSDKEntity implements TechCheck {

    public static final AbsParcelableEntity.ParcelableEntityCreator<AppointmentReadinessImpl> CREATOR =
            new AbsParcelableEntity.ParcelableEntityCreator<>(AppointmentReadinessImpl.class);
    /**
     * This field, techCheckEnabled, readyForAppointment, platformType and platformVersion have no
     * setter in this class, so their values come from deserialization.
     */
    @Expose
    @SerializedName("enrolled")
    private boolean enrolled;
    @Expose
    @SerializedName("techCheckEnabled")
    private boolean techCheckEnabled;
    @Expose
    @SerializedName("techCheckPassed")
    private boolean techCheckPassed;
    @Expose
    @SerializedName("readyForAppointment")
    private boolean readyForAppointment;
    /**
     * A boxed Long so a missing value stays null, which hasPreviousTechCheck reads as no earlier
     * check.
     */
    @Expose
    @SerializedName("datePassedTechCheck")
    private Long datePassedTechCheck;
    /**
     * Transient cache of the Long as a Date; it is not serialized and is rebuilt on demand.
     */
    private transient Date passedTechCheckDate;
    @Expose
    @SerializedName("microphonePassed")
    private boolean microphonePassed;
    @Expose
    @SerializedName("speakerPassed")
    private boolean speakerPassed;
    @Expose
    @SerializedName("cameraPassed")
    private boolean cameraPassed;
    /**
     * Speeds are fractional megabits per second, while latencyMs and jitter below are whole
     * numbers.
     */
    @Expose
    @SerializedName("downloadSpeedMbps")
    private double downloadSpeedMbps;
    @Expose
    @SerializedName("uploadSpeedMbps")
    private double uploadSpeedMbps;
    @Expose
    @SerializedName("latencyMs")
    private long latencyMs;
    @Expose
    @SerializedName("jitter")
    private long jitter;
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
    /**
     * Deserialized as PlatformTypeImpl but returned by getPlatformType through the ConsumerTiming
     * interface.
     */
    @Expose
    @SerializedName("platformType")
    private PlatformTypeImpl platformType;
    @Expose
    @SerializedName("platformVersion")
    private String platformVersion;
    /**
     * Filled from JSON or by setAppointment with the appointment's encrypted id.
     */
    @Expose
    @SerializedName("engagementId")
    private String engagementId;

    public String getEngagementId() {
        return engagementId;
    }

    public String getCameraDeviceName() {
        return cameraDeviceName;
    }

    public Date getDatePassedTechCheck() {
        // Builds the Date once from the Long and caches it; a value of 1000 gives a Date one
        // second after the epoch. A null Long returns null. Once cached, a change to the Long
        // alone is not reflected, which is why setDatePassedTechCheck updates both.
        if (passedTechCheckDate == null && datePassedTechCheck != null) {
            passedTechCheckDate = new Date(datePassedTechCheck);
        }
        return passedTechCheckDate;
    }

    public double getDownloadSpeedMbps() {
        return downloadSpeedMbps;
    }

    public long getJitter() {
        return jitter;
    }

    public long getLatencyMs() {
        return latencyMs;
    }

    public String getMicrophoneDeviceName() {
        return microphoneDeviceName;
    }

    public ConsumerTiming getPlatformType() {
        return platformType;
    }

    public String getPlatformVersion() {
        return platformVersion;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getSpeakerDeviceName() {
        return speakerDeviceName;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean getTechCheckPassed() {
        return techCheckPassed;
    }

    public double getUploadSpeedMbps() {
        return uploadSpeedMbps;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasPreviousTechCheck() {
        // This looks only at the millisecond value. A Date given to
        // setDatePassedTechCheck also updates it.
        return datePassedTechCheck != null;
    }

    public boolean isCameraPassed() {
        return cameraPassed;
    }

    public boolean isEnrolled() {
        return enrolled;
    }

    public boolean isMicrophonePassed() {
        return microphonePassed;
    }

    public boolean isReadyForAppointment() {
        return readyForAppointment;
    }

    public boolean isSpeakerPassed() {
        return speakerPassed;
    }

    public boolean isTechCheckEnabled() {
        return techCheckEnabled;
    }

    public void setAppointment(final Appointment appointment) {
        // The appointment must be a non-null AppointmentImpl; other Appointment types fail the
        // cast. Only its encrypted id is kept.
        engagementId = ((AppointmentImpl) appointment).getId().getEncryptedId();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setCameraDeviceName(final String cameraDeviceName) {
        this.cameraDeviceName = cameraDeviceName;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setCameraPassed(final boolean passed) {
        this.cameraPassed = passed;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setDatePassedTechCheck(final Date passedTechCheckDate) {
        // The cached Date and the datePassedTechCheck Long are both updated.
        this.passedTechCheckDate = passedTechCheckDate;
        // A null date stores null here too, so hasPreviousTechCheck then returns false.
        this.datePassedTechCheck = passedTechCheckDate == null ? null : passedTechCheckDate.getTime();
    }

    public void setDownloadSpeedMbps(final double downloadSpeedMbps) {
        this.downloadSpeedMbps = downloadSpeedMbps;
    }

    public void setJitter(final long jitter) {
        this.jitter = jitter;
    }

    public void setLatencyMs(final long latencyMs) {
        this.latencyMs = latencyMs;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setMicrophoneDeviceName(final String microphoneDeviceName) {
        this.microphoneDeviceName = microphoneDeviceName;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setMicrophonePassed(final boolean passed) {
        this.microphonePassed = passed;
    }

    public void setSourceId(final String sourceId) {
        this.sourceId = sourceId;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setSpeakerDeviceName(final String speakerDeviceName) {
        this.speakerDeviceName = speakerDeviceName;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setSpeakerPassed(final boolean passed) {
        this.speakerPassed = passed;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setTechCheckPassed(final boolean passed) {
        this.techCheckPassed = passed;
    }

    public void setUploadSpeedMbps(final double uploadSpeedMbps) {
        this.uploadSpeedMbps = uploadSpeedMbps;
    }

}

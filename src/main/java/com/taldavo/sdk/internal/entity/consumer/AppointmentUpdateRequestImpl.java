/*
 * Pairs an appointment with an optional phone-number override for an update request. Only the
 * phone number carries @Expose, and the appointment is held as the concrete AppointmentImpl.
 */
package com.taldavo.sdk.internal.entity.consumer;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;
import com.taldavo.sdk.internal.entity.visit.AppointmentImpl;

import app.consumer.ConsumerAppointment;
import app.visit.Appointment;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request to update an appointment.
 */
public class AppointmentUpdateRequestImpl extends AbsSDKEntity implements ConsumerAppointment {

    public static final AbsParcelableEntity.ParcelableEntityCreator<AppointmentUpdateRequestImpl> CREATOR =
            new AbsParcelableEntity.ParcelableEntityCreator<>(AppointmentUpdateRequestImpl.class);

    private AppointmentImpl appointment;
    @Expose
    @SerializedName("initiatorOverridePhoneNumber")
    private String initiatorOverridePhoneNumber;

    /**
     * {@inheritDoc}
     */
    @Override
    public Appointment getAppointment() {
        return appointment;
    }

    public String getInitiatorOverridePhoneNumber() {
        return initiatorOverridePhoneNumber;
    }

    public void setAppointment(final Appointment appointment) {
        // Accepts only an AppointmentImpl or null; other Appointment types fail the cast.
        this.appointment = (AppointmentImpl) appointment;
    }

    public void setInitiatorOverridePhoneNumber(final String phoneNumber) {
        this.initiatorOverridePhoneNumber = phoneNumber;
    }
}

package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.visit.AppointmentImpl;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reads the "appointment" object; getEntity returns null when it is absent.
 */
public class AppointmentWrapper extends LinkedWrapper<AppointmentImpl> {

    @SerializedName("appointment")
    @Expose
    private AppointmentImpl appointment;

    @Override
    public AppointmentImpl getEntity() {
        return appointment;
    }
}

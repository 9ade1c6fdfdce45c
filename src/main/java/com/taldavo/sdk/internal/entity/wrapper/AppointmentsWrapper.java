package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.visit.AppointmentImpl;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reads "appointments"; the list stays null, not empty, when the key is absent.
 */
public class AppointmentsWrapper extends LinkedWrapper<List<AppointmentImpl>> {

    @SerializedName("appointments")
    @Expose
    private List<AppointmentImpl> appointments;

    @Override
    public List<AppointmentImpl> getEntity() {
        return appointments;
    }
}

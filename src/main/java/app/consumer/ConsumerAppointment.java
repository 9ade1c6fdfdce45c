/*
 * Parcelable wrapper that exposes exactly one Appointment through a single getter.
 */
package app.consumer;

import android.os.Parcelable;

import app.visit.Appointment;

public interface ConsumerAppointment extends Parcelable {
    Appointment getAppointment();
}

/*
 * Carries the single required navigation argument of the upcoming appointment detail screen, an
 * AppointmentModel, and restores it from a Bundle in fromBundle. equals and hashCode compare only
 * that appointment, so argument objects wrapping equal appointments are interchangeable as keys.
 */
package app.visit.upcomingdetail.coroutines;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.virtualcare.visits.AppointmentModel;

public final class UpcomingAppointmentDetailArgs implements NavArgs {
    public final AppointmentModel appointmentData;

    public UpcomingAppointmentDetailArgs(AppointmentModel appointmentData) {
        Intrinsics.checkNotNullParameter(appointmentData, "appointmentData");
        this.appointmentData = appointmentData;
    }

    public static final UpcomingAppointmentDetailArgs fromBundle(Bundle bundle) {
        AppointmentModel appointmentModel;
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Setting this class's loader before the read lets the bundle resolve AppointmentModel
        // when it unmarshals the stored value.
        bundle.setClassLoader(UpcomingAppointmentDetailArgs.class.getClassLoader());
        if (bundle.containsKey("appointmentData")) {
            // The class check runs before the read and fails with UnsupportedOperationException
            // whatever the bundle holds.
            if (!Parcelable.class.isAssignableFrom(AppointmentModel.class) && !Serializable.class.isAssignableFrom(AppointmentModel.class)) {
                throw new UnsupportedOperationException(AppointmentModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // There are three outcomes: a present non-null value builds the args, while a present
            // null value or a missing key each throw IllegalArgumentException.
            appointmentModel = (AppointmentModel) bundle.get("appointmentData");
            if (appointmentModel == null) {
                throw new IllegalArgumentException("Argument \"appointmentData\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"appointmentData\" is missing and does not have an android:defaultValue");
        }
        return new UpcomingAppointmentDetailArgs(appointmentModel);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof UpcomingAppointmentDetailArgs) && Intrinsics.areEqual(this.appointmentData, ((UpcomingAppointmentDetailArgs) obj).appointmentData);
        }
        return true;
    }

    @Override
    public int hashCode() {
        AppointmentModel appointmentModel = this.appointmentData;
        // The constructor rejects null, so the hash is always the appointment's own hash.
        return appointmentModel != null ? appointmentModel.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("UpcomingAppointmentDetailFragmentArgs(appointmentData=");
        sb.append(this.appointmentData);
        sb.append(")");
        return sb.toString();
    }
}

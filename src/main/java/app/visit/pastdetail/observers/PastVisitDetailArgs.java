/*
 * Wraps the one required navigation argument of the past visit detail screen, an AppointmentModel,
 * and rebuilds it from a navigation Bundle through fromBundle. Equality, hash code and text form
 * all depend on that single appointment, so two argument objects holding equal appointments
 * compare equal.
 */
package app.visit.pastdetail.observers;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.virtualcare.visits.AppointmentModel;

public final class PastVisitDetailArgs implements NavArgs {
    public final AppointmentModel appointmentData;

    public PastVisitDetailArgs(AppointmentModel appointmentData) {
        Intrinsics.checkNotNullParameter(appointmentData, "appointmentData");
        this.appointmentData = appointmentData;
    }

    public static final PastVisitDetailArgs fromBundle(Bundle bundle) {
        AppointmentModel appointmentModel;
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before the read below so the bundle can resolve the
        // AppointmentModel class when it unmarshals the stored value.
        bundle.setClassLoader(PastVisitDetailArgs.class.getClassLoader());
        if (bundle.containsKey("appointmentData")) {
            // Throws UnsupportedOperationException when AppointmentModel is neither Parcelable nor
            // Serializable, before any value is read from the bundle.
            if (!Parcelable.class.isAssignableFrom(AppointmentModel.class) && !Serializable.class.isAssignableFrom(AppointmentModel.class)) {
                throw new UnsupportedOperationException(AppointmentModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            appointmentModel = (AppointmentModel) bundle.get("appointmentData");
            // A key that is present but mapped to null fails here, and a missing key fails in the
            // else branch, both with IllegalArgumentException, so the constructor never receives
            // null.
            if (appointmentModel == null) {
                throw new IllegalArgumentException("Argument \"appointmentData\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"appointmentData\" is missing and does not have an android:defaultValue");
        }
        return new PastVisitDetailArgs(appointmentModel);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof PastVisitDetailArgs) && Intrinsics.areEqual(this.appointmentData, ((PastVisitDetailArgs) obj).appointmentData);
        }
        return true;
    }

    @Override
    public int hashCode() {
        AppointmentModel appointmentModel = this.appointmentData;
        if (appointmentModel != null) {
            return appointmentModel.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PastVisitDetailFragmentArgs(appointmentData=");
        sb.append(this.appointmentData);
        sb.append(")");
        return sb.toString();
    }
}

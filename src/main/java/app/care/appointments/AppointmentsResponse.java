/*
 * Immutable result that pairs an appointment list with an optional ErrorCase, with value equality,
 * hashing and a readable toString over both fields.
 */
package app.care.appointments;

import org.melvirio.virtualcare.visits.AppointmentModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AppointmentsResponse {
    public final ErrorCase errorCase;
    public final List<AppointmentModel> appointments;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AppointmentsResponse) {
                AppointmentsResponse appointmentsResponse = (AppointmentsResponse) obj;
                // Intrinsics.areEqual compares null-safely, so two responses with a null errorCase
                // and equal lists are equal.
                if (!Intrinsics.areEqual(this.errorCase, appointmentsResponse.errorCase) || !Intrinsics.areEqual(this.appointments, appointmentsResponse.appointments)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        ErrorCase errorCase = this.errorCase;
        int i = 0;
        // The hash is hash(errorCase) * 31 + hash(appointments), with null counting as 0. For a
        // null errorCase and an empty list that is 0 * 31 + 1 = 1.
        int hashCode = (errorCase != null ? errorCase.hashCode() : 0) * 31;
        List<AppointmentModel> list = this.appointments;
        if (list != null) {
            i = list.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        // Prints, for example, AppointmentsResponse(errorCase=GENERIC_FAILURE, appointments=[]).
        StringBuilder sb = new StringBuilder("AppointmentsResponse(errorCase=");
        sb.append(this.errorCase);
        sb.append(", appointments=");
        sb.append(this.appointments);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Only appointments is passed to Intrinsics.checkNotNullParameter; errorCase is stored as given.
     */
    public AppointmentsResponse(ErrorCase errorCase, List<AppointmentModel> appointments) {
        Intrinsics.checkNotNullParameter(appointments, "appointments");
        this.errorCase = errorCase;
        this.appointments = appointments;
    }
}

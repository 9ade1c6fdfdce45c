/*
 * Navigation arguments for the triage screen, holding one flag that tells whether the screen was
 * opened from an upcoming appointment. The consent click listener reads it to choose between a
 * local dialog and fetching the policy. Equality, hashing and toString all depend only on that
 * flag.
 */
package app.valvaTra.triage;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class TriageFragmentArgs implements NavArgs {
    public final boolean isFromUpcomingAppointment;

    public TriageFragmentArgs() {
        this.isFromUpcomingAppointment = false;
    }

    public TriageFragmentArgs(boolean isFromUpcomingAppointment) {
        this.isFromUpcomingAppointment = isFromUpcomingAppointment;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TriageFragmentArgs) {
                TriageFragmentArgs other = (TriageFragmentArgs) obj;
                if (this.isFromUpcomingAppointment == other.isFromUpcomingAppointment) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Maps true to 1 and false to 0, so instances with equal flags hash alike.
        boolean value = this.isFromUpcomingAppointment;
        int i = 1;
        if (!value) {
            i = value ? 1 : 0;
        }
        return i;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TriageFragmentArgs(isFromUpcomingAppointment=");
        sb.append(this.isFromUpcomingAppointment);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Builds the args from a navigation bundle; a null bundle fails the not-null check with an
     * exception naming the parameter.
     */
    public static final TriageFragmentArgs fromBundle(Bundle bundle) {
        // the flag defaults to false when the bundle lacks it
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(TriageFragmentArgs.class.getClassLoader());
        boolean isFromUpcoming = bundle.containsKey("isFromUpcomingAppointment")
                ? bundle.getBoolean("isFromUpcomingAppointment") : false;
        return new TriageFragmentArgs(isFromUpcoming);
    }
}

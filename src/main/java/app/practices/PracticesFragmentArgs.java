/*
 * Navigation argument holder for the practices screen, carrying one boolean, appointmentConfirmed.
 * fromBundle reads it from a Bundle and defaults to false when the key is absent. equals, hashCode
 * and toString compare and print that one field.
 */
package app.practices;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class PracticesFragmentArgs implements NavArgs {
    public final boolean appointmentConfirmed;

    public PracticesFragmentArgs() {
        this.appointmentConfirmed = false;
    }

    public static final PracticesFragmentArgs fromBundle(Bundle bundle) {
        boolean z;
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(PracticesFragmentArgs.class.getClassLoader());
        // A missing key and a stored false both give false.
        if (bundle.containsKey("appointmentConfirmed")) {
            z = bundle.getBoolean("appointmentConfirmed");
        } else {
            z = false;
        }
        return new PracticesFragmentArgs(z);
    }

    public PracticesFragmentArgs(boolean z) {
        this.appointmentConfirmed = z;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof PracticesFragmentArgs) && this.appointmentConfirmed == ((PracticesFragmentArgs) obj).appointmentConfirmed;
        }
        return true;
    }

    /**
     * Returns 1 for true and 0 for false, so args that are equal also hash the same.
     */
    public int hashCode() {
        boolean z = this.appointmentConfirmed;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    public String toString() {
        return new StringBuilder("PracticesFragmentArgs(appointmentConfirmed=").append(this.appointmentConfirmed).append(")").toString();
    }
}

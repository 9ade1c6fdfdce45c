package app.practices;

import android.os.Bundle;

/**
 * Navigation arguments for the practices screen.
 */
public final class PracticesFragmentArgs implements g0.s.e {
    public final boolean appointmentConfirmed;

    public PracticesFragmentArgs() {
        this.appointmentConfirmed = false;
    }

    public static final PracticesFragmentArgs fromBundle(Bundle bundle) {
        boolean z;
        // appointmentConfirmed stays false unless the bundle check passes.
        if (h0.d.a.a.a.H(bundle, "bundle", PracticesFragmentArgs.class, "appointmentConfirmed")) {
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
     * true hashes to 1 and false to 0, which matches equals on the single flag.
     */
    public int hashCode() {
        boolean z = this.appointmentConfirmed;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    public String toString() {
        return h0.d.a.a.a.q(h0.d.a.a.a.u("PracticesFragmentArgs(appointmentConfirmed="), this.appointmentConfirmed, ")");
    }
}

/*
 * Carries the three navigation arguments of a patient-information screen: a provider detail, a
 * scheduling flag and a date. fromBundle reads each key only when it is present, falls back to
 * null, false and null, and passes the values to the three-argument constructor. equals, hashCode
 * and toString all cover the same three fields, so two instances built from equal values compare
 * equal.
 */
package app.valvaTra.patientinfo;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Date;

import org.melvirio.virtualcare.providers.detail.ProviderDetail;
import androidx.navigation.NavArgs;

public final class PatientInformationFragmentArgs implements NavArgs {
    public final ProviderDetail providerDetails;
    public final boolean isFromScheduling;
    public final Date date;

    /**
     * The no-argument form gives the same values that fromBundle returns for an empty bundle.
     */
    public PatientInformationFragmentArgs() {
        providerDetails = null;
        isFromScheduling = false;
        date = null;
    }

    /**
     * Each key is read independently, so a bundle holding only isFromScheduling set to true yields
     * (null, true, null). A value stored under providerDetails or date with another type fails its
     * cast with ClassCastException.
     */
    public static final PatientInformationFragmentArgs fromBundle(Bundle bundle) {
        boolean z;
        Date date;
        ProviderDetail providerDetail;
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before any read so that parcelled values can be unmarshalled
        // with this app's classes.
        bundle.setClassLoader(PatientInformationFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("providerDetails")) {
            // This tests the declared class, not the stored value, so it gives the same answer on
            // every call.
            if (!Parcelable.class.isAssignableFrom(ProviderDetail.class) && !Serializable.class.isAssignableFrom(ProviderDetail.class)) {
                throw new UnsupportedOperationException(new StringBuilder().append(ProviderDetail.class.getName()).append(" must implement Parcelable or Serializable or must be an Enum.").toString());
            }
            providerDetail = (ProviderDetail) bundle.get("providerDetails");
        } else {
            providerDetail = null;
        }
        if (bundle.containsKey("isFromScheduling")) {
            z = bundle.getBoolean("isFromScheduling");
        } else {
            z = false;
        }
        if (bundle.containsKey("date")) {
            // java.util.Date implements Serializable, so this branch never throws.
            if (!Parcelable.class.isAssignableFrom(Date.class) && !Serializable.class.isAssignableFrom(Date.class)) {
                throw new UnsupportedOperationException(new StringBuilder().append(Date.class.getName()).append(" must implement Parcelable or Serializable or must be an Enum.").toString());
            }
            date = (Date) bundle.get("date");
        } else {
            date = null;
        }
        return new PatientInformationFragmentArgs(providerDetail, z, date);
    }

    public PatientInformationFragmentArgs(ProviderDetail providerDetail, boolean z, Date date) {
        this.providerDetails = providerDetail;
        this.isFromScheduling = z;
        this.date = date;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PatientInformationFragmentArgs) {
                PatientInformationFragmentArgs patientInformationFragmentArgs = (PatientInformationFragmentArgs) obj;
                // Intrinsics.areEqual treats two nulls as equal, so instances without a provider
                // or a date can still match.
                if (Intrinsics.areEqual(this.providerDetails, patientInformationFragmentArgs.providerDetails) && this.isFromScheduling == patientInformationFragmentArgs.isFromScheduling && Intrinsics.areEqual(this.date, patientInformationFragmentArgs.date)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        ProviderDetail providerDetail = this.providerDetails;
        int hashCode = (providerDetail != null ? providerDetail.hashCode() : 0) * 31;
        boolean z = this.isFromScheduling;
        if (z) {
            z = true;
        }
        // The flag adds 1 or 0. For example, a null provider, true and a null date give (0 * 31 +
        // 1) * 31 + 0 = 31.
        int i = (hashCode + (z ? 1 : 0)) * 31;
        Date date = this.date;
        return i + (date != null ? date.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder u = new StringBuilder("PatientInformationFragmentArgs(providerDetails=");
        u.append(this.providerDetails);
        u.append(", isFromScheduling=");
        u.append(this.isFromScheduling);
        u.append(", date=");
        u.append(this.date);
        u.append(")");
        return u.toString();
    }
}

/*
 * Carries the single required healthPlanName navigation argument of the sample insurance card
 * sheet and rebuilds it from a Bundle, such as the one InsuranceCardClickListener fills. The
 * argument has no default: fromBundle rejects a missing key and a null value with
 * IllegalArgumentException, and the constructor rejects null as well. Equality and hashing depend
 * on the name alone.
 */
package app.insurance;

import android.os.Bundle;
import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class ShowSampleInsuranceCardBottomSheetArgs implements NavArgs {
    public final String healthPlanName;

    public ShowSampleInsuranceCardBottomSheetArgs(String healthPlanName) {
        Intrinsics.checkNotNullParameter(healthPlanName, "healthPlanName");
        this.healthPlanName = healthPlanName;
    }

    public static final ShowSampleInsuranceCardBottomSheetArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Set before reading so unparceling uses this app's class loader.
        bundle.setClassLoader(ShowSampleInsuranceCardBottomSheetArgs.class.getClassLoader());
        if (!bundle.containsKey("healthPlanName")) {
            throw new IllegalArgumentException("Required argument \"healthPlanName\" is missing and does not have an android:defaultValue");
        }
        String healthPlanName = bundle.getString("healthPlanName");
        // getString gives null both for a stored null and for a value under the key that is not a
        // String, and both cases are rejected here.
        if (healthPlanName == null) {
            throw new IllegalArgumentException("Argument \"healthPlanName\" is marked as non-null but was passed a null value.");
        }
        return new ShowSampleInsuranceCardBottomSheetArgs(healthPlanName);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Two instances holding the same name, such as two built for one plan, are equal even
            // as distinct objects.
            return (obj instanceof ShowSampleInsuranceCardBottomSheetArgs) && Intrinsics.areEqual(this.healthPlanName, ((ShowSampleInsuranceCardBottomSheetArgs) obj).healthPlanName);
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.healthPlanName;
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ShowSampleInsuranceCardBottomSheetArgs(healthPlanName=");
        return sb.append(this.healthPlanName).append(")").toString();
    }
}

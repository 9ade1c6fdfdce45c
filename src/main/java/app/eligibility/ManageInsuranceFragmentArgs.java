/*
 * Holds the two boolean navigation arguments of the manage insurance screen and rebuilds them from
 * a Bundle, with value equality, hashing and a readable toString, so instances compare by content.
 * Both flags default to false when absent, through either the no-argument constructor or
 * fromBundle.
 */
package app.eligibility;

import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavArgs;

public final class ManageInsuranceFragmentArgs implements NavArgs {
    public final boolean isFromVisitIntakeFlow;
    public final boolean shouldShowInsuranceCoverageBottomSheet;

    public ManageInsuranceFragmentArgs() {
        this.isFromVisitIntakeFlow = false;
        this.shouldShowInsuranceCoverageBottomSheet = false;
    }

    public ManageInsuranceFragmentArgs(boolean isFromVisitIntakeFlow, boolean shouldShowInsuranceCoverageBottomSheet) {
        this.isFromVisitIntakeFlow = isFromVisitIntakeFlow;
        this.shouldShowInsuranceCoverageBottomSheet = shouldShowInsuranceCoverageBottomSheet;
    }

    public static final ManageInsuranceFragmentArgs fromBundle(Bundle bundle) {
        boolean isFromVisitIntakeFlow;
        boolean shouldShowBottomSheet = false;
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before any read so the Bundle can unparcel its contents with
        // this app's classes.
        bundle.setClassLoader(ManageInsuranceFragmentArgs.class.getClassLoader());
        // A missing key yields false rather than an error, so callers may leave out either flag.
        if (bundle.containsKey("isFromVisitIntakeFlow")) {
            isFromVisitIntakeFlow = bundle.getBoolean("isFromVisitIntakeFlow");
        } else {
            isFromVisitIntakeFlow = false;
        }
        if (bundle.containsKey("shouldShowInsuranceCoverageBottomSheet")) {
            shouldShowBottomSheet = bundle.getBoolean("shouldShowInsuranceCoverageBottomSheet");
        }
        return new ManageInsuranceFragmentArgs(isFromVisitIntakeFlow, shouldShowBottomSheet);
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference is equal at once; otherwise both flags must match on another instance
        // of this class.
        if (this != obj) {
            return (obj instanceof ManageInsuranceFragmentArgs) && this.isFromVisitIntakeFlow == ((ManageInsuranceFragmentArgs) obj).isFromVisitIntakeFlow && this.shouldShowInsuranceCoverageBottomSheet == ((ManageInsuranceFragmentArgs) obj).shouldShowInsuranceCoverageBottomSheet;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int first = this.isFromVisitIntakeFlow ? 1 : 0;
        // Worked example: (true, false) gives 1*31+0 = 31, (false, true) gives 0+1 = 1, (true,
        // true) gives 32, so all four flag combinations hash differently.
        int result = first * 31;
        int second = this.shouldShowInsuranceCoverageBottomSheet ? 1 : 0;
        return result + second;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ManageInsuranceFragmentArgs(isFromVisitIntakeFlow=");
        sb.append(this.isFromVisitIntakeFlow);
        sb.append(", shouldShowInsuranceCoverageBottomSheet=");
        return sb.append(this.shouldShowInsuranceCoverageBottomSheet).append(")").toString();
    }
}

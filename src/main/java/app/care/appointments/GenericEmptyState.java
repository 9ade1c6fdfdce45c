/*
 * Immutable value holding an icon resource id and two required strings, a label and a description,
 * with equality, hashing and toString over all three fields.
 */
package app.care.appointments;

import kotlin.jvm.internal.Intrinsics;

public final class GenericEmptyState {
    public final int emptyStateIc;
    public final String emptyStateLbl;
    public final String emptyStateDesc;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof GenericEmptyState) {
                GenericEmptyState genericEmptyState = (GenericEmptyState) obj;
                // The icon id is compared as an int, and the two strings by Intrinsics.areEqual.
                if (this.emptyStateIc != genericEmptyState.emptyStateIc || !Intrinsics.areEqual(this.emptyStateLbl, genericEmptyState.emptyStateLbl) || !Intrinsics.areEqual(this.emptyStateDesc, genericEmptyState.emptyStateDesc)) {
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
        // The hash is (ic * 31 + hash(label)) * 31 + hash(desc). For ic 1, label "a" (97) and desc
        // "b" (98) that gives (31 + 97) * 31 + 98 = 4066.
        int i = this.emptyStateIc * 31;
        String label = this.emptyStateLbl;
        int descHash = 0;
        // The null checks mirror equals, even though the constructor passes both strings to Intrinsics.checkNotNullParameter.
        int hashCode = (i + (label != null ? label.hashCode() : 0)) * 31;
        String description = this.emptyStateDesc;
        if (description != null) {
            descHash = description.hashCode();
        }
        return hashCode + descHash;
    }

    @Override
    public String toString() {
        // Output looks like GenericEmptyState(emptyStateIc=1, emptyStateLbl=a, emptyStateDesc=b).
        StringBuilder sb = new StringBuilder("GenericEmptyState(emptyStateIc=");
        sb.append(this.emptyStateIc);
        sb.append(", emptyStateLbl=");
        sb.append(this.emptyStateLbl);
        sb.append(", emptyStateDesc=");
        return sb.append(this.emptyStateDesc).append(")").toString();
    }

    /**
     * A null label or description fails Intrinsics.checkNotNullParameter before any field is set;
     * the icon id is not checked against any range.
     */
    public GenericEmptyState(int emptyStateIc, String emptyStateLbl, String emptyStateDesc) {
        Intrinsics.checkNotNullParameter(emptyStateLbl, "emptyStateLbl");
        Intrinsics.checkNotNullParameter(emptyStateDesc, "emptyStateDesc");
        this.emptyStateIc = emptyStateIc;
        this.emptyStateLbl = emptyStateLbl;
        this.emptyStateDesc = emptyStateDesc;
    }
}

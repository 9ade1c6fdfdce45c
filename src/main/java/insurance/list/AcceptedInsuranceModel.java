/*
 * Immutable list item holding one non-null insurance name; equals and hashCode use that name
 * alone.
 */
package insurance.list;

import app.state.ItemPredicate;

import kotlin.jvm.internal.Intrinsics;

public final class AcceptedInsuranceModel implements ItemPredicate<AcceptedInsuranceModel> {
    public final String name;

    public AcceptedInsuranceModel(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
    }

    @Override // app.state.ItemPredicate
    public boolean matches(AcceptedInsuranceModel o) {
        // After the null check this returns false for every item, whatever the names, so matches
        // never reports two items as alike.
        Intrinsics.checkNotNullParameter(o, "other");
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Items with identical names are equal even when they are distinct objects.
            return (obj instanceof AcceptedInsuranceModel) && Intrinsics.areEqual(this.name, ((AcceptedInsuranceModel) obj).name);
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.name;
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("AcceptedInsuranceModel(name=");
        return sb.append(this.name).append(")").toString();
    }
}

/*
 * Wraps a consumer member as one patient row, with a mutable selected flag and a full name copied
 * at construction. equals and hashCode use both the consumer and the flag, so flipping selected
 * changes both results. matches always returns false after checking its argument for null.
 */
package app.valvaTra.patientinfo;

import kotlin.jvm.internal.Intrinsics;

import app.state.ItemPredicate;

public final class PatientsModel implements ItemPredicate {
    public final app.consumer.ConsumerMember consumer;
    /**
     * Changed in place by PatientSelectionClickListener, which then asks the adapter to redraw
     * that row.
     */
    public boolean selected;
    public final String fullName;

    public PatientsModel(app.consumer.ConsumerMember consumerMember, boolean z) {
        Intrinsics.checkNotNullParameter(consumerMember, "consumer");
        this.consumer = consumerMember;
        this.selected = z;
        consumerMember.getSourceId();
        String fullName2 = consumerMember.getFullName();
        // A null full name throws here, so fullName is never null.
        Intrinsics.checkNotNullExpressionValue(fullName2, "consumer.fullName");
        this.fullName = fullName2;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PatientsModel) {
                PatientsModel patientsModel = (PatientsModel) obj;
                if (Intrinsics.areEqual(this.consumer, patientsModel.consumer) && this.selected == patientsModel.selected) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        app.consumer.ConsumerMember consumerMember = this.consumer;
        int hashCode = (consumerMember != null ? consumerMember.hashCode() : 0) * 31;
        boolean z = this.selected;
        if (z) {
            z = true;
        }
        int i = z ? 1 : 0;
        // For example, a consumer hashing to 2 gives 62 when the row is unselected and 63 when it
        // is selected.
        return hashCode + i;
    }

    @Override
    public boolean matches(Object obj) {
        // A non-PatientsModel argument fails the cast with ClassCastException, and a null argument
        // fails the not-null check.
        Intrinsics.checkNotNullParameter((PatientsModel) obj, "other");
        return false;
    }

    @Override
    public String toString() {
        StringBuilder u = new StringBuilder("PatientsModel(consumer=");
        u.append(this.consumer);
        u.append(", isSelected=");
        return u.append(this.selected).append(")").toString();
    }
}

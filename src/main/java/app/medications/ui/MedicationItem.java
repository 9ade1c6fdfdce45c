/*
 * Row model wrapping one MedicationRecord and caching its name.
 */
package app.medications.ui;

import app.state.ItemPredicate;

import kotlin.jvm.internal.Intrinsics;

public final class MedicationItem implements ItemPredicate<MedicationItem> {
    public final app.api.model.health.MedicationRecord medication;
    public final String name;

    public MedicationItem(app.api.model.health.MedicationRecord medicationRecord) {
        Intrinsics.checkNotNullParameter(medicationRecord, "medication");
        this.medication = medicationRecord;
        String medicationName = medicationRecord.getName();
        // A record whose getName returns null makes the constructor throw, so every built item has
        // a non-null name.
        Intrinsics.checkNotNullExpressionValue(medicationName, "medication.name");
        this.name = medicationName;
    }

    @Override
    public boolean matches(MedicationItem medicationItem) {
        Intrinsics.checkNotNullParameter(medicationItem, "other");
        // Null-safe equality of the wrapped records, so two items match when their
        // MedicationRecord objects are equal by the record's own equals.
        return Intrinsics.areEqual(this.medication, medicationItem.medication);
    }
}

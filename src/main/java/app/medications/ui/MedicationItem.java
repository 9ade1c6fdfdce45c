package app.medications.ui;

import app.state.ItemPredicate;

import l0.q.c.j;

public final class MedicationItem implements ItemPredicate<MedicationItem> {
    public final h0.b.a.f.y.d medication;
    public final String name;

    public MedicationItem(h0.b.a.f.y.d medicationRecord) {
        j.e(medicationRecord, "medication");
        this.medication = medicationRecord;
        // The name is read once here and is never re-read from the record afterwards.
        String medicationName = medicationRecord.getName();
        j.d(medicationName, "medication.name");
        this.name = medicationName;
    }

    @Override
    public boolean matches(MedicationItem medicationItem) {
        j.e(medicationItem, "other");
        // Only the wrapped records are compared; the name plays no part in matching.
        return j.a(this.medication, medicationItem.medication);
    }
}
